/*
 * Builds and hands out OkHttp clients from one lazily created singleton. The constructor builds a
 * base client with short timeouts and a small idle pool. getDefaultClient returns that base
 * client, and getSslClient, newSslClient and newPlainClient derive new clients from it through
 * newBuilder, so they inherit its settings and share its connection pool. The TLS variants go
 * through applySsl, which installs a TlsSocketFactory together with a trust manager that hands
 * server checks to the platform default trust manager obtained from defaultTrustManager.
 * clientForUrl chooses between the plain and TLS clients by the address prefix.
 */
package com.draletro.play.utils;

import android.text.TextUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.CookieJar;
import okhttp3.Interceptor;

public class HttpClientFactory {
    private static volatile HttpClientFactory instance;
    /**
     * Single X509 trust manager used by applySsl. Each server check obtains a fresh platform
     * default trust manager and delegates to it, failing with CertificateException when none can
     * be obtained. Client certificate checks always throw IllegalStateException.
     */
    private static TrustManager[] trustAllManagers = new TrustManager[] {
           new X509TrustManager() {
               @Override
               public void checkClientTrusted(X509Certificate[] chain, String authType) {
                   throw new IllegalStateException("Should never be called");
               }
               @Override
               public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                   // throw CertificateException if the certificate is not valid
                   X509TrustManager platformTrustManager = defaultTrustManager();
                   if (platformTrustManager == null) {
                       throw new CertificateException("No default trust manager available");
                   }
                   platformTrustManager.checkServerTrusted(chain, authType);
               }

               // Reports the platform's accepted issuers, or an empty array rather than null when
               // the default trust manager is unavailable.
               public X509Certificate[] getAcceptedIssuers() {
                   X509TrustManager platformTrustManager = defaultTrustManager();
                   return platformTrustManager == null ? new X509Certificate[0] : platformTrustManager.getAcceptedIssuers();
               }
           }
    };

    /**
     * Returns the platform default HttpsURLConnection hostname verifier, the same one applySsl
     * installs, so hostnames are checked as HttpsURLConnection would check them.
     */
    public static HostnameVerifier trustAllHostnames(){
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }


    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the second check inside the lock stops two threads that both saw null
     * from each building one.
     */
    public static HttpClientFactory getInstance() {
        if (instance == null) {
            synchronized (HttpClientFactory.class) {
                if (instance == null) {
                    instance = new HttpClientFactory();
                }
            }
        }
        return instance;
    }

    public static OkHttpClient clientForUrl(String address) {
        HttpClientFactory factory = getInstance();
        return address.startsWith("https") ? factory.getSslClient() : factory.getDefaultClient();
    }

    private OkHttpClient defaultClient;
    private OkHttpClient sslClient;

    /**
     * Base settings: a 3 s read timeout, a 6 s connect timeout, and a pool that keeps at most 5
     * idle connections for up to 10 s each. Every derived client inherits these unless its own
     * builder overrides them.
     */
    private HttpClientFactory() {
        defaultClient = new OkHttpClient().newBuilder()
                                        .readTimeout(3,  TimeUnit.SECONDS)
                                        .connectTimeout(6, TimeUnit.SECONDS)
                                        .connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS))
                                        .dns(new RequestTimeoutInterceptor(3000))
                                        .build();
        // A failure here is only printed, leaving sslClient null while defaultClient is already
        // built, so construction and getInstance still succeed.
        try {
            sslClient = new OkHttpClient.Builder().connectionPool(new ConnectionPool(0, 1, TimeUnit.MILLISECONDS))
                                                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                                                .readTimeout(3000, TimeUnit.MILLISECONDS)
                                                .sslSocketFactory(HttpClientFactory.createSslSocketFactory(), defaultTrustManager())
                                                .hostnameVerifier(trustAllHostnames())
                                                .build();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any failure from getInstance or init is rethrown unchecked, so the constructor's catch
     * receives it.
     */
    public static SSLSocketFactory createSslSocketFactory()
    {
        try
        {
            final SSLContext sslContext = SSLContext.getInstance("SSL");

            // With null key and trust managers, init falls back to the installed providers'
            // defaults, so this factory verifies servers against the platform trust store.
            sslContext.init(null, null, new SecureRandom());

            return sslContext.getSocketFactory();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns the platform's default X509 trust manager, or null if it cannot be obtained.
     */
    public static X509TrustManager defaultTrustManager()  {
        // Builds a new factory on every call; passing a null KeyStore to init loads the system
        // default trust store. Any failure, including the check below, is printed and turns into a
        // null result, which the methods in trustAllManagers handle.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required; anything else throws, and the catch below
            // converts that to null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    /**
     * Builds a new TLS client from defaultClient on each call, with no extra interceptors and no
     * cookie jar.
     */
    public OkHttpClient getSslClient() {
        return applySsl(defaultClient, null, null, null);
    }

    /**
     * 使用指定的 interceptor 创建一个新的 client
     */
    public OkHttpClient newSslClient(Interceptor networkInterceptor, Interceptor interceptor, CookieJar cookieJar) {
        return applySsl(defaultClient, networkInterceptor, interceptor, cookieJar);
    }

    /**
     * Copies defaultClient's settings and adds only the non-null arguments; a null argument leaves
     * the base client's behavior unchanged.
     */
    public OkHttpClient newPlainClient(Interceptor networkInterceptor, Interceptor interceptor, CookieJar cookieJar) {
        OkHttpClient.Builder builder = defaultClient.newBuilder();
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        return builder.build();
    }

    /**
     * Shared by getSslClient and newSslClient. Installs the platform hostname verifier and a
     * TlsSocketFactory paired with trustAllManagers, then adds the non-null extras. If anything
     * throws, the error is printed and the input client is returned unmodified, so the caller gets
     * a client without the TLS settings and without the given interceptors or cookie jar.
     */
    private OkHttpClient applySsl(OkHttpClient client, Interceptor networkInterceptor, Interceptor interceptor, CookieJar cookieJar) {
        try {
            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(null, trustAllManagers, new SecureRandom());
            OkHttpClient.Builder builder = client.newBuilder()
                                .hostnameVerifier(hostnameVerifier)
                                .sslSocketFactory(tlsSocketFactory, (X509TrustManager) trustAllManagers[0]);
            if (networkInterceptor != null) {
                builder.addNetworkInterceptor(networkInterceptor);
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return client;
    }
}
