/*
 * An OkHttp interceptor that retries a request whose proceed call throws. intercept starts at
 * attempt 0, and each retry recurses with the attempt number raised by one. Once the attempt
 * number reaches maxRetries, the exception is rethrown. With maxRetries 2, the attempts are 0, 1
 * and 2, so at most three tries are made, and each try logs the URL together with its attempt
 * number.
 */
package com.draletro.play.utils;

import com.draletro.core.common.log.VIULogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    private final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private Response retryRequest(Interceptor.Chain chain, int currentRetry) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            VIULogger.water(3, "RetryInterceptor",
                    "request url: " + chain.request().url() + " [" + currentRetry + "]");
            response = chain.proceed(request);
        } catch (Exception e) {
            // A maxRetries of 0 or less means the first failure is rethrown at once.
            if (maxRetries > currentRetry) {
                response = retryRequest(chain, currentRetry + 1);
            } else {
                throw e;
            }
        }
        if (null == response) {
            response = chain.proceed(request);
        }
        return response;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return retryRequest(chain, 0);
    }

}
