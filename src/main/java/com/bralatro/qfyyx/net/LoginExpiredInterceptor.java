/*
 * Watches HTTP responses for a JSON body whose code field is 401 and treats that as an expired
 * session. When it finds one, it clears the stored login, opens the login screen on the main
 * thread, and gives the caller a replacement body with code 401 and null data. Requests whose URL
 * contains an excluded fragment pass through untouched.
 */
package com.bralatro.qfyyx.net;

import android.app.Activity;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.store.Store;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 该拦截器的作用, 就是在登录状态下, 当响应体的code如果为手动定义的错误码, 则会跳转到登录界面.
 */
public class LoginExpiredInterceptor implements Interceptor {

    /**
     * Each fragment is matched as a substring anywhere in the full URL, and any match skips the
     * 401 check.
     */
    private final String[] excludeUrls = {"public/yungame/", "user/public/login"};

    /**
     * 注销 (只在已登录状态下才会进行清理)
     * 该方法将跳转到登录界面
     */
    public static void logout() {

        // 只在已登录状态下才会进行清理
        if (!Store.getLoginInfo().isLogin()) return;
        // Because of the isLogin guard above, only the first 401 after a login clears state and
        // opens the login screen. Later ones return early, since clearing removes the token and
        // user.
        Store.clearLoginInfo();

        // 跳转到登录界面
        MVPApp.getInstance().runOnMainThread(() -> navigateToLogin());

    }

    /**
     * 判断是否要跳转登录界面(根据响应体的code)
     */
    private boolean isUnauthorized(Response response) {
        if (response.code() != 200 || !response.isSuccessful() || response.body() == null || response.body().contentLength() <= 0) {
            return false;
        }
        try {
            // peekBody copies up to 1 MiB without consuming the real body, so the response can
            // still be read downstream. A longer body is cut off, and if Gson rejects it the
            // result is false.
            ResponseBody peekBody = response.peekBody(1024 * 1024L);
            ApiResult result = new Gson().fromJson(peekBody.charStream(), ApiResult.class);
            if (result == null) return false;
            return result.code == 401;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }

    /**
     * 跳转到登录界面
     */
    private static void navigateToLogin() {
        Activity activity = MVPApp.getInstance().getTopActivity();
        if (activity != null) {
            LoginActivity.start(activity);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        for (String u : excludeUrls) {
            if (url.contains(u)) return chain.proceed(request);
        }
        Response response = chain.proceed(request);

        // 登录超时就跳转登录界面
        if (isUnauthorized(response)) {
            response.close();
            logout();
            // 改变响应体, 返回新的响应
            String jsonString = "{\"code\":401,\"data\":null,\"msg\":\"\"}";
            ResponseBody body = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            return response.newBuilder().body(body).build();
        }

        return response;
    }


}
