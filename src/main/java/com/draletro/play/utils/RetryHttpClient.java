/*
 * Issues GET and POST requests through OkHttp clients that are built fresh for each request from
 * HttpClientFactory, retrying on I/O errors. newGetCall and newPostCall pick a TLS or plain base
 * client by URL prefix, add the configured interceptors, timeouts, dispatcher and event listener,
 * and return an unstarted Call. getSyncWithRetry and getString run that call on the calling
 * thread. getAsync and postAsync enqueue it and retry by calling themselves again from the failure
 * callback. Retry state is the single retryCount field, shared by every request on the instance
 * and reset to 0 after a response or after the last failed attempt.
 */
package com.draletro.play.utils;

import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;

public class RetryHttpClient<T> {
    private static String logTag = "NetWorkRetryUtils";
    private int maxRetries = 0;
    public int defaultTimeoutSeconds = 6;
    /**
     * Retries already made for the request in progress. maxRetries counts total attempts: with
     * maxRetries 3, failures at counts 0 and 1 retry and the third failure is reported. Values 0
     * and 1 both mean a single attempt.
     */
    private int retryCount = 0;
    private int timeoutSeconds = 6;
    private OkHttpClient client;
    private ExecutorService callbackExecutor = null;
    private EventListener.Factory eventListener = null;
    private Interceptor networkInterceptor = null;
    private Interceptor interceptor = null;
    private boolean retryEnabled = false;
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    private int requestCounter = 0;
    // 使用 ConcurrentHashMap 来跟踪每个请求的开始时间
    private final ConcurrentHashMap<Callback, RequestRecord> pendingCalls = new ConcurrentHashMap<>();

    /**
     * Start time of a queued POST, kept in pendingCalls under its OkHttp Callback; onResponse
     * reads startTime from it.
     */
    private class RequestRecord {
        public String requestId;
        public long startTime;

        RequestRecord(String id, long time) {
            this.requestId = id;
            this.startTime = time;
        }
    }

    public static class Builder {
        private int maxRetries = 0;
        /**
         * Default that build uses when setTimeoutSeconds is not called; it replaces the outer
         * class's initial value of 6.
         */
        private int timeoutSeconds = 5;
        private Interceptor networkInterceptor = null;
        private Interceptor interceptor = null;
        private ExecutorService executor;
        private EventListener.Factory eventListener;
        private boolean retryEnabled = false;

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setEventListener(EventListener.Factory eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            this.networkInterceptor = interceptor;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public RetryHttpClient build() {
            return new RetryHttpClient(this);
        }
    }

    /**
     * Runs a GET on the calling thread and reports through callback, which may be null. Only
     * IOException triggers a retry, by calling this method again with the same arguments.
     * IllegalArgumentException, such as Request.Builder throws for a malformed URL, is reported at
     * once. onSuccess receives the milliseconds spent on this attempt, since s is taken inside
     * each attempt.
     */
    public void getSyncWithRetry(final String url, final Map<String, String> params, final HttpCallback callback) {
        if (TextUtils.isEmpty(url)) {
            VIULogger.water(6, logTag, "address null , request error");
            return;
        }
        try {
            final long s = System.currentTimeMillis();
            HttpEventLogger listener = callback == null ? null : callback.getEventListener();
            Response response = newGetCall(url, params, listener).execute();
            if (response == null || !response.isSuccessful()) {
                if (callback != null) {
                    callback.onFailure(response.code(), "rsp code error");
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(response.body().string(), System.currentTimeMillis() - s);
                }
            }
            if (response != null) {
                response.close();
            }
            // Clears the shared counter after any response, successful or not, so the next request
            // starts from zero.
            retryCount = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(0, e.getMessage());
            }
            retryCount = 0;
            VIULogger.water(8, "NetWorkRetryUtils", "Report onError:"+e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            // The recursive call does all later reporting, so this frame returns right after it.
            if (retryCount < maxRetries - 1) {
                retryCount++;
                getSyncWithRetry(url, params, callback);
                return;
            }
            if (callback != null) {
                callback.onFailure(0, e.getMessage());
            }
            retryCount = 0;
            VIULogger.water(8, "NetWorkRetryUtils", "Report onError:"+e.toString());
        }
    }

    /**
     * Synchronous GET that returns the body text, or "" for an empty URL, a non-2xx response or
     * exhausted retries.
     */
    public String getString(final String url, final Map<String, String> params) {
        String rsp = "";
        if (TextUtils.isEmpty(url)) {
            VIULogger.water(6, logTag, "address null , request error");
            return rsp;
        }
        try {
            Response response = newGetCall(url, params, (HttpEventLogger) null).execute();
            if (response != null && response.isSuccessful()) {
                rsp = response.body().string();
            }
            if (response != null) {
                response.close();
            }
            retryCount = 0;
        } catch (IOException e) {
            e.printStackTrace();
            if (retryCount < maxRetries - 1) {
                retryCount++;
                // The retry calls getString again, and its result is returned to the caller.
                return getString(url, params);
            }
            retryCount = 0;
            VIULogger.water(8, "NetWorkRetryUtils", "Report onError:"+e.toString());
        }
        return rsp;
    }

