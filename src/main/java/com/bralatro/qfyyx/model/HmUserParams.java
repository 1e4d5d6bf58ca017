/*
 * Wraps one mid value; toBase64String serializes it with Gson and Base64-encodes it without line
 * breaks, so mid 5 becomes the Base64 of {"mid":5}.
 */
package com.bralatro.qfyyx.model;

import android.util.Base64;

import com.google.gson.Gson;

/**
 * 周期时长查询参数
 */

public class HmUserParams {
    public long mid;        // 会员机号参数

    public HmUserParams(long mid) {
        this.mid = mid;
    }

    public String toBase64String() {
        Gson gson = new Gson();
        return Base64.encodeToString(gson.toJson(HmUserParams.this).getBytes(), Base64.NO_WRAP);
    }
}
