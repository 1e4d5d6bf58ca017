/*
 * Lazily builds one Retrofit ApiService on the first call and returns that same instance
 * afterwards. The shared OkHttp builder gets 60-second timeouts, then a header-stamping
 * interceptor, then the login-expiry interceptor. It is built against a base URL read from string
 * resources, with Gson converting bodies and RxJava adapting calls.
 */
package com.bralatro.qfyyx.net;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.Md5Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import api.ApiService;

public class RetrofitClient {
    private static final int TIME_OUT = 60;
    /**
     * This builder is static and reused. Interceptors are added only inside the null check, so
     * each is registered once, provided api is set on the first build.
     */
    private static final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
    private static ApiService api;

    public static ApiService getApiService() {
        if (api == null) {
            mBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS);//设置连接超时时间

            // Added first, so OkHttp runs it before the login-expiry interceptor. That interceptor
            // sees the signed request, and its response passes back through here unchanged.
            mBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // Epoch milliseconds; the same string is both fed into the sign and sent as
                    // the timestamp header.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    String source = MVPApp.getInstance().getString(StringIds.source_code);
                    String version = "v1.2.9";

                    String sign = Md5Utils.signRequest(version, "", timestamp);
                    // This is an empty string when no login token is stored, so the token header
                    // is still always sent.
                    String token = Store.getLoginInfo().getToken();
                    Request request = chain.request();

                    // header() replaces any existing value of the same name rather than appending,
                    // and the method and body are carried over as they were.
                    Request.Builder builder = request.newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .header("channel", "")
                            .header("source", source)
                            .header("timestamp", timestamp)
                            .header("version", version)
                            .header("token", token)
                            .header("sign", sign)
                            .header("from", "11")
                            .method(request.method(), request.body());
                    Request req = builder.build();
                    return chain.proceed(req);
                }
            });

            //添加登录过期拦截器 (响应体一旦附带了错误的code, 就提示跳转登录界面, 此功能只在处于登录状态才有效)
            mBuilder.addInterceptor(new LoginExpiredInterceptor());

            String app_url_address = MVPApp.getInstance().getString(StringIds.app_url_address);
            Retrofit retrofit = new Retrofit.Builder()
                    .client(mBuilder.build())
                    .baseUrl(app_url_address)
                    .addConverterFactory(GsonConverterFactory.create())//数据转换器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//适配器
                    .build();
            api = retrofit.create(ApiService.class);
        }
        return api;
    }

}