    /**
     * Builds an unstarted POST with param as the JSON body, or returns null for an empty URL. Each
     * call builds a new base client from the factory and stores it in the client field before
     * deriving the per-call client from it.
     */
    public Call newPostCall(String url, String param, HttpEventLogger listener) {
        long newTimeout = timeoutSeconds;

        if (TextUtils.isEmpty(url)) {
            VIULogger.water(6, logTag, "address null , request error");
            return null;
        }

        if (url.startsWith("https")) {
            // Both interceptor fields are passed in crossed order; see the constructor for how
            // they end up in their roles.
            client = HttpClientFactory.getInstance().newSslClient(interceptor, networkInterceptor, null);
        } else {
            client = HttpClientFactory.getInstance().newPlainClient(interceptor, networkInterceptor, null);
        }
        HttpEventLogger listenerTemp = listener;
        if (listener == null) {
            // Without a caller listener, an empty anonymous HttpEventLogger is installed, so
            // eventListener never receives null.
            listenerTemp = new HttpEventLogger("default", false) {
            };
        }

        OkHttpClient.Builder builder = client.newBuilder().eventListener(listenerTemp);

        // Connect and write timeouts are fixed at 6 s here, while read uses timeoutSeconds; these
        // override the factory's 3 s read timeout.
        builder.connectTimeout(6L, TimeUnit.SECONDS).writeTimeout(6L, TimeUnit.SECONDS).readTimeout(newTimeout, TimeUnit.SECONDS);

        // A Dispatcher built on callbackExecutor runs enqueued calls, and their callbacks, on that
        // executor's threads.
        if (callbackExecutor != null) {
            builder.dispatcher(new Dispatcher(callbackExecutor));
        }

        // OkHttp keeps a single listener factory, so setting the Builder's factory here replaces
        // the default logger set above; a listener supplied by the caller is never replaced.
        if (eventListener != null && listener == null) {
            builder.eventListenerFactory(eventListener);
        }

        OkHttpClient okClient = builder.build();

        // param is sent unchanged with the JSON content type; nothing checks that it is JSON.
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), param);

