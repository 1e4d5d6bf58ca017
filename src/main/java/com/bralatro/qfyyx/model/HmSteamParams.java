/*
 * Builds the payload for a cross-platform steam launch. The constructor fills a nested Data from
 * the account bean. toBase64String serializes the whole object, vendor and env included, to JSON
 * with Gson and encodes it as single-line Base64.
 */
package com.bralatro.qfyyx.model;

import android.util.Base64;

import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;

import com.google.gson.Gson;

/**
 * steam 跨端参数
 */

public class HmSteamParams {
    public String vendor = "hmy";
    public int env = 1;
    public Data data;

    public HmSteamParams(boolean hasAccount, AccountBean bean, String steampath) {
        String account = null;
        String password = null;
        // Credentials are copied only when hasAccount is true and bean is non-null; hasAccount
        // true with a null bean still sends hasAccount 1 with no account or password.
        if (hasAccount && bean != null) {
            account = bean.account;
            password = bean.password;
        }
        data = new Data(hasAccount ? 1 : 0, account, password, steampath);
    }

    public String toBase64String() {
        Gson gson = new Gson();
        return Base64.encodeToString(gson.toJson(HmSteamParams.this).getBytes(), Base64.NO_WRAP);
    }

    public class Data {
        public int hasAccount;        // int (是否传入账号, 1:有账号，0:没有账号)
        public String account;        // require string(非必填) steam账号
        public String password;       // require string(非必填) steam账号密码
        public String steamPath;       // required String 包路径

        public Data(int hasAccount, String account, String password, String steamPath) {
            this.hasAccount = hasAccount;
            this.account = account;
            this.password = password;
            this.steamPath = steamPath;
        }
    }
}
