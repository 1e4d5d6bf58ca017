/*
 * Performs HTTP calls with OkHttp, each client using SslConfig for its socket factory, trust
 * manager and hostname verifier. fetch issues a GET through a lazily built shared client with
 * 6-second connect and read timeouts. uploadFile builds its own client with 60-second timeouts and
 * no retry on connection failure. It reads a local file fully into memory and sends it as a
 * multipart PUT.
 */
package com.draletro.ui.http;

import android.app.Activity;
import android.net.Uri;

import com.draletro.ui.ssl.SslConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP 请求工具类
 */
public final class HttpUtils {
    /**
     * Created on the first getClient call and reused afterwards; volatile so other threads see the
     * assigned instance.
     */
    public static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(0, 1L, TimeUnit.MILLISECONDS))
                .connectTimeout(6000L, TimeUnit.MILLISECONDS)
                .readTimeout(6000L, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SslConfig.getSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier())
                .build();
        }
        return client;
    }

    /**
     * Returns null when execute throws an IOException, so callers must check for null; a returned
     * Response is the caller's to close.
     */
    public static Response fetch(String url) {
        Response response = null;
        try {
            response = getClient().newCall(
                    new Request.Builder()
                            .url(url)
                            .get()
                            .build()
            ).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static String uploadFile(Activity activity, String url, String filePath, String param) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(0, 1L, TimeUnit.MILLISECONDS))
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SslConfig.getSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier())
                .retryOnConnectionFailure(false)
                .build();

        File file = new File(filePath);
        byte[] buf;
        // The file is opened through the content resolver with a file Uri; open or read errors
        // propagate, and both streams are closed by try-with-resources.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(Uri.fromFile(file));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buff = new byte[1024];
            int rc;
            while ((rc = inputStream.read(buff)) != -1) {
                out.write(buff, 0, rc);
            }
            buf = out.toByteArray();
        }

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*; charset=utf-8"), buf);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", param, fileBody).build();

        Request request = new Request.Builder()
                .put(requestBody)
                .url(url)
                .build();

        Response response = client.newCall(request).execute();
        // The body text is returned only when isSuccessful() holds and a body exists. Otherwise the result is
        // null.
        if (response != null && response.isSuccessful() && response.body() != null) {
            return response.body().string();
        }
        response.close();
        return null;
    }
}
