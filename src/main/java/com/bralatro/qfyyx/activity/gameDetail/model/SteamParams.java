/*
 * Builds a launch payload holding a vendor, an environment value and account data, then turns it
 * into Base64-encoded JSON. The constructor derives the nested Data from an optional AccountBean,
 * and toBase64String is the only output path.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

import android.util.Base64;

import com.google.gson.Gson;

public class SteamParams {

    public String vendor;
    /**
     * Defaults to 1; nothing in this class changes it.
     */
    public int env = 1;


    public SteamParams(String vendor, AccountBean account, String steamPath) {
        this.vendor = vendor;
        String accountStr = account != null ? account.account : null;
        String password = account != null ? account.password : null;
        // A null account gives hasAccount 0 with null account and password; any account gives 1,
        // even if its fields are null.
        data = new Data(account == null ? 0 : 1, accountStr, password, steamPath);
    }

    /**
     * Inner, non-static class; Gson serializes it through the data field like any other object.
     */
    public class Data {

        public int hasAccount;
        public String account;
        public String password;
        public String steamPath;

        public Data(int hasAccount, String account, String password, String steamPath) {
            this.hasAccount = hasAccount;
            this.account = account;
            this.password = password;
            this.steamPath = steamPath;
        }
    }

    public Data data;

    /**
     * JSON through Gson, then Base64 with NO_WRAP, so the result is one line with no
     * trailing newline. Every 3 input bytes become 4 characters.
     */
    public String toBase64String() {
        // Gson skips null fields by default, so with no account the JSON has no account or
        // password keys; getBytes uses the platform charset, which is UTF-8 on Android.
        String data = new Gson().toJson(this);
        return Base64.encodeToString(data.getBytes(),
                Base64.NO_WRAP);
    }
}
