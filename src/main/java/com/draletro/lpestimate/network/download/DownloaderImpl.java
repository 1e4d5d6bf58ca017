/*
 * Downloads one URL to directory/fileName on a network executor and reports progress, real-time
 * speed, completion, pause, cancel and failure to listeners on the main thread. start() clears the
 * stop flags, starts a per-task HandlerThread that publishes the speed every 200 ms, and queues
 * the transfer; the running flag lets only one transfer run at a time. download() fetches the
 * content length, requests the bytes after those already on disk, and writes them into a
 * RandomAccessFile, passing every chunk through the shared RateLimiter and the SpeedMeter. Other
 * calls set the paused, cancelled and timedOut flags, the read loop polls them, and reset() stops
 * the speed thread when the task ends.
 */
package com.draletro.lpestimate.network.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.draletro.core.common.timeout.TimeoutManager;
import com.draletro.lpestimate.network.ping.PingReporter;
import com.draletro.lpestimate.network.ping.PingReporter.PingStage;
import com.draletro.lpestimate.util.AppLog;
import com.draletro.lpestimate.util.FileUtil;
import com.draletro.play.utils.AppExecutors;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloaderImpl implements Downloader{
    private static final String TAG = "DownloaderImpl";
    private String url;
    private String directory;
    private String filePath;
    private String fileName;
    private CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by compareAndSet in the worker queued by start(), so a second start() during a transfer
     * does nothing; the finally block in download() clears it again.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private boolean paused;

    /**
     * A value of -1 means nothing has been reported yet. start() raises it to 0 before the first
     * notification, and download() notifies only when the integer percent changes.
     */
    private int progress = -1;

    private long elapsedMillis;
    private boolean cancelled;
    private long startTime;
    /**
     * Counts only the bytes written in this run, not bytes already on disk; it is an int, so
     * completion speed is downloaded divided by elapsedMillis.
     */
    private int downloaded;
    private boolean timedOut;
    private String name;

    private RateLimiter rateLimiter;

    private static TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
            throw new IllegalStateException("Should never be called");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                chain[0].checkValidity();
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid", e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }};

    /**
     * Bound to the per-task HandlerThread created in start(); it is null when no speed ticker is
     * running, and reset() quits its looper and clears it.
     */
    private Handler handler;
    private SpeedMeter speedMeter = new SpeedMeter();
    /**
     * Message 1 is a self-rescheduling tick: it zeroes the speed if no bytes arrived for over 2 s,
     * posts the current speed, then queues the next tick 200 ms later. Reading handler into a
     * local keeps a concurrent reset() from nulling it between the check and the send.
     */
    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                speedMeter.resetIfStale(System.currentTimeMillis());
                notifyRtSpeed(speedMeter.getSpeed());
                Handler h = handler;
                if (h != null) {
                    // Dropping any pending tick before queueing the next keeps a single tick chain
                    // alive.
                    h.removeMessages(1);
                    h.sendEmptyMessageDelayed(1,
                            200);
                }
            }
            return true;
        }
    };

    DownloaderImpl(String name, String url, String loadDirectory, String fileName){
        this.name = name;
        this.url = url;
        this.directory = loadDirectory;
        this.fileName = fileName;
        this.filePath = directory + "/" + fileName;
    }

    public String getName() {
        return name;
    }

    public void setRateLimiter(RateLimiter rateLimiter) {
        this.rateLimiter = rateLimiter;
    }

    /**
     * Makes its own request with a fresh client. It returns contentLength() of resp.b() only when
     * the response exists and L() is true; any other outcome, including an IOException, yields -1.
     */
    private static long fetchContentLength(String url) {
        long startTime = System.currentTimeMillis();
        OkHttpClient httpClient = buildClient();

        Request request = new Request.Builder().c().k(url).b();

        Response resp = null;
        try {
            resp = httpClient.newCall(request).execute();
            if (resp != null && resp.L()) {
                AppLog.i(TAG, "getContentLength response take times: " + (System.currentTimeMillis() - startTime));
                long contentLength = resp.b().contentLength();
                resp.b().close();
                AppLog.i(TAG, "getContentLength take times: " + (System.currentTimeMillis() - startTime));
                return contentLength;
            }
            if (resp != null) {
                resp.b().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Resumes from the current file length. If that length equals the content length, it finishes
     * with speed 0; otherwise it streams a ranged response into the file at the same offset.
     * Completion speed is in bytes per millisecond of this run: 512000 bytes in 1000 ms reports
     * 512.
     */
    private void download() {
        // A timeout flagged before the transfer starts fails at once, without any network call.
        if (timedOut) {
            notifyFailed("timeout");
            running.set(false);
            return;
        }
        PingReporter.getInstance().report(PingStage.PreDownload);
        File file = new File(filePath);
        long downloadLength = file.exists() ? FileUtil.getFileLength(filePath) : 0;
        AppLog.i(TAG, name + " has downloadLength: " + downloadLength);
        long contentLength = fetchContentLength(url);
        // Any negative length aborts the task; there is no fallback to a download without a range.
        if (contentLength < 0) {
            notifyFailed("http response file length is 0");
            running.set(false);
            onDownloadError();
            return;
        }
        // The file is already complete on disk, so no second request is made.
        if (contentLength == downloadLength) {
            AppLog.i(TAG, name + "download == contentLength, it has downloaded over!!!");
            progress = 100;
            notifyCompleted(0);
            running.set(false);
            return;
        }

        OkHttpClient httpClient = buildClient();

        // The open-ended range "bytes=N-" asks for everything from offset N onward; the seek to
        // the same N below keeps the file offset aligned with the range.
        Request request = new Request.Builder()
                .a("RANGE", "bytes=" + downloadLength + "-")
                .k(url)
                .b();

        Response response = null;
        InputStream is = null;
        RandomAccessFile fos = null;
        try {
            response = httpClient.newCall(request).execute();
            if (response == null) {
                return;
            }
            if (!response.L()) {
                response.b().close();
                notifyFailed("http response not successful");
                return;
            }
            is = response.b().byteStream();
            fos = new RandomAccessFile(file, "rw");
            fos.seek(downloadLength);

            // The loop body, including throttling and the progress math, runs once per read of up
            // to 1024 bytes.
            byte[] buffer = new byte[1024];
            int length;
            downloaded = 0;
            startTime = System.currentTimeMillis();
            while ((length = is.read(buffer)) != -1) {
                // A timeout is checked before the chunk is written and is reported as completed,
                // not failed, with the speed so far: 300000 bytes over 1500 ms reports 200. The
                // finally block clears running on this path.
                if (timedOut) {
                    Log.e(TAG, "stop download , cause timeout ");
                    elapsedMillis = System.currentTimeMillis() - startTime;
                    if (elapsedMillis != 0) {
                        notifyCompleted((int) (downloaded / (elapsedMillis)));
                    } else {
                        notifyCompleted(0);
                    }
                    return;
                }
                PingReporter.getInstance().report(PingStage.StartDownload);
                downloaded += length;
                fos.write(buffer, 0, length);
                final long now = System.currentTimeMillis();
                // throttle may sleep this thread, which slows the read loop to the shared limit,
                // so SpeedMeter measures the throttled rate.
                rateLimiter.throttle(now, length);
                speedMeter.recordBytes(now, length);
                // Cancel and pause are checked only after a chunk is written, so one more buffer
                // can land on disk after the flag is set; a cancelled file is deleted in the
                // finally block.
                if (cancelled) {
                    notifyCancelled();
                    running.set(false);
                    return;
                }
                if (paused) {
                    notifyPaused();
                    running.set(false);
                    return;
                }
                // The percent counts bytes already on disk plus this run: with 40000 on disk,
                // 10000 new and contentLength 100000, 50000*100/100000 gives 50. Because
                // downloadLength is a long, the multiplication by 100 is done in long arithmetic.
                int percent = (int) ((downloadLength + downloaded) * 100 / contentLength);
                if (percent != progress) {
                    progress = percent;
                    AppLog.i(TAG, name + "download progress: " + percent);
                    notifyProgress(percent);
                }
            }
            // Success requires the total to match the length fetched earlier exactly; a shorter or
            // longer stream is reported as a failure with both counts.
            if (downloadLength + downloaded == contentLength) {
                AppLog.i(TAG, name + "download success");
                progress = 100;
                elapsedMillis = System.currentTimeMillis() - startTime;
                notifyCompleted(elapsedMillis != 0 ? (int) (downloaded / elapsedMillis) : 0);
                running.set(false);
                PingReporter.getInstance().report(PingStage.DownloadSuccess);

                // The named TimeoutManager timer is removed only when this run ended without the
                // timeout flag set.
                if (!timedOut) {
                    Log.d(TAG, "downloadInBackground: removeTimer");
                    TimeoutManager.getInstance().removeTimer("timer_config_estimate_time");
                }
            } else {
                AppLog.i(TAG, name + "download length: " + downloaded + ", contentLength: " + contentLength);
                notifyFailed("download length: "+ downloaded + ", contentLength: " + contentLength);
                running.set(false);
            }
            response.b().close();

        } catch (IOException e) {
            AppLog.e(TAG, name + "IOException: " + e.getMessage());
            e.printStackTrace();
            notifyFailed("IOException: " + e.getMessage());
            onDownloadError();
        } finally {
            // Both streams are always closed and running is cleared here. The cancelled file is
            // deleted only after its handle has been closed.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (cancelled) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            running.set(false);
        }
    }

    /**
     * Each call builds a new client whose connection pool keeps 0 idle connections with a 1 ms
     * keep-alive, so requests do not reuse connections; k and d each receive 6000 ms.
     */
    private static OkHttpClient buildClient() {
        return new OkHttpClient
                .Builder()
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.MILLISECONDS))
                .k(6000, TimeUnit.MILLISECONDS)
                .d(6000, TimeUnit.MILLISECONDS)
                .c();
    }

    private void onDownloadError() {

    }

    /**
     * Like the other notify methods, this posts listener callbacks to the main thread. The
     * CopyOnWriteArrayList lets that loop run while addListener or removeListener change the list.
     */
    private void notifyCancelled() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onCancelled();
                }
            }
        });
    }

    private void notifyRtSpeed(int speed) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onRTSpeed(speed);
                    }
                }
            }
        });
    }

    /**
     * reset() runs at once on the calling thread rather than after the posted callbacks, so the
     * speed ticker stops as soon as completion is queued.
     */
    private void notifyCompleted(int speed) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onCompleted(speed);
                }
            }
        });
        reset();
    }

    private void notifyPaused() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onPaused();
                }
            }
        });
        reset();
    }

    /**
     * Quitting the looper ends the speed HandlerThread. Setting progress to 0 overwrites the 100
     * that download() sets just before notifyCompleted, so a later start() reports 0.
     */
    private void reset() {
        if (handler != null) {
            handler.removeMessages(1);
            handler.getLooper().quit();
            handler = null;
        }

        startTime = 0;
        downloaded = 0;
        progress = 0;
    }

    @Override
    public void addListener(DownloadListener listener) {
        // A listener already in the list, compared with equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    private void notifyProgress(int progress) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private void notifyFailed(String errorText) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onFailed(errorText);
                }
            }
        });

        reset();
    }

    /**
     * This only sets the flag and stops the ticker. A running download() notices the flag after
     * its next chunk, posts onCancelled and deletes the file; notifyCancelled itself does not call
     * reset().
     */
    @Override
    public void cancel() {
        cancelled = true;
        reset();
    }

    /**
     * If a transfer is already running, the queued task's compareAndSet fails and it does nothing.
     * The flags are still cleared and the ticker restarted, which resumes a paused loop's speed
     * reports but not the loop.
     */
    @Override
    public void start() {
        paused = false;
        timedOut = false;
        cancelled = false;

        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("dl-" + getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), messageCallback);
        }
        // Removing pending ticks before sending one keeps a single tick chain running when start()
        // is called again.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);

        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                if (running.compareAndSet(false, true)) {
                    File file = new File(directory);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(filePath);
                    // Any existing file at filePath is removed, so download() computes its
                    // starting offset from a missing file, which gives 0.
                    if (file1.exists()) {
                        file1.delete();
                    }
                    // The initial -1 becomes 0 here; a value kept from an earlier run is reported
                    // again as is.
                    progress = Math.max(0, progress);
                    notifyProgress(progress);
                    download();
                }
            }
        });
    }

    /**
     * download() polls this flag before the request and on each read; true ends a running transfer
     * as completed.
     */
    @Override
    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

}
