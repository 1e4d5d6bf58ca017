// Stand-in for the Yt SDK's com.draletro.play.utils.RequestTimeoutInterceptor (not in the tree): HttpClientFactory hands it to the builder's dns(..) overload, so it is a Dns whose lookup gives up after the given milliseconds.
package com.draletro.play.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

public class RequestTimeoutInterceptor implements Dns {
    private final int timeoutMs;

    public RequestTimeoutInterceptor(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        FutureTask<List<InetAddress>> task = new FutureTask<>(() -> Dns.SYSTEM.lookup(hostname));
        new Thread(task, "dns-" + hostname).start();
        try {
            return task.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof UnknownHostException) {
                throw (UnknownHostException) e.getCause();
            }
            throw (UnknownHostException) new UnknownHostException(hostname).initCause(e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            task.cancel(true);
            throw (UnknownHostException) new UnknownHostException(hostname + ": lookup timed out").initCause(e);
        }
    }
}
