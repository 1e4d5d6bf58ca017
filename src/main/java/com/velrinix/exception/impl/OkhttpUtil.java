/*
 * Provides a lazily created singleton OkHttp client and static helpers that send a JSON body by
 * synchronous POST. URLs starting with lowercase "https" get a TLS variant derived from the base
 * client. Its trust manager passes server certificate checks to the platform's default trust
 * manager, and its hostname verifier passes names to the default HTTPS verifier after rejecting
 * empty ones. requestPostMethod returns the raw Response or null, and requestPostMethodBody
 * reduces that to the body text of a 2xx reply or null.
 */
package com.velrinix.exception.impl;

import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 定义一个静态类，避免反复创建对象
 */
public class OkhttpUtil
{
    private OkHttpClient mOkHttpClient;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkhttpUtil sOkhttpUtil;
    private static final String TAG = "OkhttpRequestUtils";

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * The prefix test is case-sensitive and a null url throws NullPointerException; anything not
     * starting with "https" uses the base client.
     */
    public static OkHttpClient getOkHttpClient(String url) {
        OkhttpUtil util = getInstance();
        if(url.startsWith("https")) {
            // A new TLS client is built on every https call; newBuilder keeps the base client's
            // timeouts and connection pool.
            return util.getOkHttpTlsClient();
        } else {
            return util.getOkHttpClient();
        }
    }

    private OkhttpUtil() {
        //okhttp3使用builder模式
        mOkHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS))
                .build();
    }

    public static OkhttpUtil getInstance() {
        if (sOkhttpUtil == null) {
            synchronized (OkhttpUtil.class) {
                if (sOkhttpUtil == null) {
                    sOkhttpUtil = new OkhttpUtil();
                }
            }
        }
        return sOkhttpUtil;
    }

    // 获取系统默认的X509TrustManager
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default CA certificates. The
            // first X509 manager found is returned, and null comes back when none exists or setup
            // fails.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    //使用自定义的TrustManager，服务端证书交由系统默认TrustManager校验
    private static TrustManager[] trustManager = new TrustManager[] {
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    // This client only authenticates servers, so any client-certificate check
                    // throws.
                    throw new IllegalStateException("Should never be called");
                }

                @Override
                public void checkServerTrusted(
                        X509Certificate[] chain,
                        String authType) throws CertificateException {
                    // The system manager is looked up again on each handshake. With no system
                    // manager the handshake fails with CertificateException instead of going
                    // through unchecked.
                    X509TrustManager system = systemTrustManager();
                    if (system == null) {
                        throw new CertificateException("No system trust manager");
                    }
                    system.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }
    };

    private OkHttpClient performAndroidTlsHack(OkHttpClient client) {
        try {
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Empty or null host names are refused before the default verifier runs.
                    return !TextUtils.isEmpty(hostname)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            SSLContext sslContext = SSLContext.getInstance("TLS");
            //用上面的trustManager初始化SSLContext
            sslContext.init(null, trustManager, new SecureRandom());
            return client.newBuilder().hostnameVerifier(hostnameVerifier)
            .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManager[0])
            .build();
        } catch (Exception e) {
            // On any setup failure the unchanged base client is returned, so the request still
            // goes out with OkHttp's default TLS handling.
            e.printStackTrace();
            return client;
        }
    }

    public static Response requestPostMethod(String url, String jsonParams) {
        OkHttpClient client = getOkHttpClient(url);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonParams);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        try {
            //同步请求，通过execute()实现
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String requestPostMethodBody(String url, String jsonParams)
    {
        Response response = requestPostMethod(url, jsonParams);
        String resJSON = null;
        if (response != null) {
            if (response.isSuccessful()) {
                try {
                    // string() reads the whole body and closes it; a read failure leaves resJSON
                    // null.
                    resJSON = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Non-2xx replies are closed here and give null, the same result as a failed
                // request.
                response.close();
            }
        }
        return resJSON;
    }

    public OkHttpClient getOkHttpTlsClient() {
        return performAndroidTlsHack(mOkHttpClient);
    }
}
