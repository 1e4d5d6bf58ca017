// Stand-in for the Yt gamepad SDK's com.controller.utils.NetWorkUtils (not served): an HTTP GET with retries, over OkHttp.
package com.controller.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetWorkUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final int maxRetryTime;

    private NetWorkUtils(int maxRetryTime) {
        this.maxRetryTime = maxRetryTime;
    }

    /** Calls back on OkHttp's thread: the body of a 2xx answer, else the last error after the retries. */
    public void httpGetAysnc(String url, OnNetCallBack callBack) {
        get(url, callBack, 0);
    }

    private void get(String url, OnNetCallBack callBack, int tries) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retry(url, callBack, tries, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        retry(url, callBack, tries, "HTTP " + response.code());
                    }
                }
            }
        });
    }

    private void retry(String url, OnNetCallBack callBack, int tries, String error) {
        if (tries < maxRetryTime) {
            get(url, callBack, tries + 1);
        } else {
            callBack.onRetryError(error);
        }
    }

    public static class Builder {
        private int maxRetryTime;

        public Builder setMaxReTryTime(int maxRetryTime) {
            this.maxRetryTime = maxRetryTime;
            return this;
        }

        public NetWorkUtils build() {
            return new NetWorkUtils(maxRetryTime);
        }
    }
}
