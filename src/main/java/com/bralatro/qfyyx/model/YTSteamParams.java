/*
 * Builds launch parameters for a cloud steam session with two encoding layers. The constructor
 * wraps the account data in CrossParams, which holds vendor and env, turns it into JSON with Gson
 * and Base64, and keeps that text in config_content. toBase64String then encodes the outer object
 * the same way.
 */
package com.bralatro.qfyyx.model;

import android.util.Base64;

import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;

import com.google.gson.Gson;

/**
 * 羽田云游戏跨端参数
 */

public class YTSteamParams {
    public String config_content = null;        // 云游戏参数

    public YTSteamParams(boolean hasAccount, AccountBean bean, String steampath) {
        String account = null;
        String password = null;
        if (hasAccount && bean != null) {
            account = bean.account;
            password = bean.password;
        }
        Data data = new Data(hasAccount ? 1 : 0, account, password, steampath);
        CrossParams params = new CrossParams(data);

        Gson gson = new Gson();
        // NO_WRAP keeps the Base64 on one line. The final string from toBase64String is therefore
        // Base64 of JSON whose only field is itself Base64 of the inner JSON.
        config_content = Base64.encodeToString(gson.toJson(params).getBytes(), Base64.NO_WRAP);
    }

    public String toBase64String() {
        Gson gson = new Gson();
        return Base64.encodeToString(gson.toJson(YTSteamParams.this).getBytes(), Base64.NO_WRAP);
    }

    public static class CrossParams {
        public String vendor = "yutian";
        public int env = 1;
        public Data data;

        public CrossParams(Data data) {
            this.data = data;
        }
    }

    public static class Data {
        public int hasAccount;        // int (是否传入账号, 1:有账号，0:没有账号)
        public String account;        // require string(非必填) 羽田steam账号
        public String password;       // require string(非必填) 羽田steam账号密码
        public String steamPath;       // required String 包路径

        public Data(int hasAccount, String account, String password, String steampath) {
            this.hasAccount = hasAccount;
            this.account = account;
            this.password = password;
            this.steamPath = steampath;
        }
    }
}