        return okClient.newCall(new Request.Builder()
                .url(url)
                .post(body)
                .build());
    }

    /**
     * Unlike newPostCall there is no empty-URL check here, so a null url throws
     * NullPointerException; getAsync, getSyncWithRetry and getString check before calling.
     */
    public Call newGetCall(String url, Map<String, String> params, HttpEventLogger listener) {
        if (url.startsWith("https")) {
            client = HttpClientFactory.getInstance().newSslClient(interceptor, networkInterceptor, null);
        } else {
            client = HttpClientFactory.getInstance().newPlainClient(interceptor, networkInterceptor, null);
        }

        StringBuilder sb = new StringBuilder();

        // Keys are appended raw and values URL-encoded as UTF-8, joined with "&" in map iteration
        // order. Example: {q: "a b", n: "1"} in that order gives "q=a+b&n=1".
        if (params != null) {
            int index = 0;
            for (String key : params.keySet()) {
                if (index > 0) {
                    sb.append("&");
                }
                try {
                    sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                index++;
            }
        }

        String urlWithParam = String.format("%s?%s", url, sb.toString());
        VIULogger.water(9, logTag, "request url :" + urlWithParam);
        HttpEventLogger listenerTemp = listener;
        if (listener == null) {
            listenerTemp = new HttpEventLogger("default", false) {
            };
        }

        // Here connect and read both use timeoutSeconds; the write timeout stays at the factory's
        // value.
        OkHttpClient.Builder builder = client.newBuilder().eventListener(listenerTemp)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS);

        if (callbackExecutor != null) {
            builder.dispatcher(new Dispatcher(callbackExecutor));
        }

        if (eventListener != null && listener == null) {
            builder.eventListenerFactory(eventListener);
        }

        OkHttpClient okClient = builder.build();


        return okClient.newCall(new Request.Builder()
                .url(urlWithParam)
                .build());
    }

    /**
     * Queues a POST and reports through callback on the thread that runs OkHttp's callbacks.
     */
    public void postAsync(final String url, final String param, final HttpCallback callback) {
        final Callback okCallback = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 清理资源
                pendingCalls.remove(this);

                // With maxRetries 0 the first failure ends here at once; this path does not reset
                // the counter.
                if (retryCount >= maxRetries && callback != null) {
                    // 回调错误处理
                    callback.onFailure(0, e.getMessage());
                    return;
                }

                // The retry is a new postAsync with its own okCallback and record. The counter is
                // raised before that call is queued.
                boolean retry;
                // The counter is checked and updated under the instance lock so that concurrent
                // callbacks see one consistent value. With maxRetries 3, failures at counts 0 and
                // 1 retry (the count becomes 1, then 2), and the failure at count 2 resets it to 0
                // and is reported.
                synchronized (RetryHttpClient.this) {
                    retry = retryCount + 1 < maxRetries;
                    retryCount = retry ? retryCount + 1 : 0;
                }
                if (retry) {
                    postAsync(url, param, callback);
                    return;
                }

                if (callback != null) {
                    callback.onFailure(0, e.getMessage());
                }
                VIULogger.water(8, logTag, "Report onError:" + e.toString());
            }

            // startTime is the wall-clock time the call was queued, and it is passed to onSuccess
            // unchanged, not as a duration.
            @Override
            public void onResponse(Call call, Response response) {
                // 获取请求开始时间
                long startTime = pendingCalls.get(this).startTime;
                // 清理资源
                pendingCalls.remove(this);
                // Any response, even a non-2xx one, ends the retry sequence; only I/O failures
                // retry.
                synchronized (RetryHttpClient.this) {
                    retryCount = 0;
                }
                // 解析响应数据...
                String rsp = "";
                // Reading the body with string() consumes and closes it; a read failure is
                // reported with code 0.
                try {
                    rsp = response.body().string();
                } catch (IOException e) {
                    if (callback != null) callback.onFailure(0, e.getMessage());
                    return;
                }

                if (!response.isSuccessful()) {
                    // 错误回调
                    if (callback != null) callback.onFailure(response.code(), rsp);
                } else {
                    // 成功回调
                    if (callback != null) callback.onSuccess(rsp, startTime);
                }
            }
        };

        // Anything thrown while building or queueing the call is reported through
        // AppExecutors.mainThread(). This includes the NullPointerException from enqueue on the
        // null call that newPostCall returns for an empty URL.
        try {
            final Call call = newPostCall(url, param, callback == null ? null : callback.getEventListener());
            requestCounter++;
            String requestId = "http_post_" + requestCounter;
            // The record is stored before enqueue so that onResponse, which may run at once on
            // another thread, finds it.
            pendingCalls.put(okCallback, new RequestRecord(requestId, System.currentTimeMillis()));
            call.enqueue(okCallback);
        } catch (Exception e) {
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(0, e.getMessage());
                    }
                    VIULogger.water(8, logTag, "Report onError:" + e.toString());
                }
            }, 500);
        }

    }

    /**
     * Queues a GET; an empty URL is logged and dropped without any callback. startTime is taken
     * per attempt, and onSuccess receives the duration s - startTime in milliseconds.
     */
    public void getAsync(final String url, final Map<String, String> params, final HttpCallback callback) {
        if (TextUtils.isEmpty(url)) {
            VIULogger.water(6, logTag, "address null , request error");
            return;
        }
        final long startTime = System.currentTimeMillis();

        HttpEventLogger listener = callback == null ? null : callback.getEventListener();
        Call call = newGetCall(url, params, listener);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                boolean retry;
                // Same counting as getSyncWithRetry: with maxRetries 3 there are three attempts in
                // all, and the last failure resets the counter to 0.
                synchronized (RetryHttpClient.this) {
                    retry = retryCount < maxRetries - 1;
                    retryCount = retry ? retryCount + 1 : 0;
                }
                if (retry) {
                    getAsync(url, params, callback);
                    return;
                }

                if (callback != null) callback.onFailure(0, e.getMessage());
                VIULogger.water(8, logTag, "Report onError:" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                synchronized (RetryHttpClient.this) {
                    retryCount = 0;
                }
                String rsp = "";
                try {
                    rsp = response.body().string();
                } catch (IOException e) {
                    if (callback != null) callback.onFailure(0, e.getMessage());
                    response.close();
                    return;
                }

                final long s = System.currentTimeMillis();
                if (response.isSuccessful()) {
                    if (callback != null) callback.onSuccess(rsp, s - startTime);
                } else {
                    if (callback != null) callback.onFailure(response.code(), rsp);
                }
                response.close();
            }
        });
    }


    /**
     * Copies the Builder's settings, so anything not set there takes the Builder's defaults of no
     * retries and a 5 s timeout. A null executor leaves the factory client's dispatcher in place.
     */
    public RetryHttpClient(final Builder builder) {
        maxRetries = builder.maxRetries;
        timeoutSeconds = builder.timeoutSeconds;
        callbackExecutor = builder.executor;
        eventListener = builder.eventListener;
        // The two interceptors are stored crossed here and passed crossed again to the factory in
        // newGetCall and newPostCall. As a result, the one given to Builder.addNetworkInterceptor
        // ends up as an OkHttp network interceptor and the other as an application interceptor.
        interceptor = builder.networkInterceptor;
        networkInterceptor = builder.interceptor;
        retryEnabled = builder.retryEnabled;
    }
}
