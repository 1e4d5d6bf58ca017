/*
 * Downloads one URL into a file on a network-I/O thread, resuming from the bytes already on disk
 * with a Range request, and reports start, progress, speed, pause, cancel, failure and success to
 * listeners on the main thread. start() claims the running flag, then downloadInBackground2 reads
 * the DAO row keyed by URL, ends early when the file is already complete, and compares eTags to
 * choose between resuming and starting over. It then checks free storage, streams the body into a
 * RandomAccessFile and can verify an MD5. pause() and cancel() set flags that the copy loop reads
 * after each chunk, and interrupted runs queue mRestartRunnable. All instances share one lazily
 * built static HTTP client set up with the platform's default trust managers.
 */
package com.draletro.opensdk.download;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.lpestimate.util.FileUtil;
import com.draletro.opensdk.utils.PhoneUtil;
import com.draletro.play.utils.AppExecutors;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.i_2;
import okhttp3.w_2;
import okhttp3.z_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance tracks a single URL; the background run writes the progress and size fields, and
 * the getters read them.
 */
public class DownloaderImpl implements Downloader {

    private static final String TAG = "DownloaderImpl";
    /**
     * Built once by getOkHttpClient and then reused by every instance and by getContentLength.
     */
    private static w_2 sOkHttpClient;
    private final WeakReference<Context> mWeakContext;
    /**
     * Every post* method iterates this list inside a main-thread task.
     */
    private List<Listener> mListeners = new ArrayList<>();
    private DownloadDao mDownloadDao;
    /**
     * Set by the compareAndSet in start() and cleared when a run ends, so at most one run per
     * instance is active; getRealSpeedKbps also reads it.
     */
    private AtomicBoolean mIsRunning = new AtomicBoolean(false);
    /**
     * Bytes on disk including this run, updated before the pause and cancel checks;
     * getAverageSpeedKbps divides it by elapsed time.
     */
    private long mFileLength;
    /**
     * -1 until the first start, which raises it to 0; once it reaches 100, postReStart no longer
     * schedules restarts.
     */
    private int mProgress = -1;
    /**
     * Set to bytes already on disk plus the response's content length, once per run.
     */
    private long mTotalSize;
    private long mCurrentSize;
    private boolean isSuffixMode;
    private String mId;
    private String mUrl;
    private String mDir;
    private String mPath;
    private String mFileName;
    private String md5;
    private SpeedStat mSpeedStat;
    private boolean mIsCanceled;
    private boolean mIsPaused;
    /**
     * 0 means no size is known, which skips the size-only completion check in
     * downloadInBackground2.
     */
    private long mSize;
    private Bundle mExtend;
    private boolean mCheckMd5Enable;
    /**
     * Increased only by postReStartOrFail, which compares it with mRetryStartMaxCount.
     */
    private int mCurrentRetryStart;
    private int mRetryStartMaxCount = 3;
    private SpeedLimit mSpeedLimit;
    private String mSuffixStr;
    private DownloaderAdditionalAction mDownloaderAdditionalAction;

    /**
     * Passes size 0, so completion is decided by isDownloadFinished or the server's response
     * instead of a known size.
     */
    DownloaderImpl(Context context, String id, String fileUrl, String dir, String fileName, String md5) {
        this(context, id, fileUrl, dir, fileName, md5, 0);
    }

    @Override
    public void start() {
        // Keeps any partial file so the next run resumes; mRestartRunnable also comes through
        // here.
        start(false);
    }

    /**
     * mPath is always dir + "/" + fileName; the DAO is not opened here but lazily by
     * ensureDaoReady.
     */
    DownloaderImpl(Context context, String id, String fileUrl, String dir, String fileName, String md5, long size) {
        VIULogger.water(3, TAG,
                "id=" + id + ", url=" + fileUrl + ", dir=" + dir + ", fileName=" + fileName + ", md5=" + md5 + ", size=" + size);
        mWeakContext = new WeakReference<>(context);
        mId = id;
        mUrl = fileUrl;
        mDir = dir;
        mPath = mDir + "/" + fileName;
        mFileName = fileName;
        this.md5 = md5;
        mSize = size;
        mSpeedStat = new SpeedStat(context, 1000);
    }

    /**
     * 开始
     * 下载运行结果回调至Listener
     */
    @Override
    public void start(final boolean isDelFile) {
        VIULogger.water(3, TAG, "start.");
        // Cleared before the task is queued, so a start after pause() is not stopped at once by
        // the old flag.
        mIsPaused = false;
        /*获取网络IO线程池*/
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                /*若 设置为下载中状态成功*/
                if (mIsRunning.compareAndSet(false, true)) {
                    /*创建文件夹*/
                    File file = new File(mDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    /*若 需要删除文件 且 存储路径不为空*/
                    if (isDelFile && !TextUtils.isEmpty(mPath)) {
                        File deleteFile = new File(mPath);
                        // The result of delete() is not checked; an existing file is reported as
                        // complete by the checks below or else resumed.
                        deleteFile.delete();
                    }
                    /*初始化DownloadDao*/
                    ensureDaoReady();
                    /*进度下限为0*/
                    mProgress = Math.max(0, mProgress);
                    /*后台下载*/
                    downloadInBackground2();
                }
            }
        });
    }

    /**
     * 后台下载
     */
    private void downloadInBackground2() {
        /* 获取数据库储存的下载信息*/
        DownloadBean bean = mDownloadDao.get(mUrl);
        /* 若bean为空*/
         if (bean == null) {
            /* 新建bean*/
            bean = new DownloadBean();
            /* 存储下载url*/
            bean.url = mUrl;
            /* 设置当前为新建下载*/
            bean.isNewCreate = true;
            /* bean存储mPath*/
            bean.data1 = mPath;
        }
        VIULogger.water(3, TAG, "downloadInBackground: DBBean=" + bean);
         /* 存储下载地址mPathStr*/
        String mPathStr = TextUtils.isEmpty(bean.data1) ? mPath : bean.data1;
         /* 后缀模式*/
        if (isSuffixMode) {
            /* 添加后缀名后缀*/
            mPathStr += mSuffixStr;
        }
        /* 创建文件对象*/
        File file = new File(mPathStr);
        VIULogger.water(3, TAG, "downloadInBackground: mPath = " + mPathStr + ", mUrl=" + mUrl);
        /* 文件长度*/
        long downloadLen = 0L;
        /* 文件存在*/
        if (file.exists()) {
            /* 获取文件长度*/
            downloadLen = FileUtil.getFileLength(mPathStr);
        }
        VIULogger.water(3, TAG, mId + " has downloadLength: " + downloadLen);
        /* 获取总文件大小*/
        long total = mSize;
        /* 下载完成*/
        if (total != 0 && downloadLen == total) {
            VIULogger.water(3, TAG, "Resource has downloaded, do not need to download 1..");
            mProgress = 100;
            postProgress(100, downloadLen);
            bean = mDownloadDao.get(mUrl);
            if (bean != null) {
                bean.finished = 1;
                mDownloadDao.update(bean);
            }

            onDownloadComplete();
            mIsRunning.set(false);
            return;
        }
        // downloaded
        /*文件下载完成*/
        if (isDownloadFinished()) {
            /*文件下载成功*/
            VIULogger.water(3, TAG, "Resource has downloaded, do not need to download 1..");
            /*设置文件下载进度*/
            mProgress = 100;
            /*发送文件下载状态*/
            postProgress(100, downloadLen);
            /*获取数据库储存的下载信息*/
            bean = mDownloadDao.get(mUrl);
            if (bean != null) {
                /*文件下载完成*/
                bean.finished = 1;
                /*更新数据库下载信息*/
                mDownloadDao.update(bean);
            }
            /*下载完成*/
            onDownloadComplete();
            /*设置文件下载状态*/
            mIsRunning.set(false);
            return;
        }
        /*下载文件*/
         if (downloadLen < 0 || (bean.isNewCreate && downloadLen != 0)) {
             VIULogger.water(3, TAG, "New download task and the file already exists, delete the file and start");
            file.delete();
            downloadLen = 0;
        }
        /* 使用getOKHttpClient创建OkHttpClient对象*/
        w_2 okHttpClient = getOkHttpClient();

         /* OkHttp获取请求信息*/
        z_2 request = new z_2.a_2()
                /*设置请求头RANGE信息*/
                .a("RANGE", "bytes=" + downloadLen + "-")
                /*设置请求url*/
                .k(mUrl)
                .b();

        VIULogger.water(3, TAG, "Request: " + request.toString());
        // OkHttp同步请求网络
        InputStream stream = null;
        RandomAccessFile randomFile = null;
        b0_2 response = null;
        try {
            // Every return below passes through the finally block, which closes resources and
            // clears the running and cancel flags.
            response = okHttpClient.a(request).execute();
            if (response == null) {
                return;
            }
            VIULogger.water(3, TAG, "response.success:" + response.L() + ", response header: " + response.K());
            /*请求失败，重试或失败*/
            if (!response.L()) {
                // Counted retries apply only to this branch; IOExceptions further down restart
                // without a limit.
                postReStartOrFail();
                return;
            }
            c0_2 body = response.b();
            String eTag = response.K().c("eTag");
            // A null body counts as length 0 and ends in failure 1005.
            long contentLength = body != null ? body.contentLength() : 0L;
            VIULogger.water(3, TAG,
                    "response eTag=" + eTag + ", length=" + contentLength + ", DB.eTag=" + bean.eTag);
            if (contentLength == 0) {
                postFailed(1005, "http response file length is 0");
                return;
            }
            // The row is inserted only here, on the first response, storing the full length, since
            // a fresh row always requests from byte 0.
            if (bean.isNewCreate) {
                bean.eTag = eTag;
                bean.totalLength = contentLength;
                mDownloadDao.insert(bean);
            } else if (eTag != null && !eTag.equalsIgnoreCase(bean.eTag)) {
                /*资源已变更，删除文件并重新下载*/
                file.delete();
                bean.eTag = eTag;
                mDownloadDao.update(bean);
                VIULogger.water(3, TAG, "Resource has changed, ReStart download..");
                postReStart();
                return;
            } else if (downloadLen == 0) {
                bean.totalLength = contentLength;
                bean.takeTimeMs = 0;
                bean.finished = 0;
                mDownloadDao.update(bean);
                mSpeedStat.resetStat();
            } else if (downloadLen == bean.totalLength) {
                VIULogger.water(3, TAG, "Resource has downloaded, do not need to download..");
                mProgress = 100;
                postProgress(100, downloadLen);
                onDownloadComplete();
                return;
            }
            // For example 1000 bytes on disk plus 3000 remaining gives 4000.
            mTotalSize = downloadLen + contentLength;
            /*所需空间：剩余下载长度另加200MB*/
            long needLength = 209715200L + contentLength;
            long[] storageInfo = PhoneUtil.getStorageInfo();
            VIULogger.water(3, TAG, "storageInfo=" + Arrays.toString(storageInfo));
            /*存储空间不足*/
            if (storageInfo != null && storageInfo[1] < needLength) {
                JSONObject object = new JSONObject();
                try {
                    object.put("totalStorage", storageInfo[0]);
                    object.put("availableStorage", storageInfo[1]);
                    object.put("contentLength", contentLength);
                    object.put("downloadedLength", downloadLen);
                    object.put("needLength", needLength);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                VIULogger.water(3, TAG, "Storage Failed: " + object);
                postFailed(1003, object.toString());
                mIsRunning.set(false);
                return;
            }
            /*从头下载时边下载边计算md5*/
            MessageDigest digest = mCheckMd5Enable && downloadLen == 0 ? FileUtil.getMessageDigest() : null;
            // The full length from the DB row, not contentLength, which on a resumed request
            // covers only the remainder.
            long totalLength = bean.totalLength;
            stream = response.b().byteStream();
            randomFile = new RandomAccessFile(file, "rw");
            /*指定文件写入位置*/
            randomFile.seek(downloadLen);
            byte[] buffer = new byte[1024];
            mSpeedStat.markStart();
            postOnStart();
            // With 1000 of 4000 bytes on disk the first progress reported is 25.
            postProgress((int) (downloadLen * 100L / totalLength), downloadLen);
            VIULogger.water(3, TAG, "start download from position: " + downloadLen);
            long readLen = 0L;
            int len;
            while ((len = stream.read(buffer)) != -1) {
                readLen += len;
                long currentLen = readLen + downloadLen;
                mFileLength = currentLen;
                // 写入文件
                randomFile.write(buffer, 0, len);
                if (digest != null) {
                    digest.update(buffer, 0, len);
                }
                mSpeedStat.submit(SystemClock.elapsedRealtime(), len);
                // Called after every chunk with that chunk's size.
                mSpeedLimit.adjustSpeed(len);
                // Checked after the chunk is written; the finally block then deletes the file for
                // a cancel, while a pause keeps it for resuming.
                if (mIsCanceled) {
                    postCanceled();
                    mIsRunning.set(false);
                    return;
                }
                if (mIsPaused) {
                    postPaused();
                    mIsRunning.set(false);
                    return;
                }
                mCurrentSize = currentLen;
                // For 2999 of 4000 bytes this gives 74, since integer division drops the fraction.
                int progress = (int) (currentLen * 100L / totalLength);
                // Progress is posted only when the whole percent changes; other chunks go to
                // postDownloadInfo, which limits itself to about once per second.
                if (progress != mProgress) {
                    mProgress = progress;
                    VIULogger.water(3, TAG, mId + ", download progress: " + progress);
                    postProgress(progress, currentLen);
                } else {
                    /*发送下载速度*/
                    postDownloadInfo(currentLen);
                }
            }
            VIULogger.water(3, TAG,
                    mId + " download bytes this time: " + readLen + ", total bytes Length: " + totalLength);
            long finalLen = readLen + downloadLen;
            // The stream ended before pause or cancel; the run succeeds only when bytes on disk
            // equal the stored full length.
            if (finalLen == totalLength) {
                if (!mCheckMd5Enable) {
                    VIULogger.water(3, TAG, mId + " download success");
                    onCompatibilitySuffixMode(file);
                } else {
                    // A run from byte 0 uses the streamed digest; a resumed run hashes the whole
                    // file again.
                    String fileMd5 = downloadLen == 0 ? FileUtil.digest(digest) : FileUtil.getFileMD5(file);
                    if (TextUtils.equals(fileMd5, md5)) {
                        VIULogger.water(3, TAG, mId + " download success");
                        onCompatibilitySuffixMode(file);
                    } else {
                        String failText = "URL: " + mUrl + " Expected MD5: " + md5 + " Actual MD5: " + fileMd5;
                        VIULogger.water(3, TAG, failText);
                        postFailed(1001, "File MD5 verification failed " + failText);
                        // Removing the bad file makes the next start download from byte 0 again.
                        file.delete();
                        mIsRunning.set(false);
                    }
                }
            } else {
                VIULogger.water(3, TAG,
                        "FailText : total download length = " + finalLen + ", contentLength = " + totalLength);
                // A length mismatch fails with 1002 and schedules no restart.
                postFailed(1002, "APK file MD5 verification failed");
                mIsRunning.set(false);
            }
        } catch (IOException e) {
            VIULogger.water(3, TAG, mId + " IOException: " + e.getMessage());
            e.printStackTrace();
            // A pause or cancel that interrupts the read must not trigger a restart; other I/O
            // errors always queue one.
            if (!mIsCanceled && !mIsPaused) {
                postReStart();
            }
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (randomFile != null) {
                    randomFile.close();
                }
                // The partial file is deleted only after the stream and file handle are closed.
                if (mIsCanceled) {
                    file.delete();
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*设置文件下载状态*/
            mIsRunning.set(false);
            // Cleared so a later start is not stopped by an earlier cancel.
            mIsCanceled = false;
        }
    }

    /**
     * Retried on each call; the DAO stays null while the context has been collected.
     */
    private void ensureDaoReady() {
        if (mDownloadDao == null && getContext() != null) {
            mDownloadDao = YiKeDatabase.getInstance(getContext()).downloadDao();
        }
    }

    /**
     * Sends a plain request for the URL and returns its body's content length when response.L() is
     * true, closing the body; it returns -1 on any other response or IOException and logs both
     * timings.
     */
    private static long getContentLength(String downloadUrl) {
        long totalTime = System.currentTimeMillis();
        long contentLength = -1;
        // 创建OkHttpClient对象
        w_2 okHttpClient = getOkHttpClient();
        // 创建一个Request
        z_2 request = new z_2.a_2().k(downloadUrl).b();
        try {
            b0_2 response = okHttpClient.a(request).execute();
            if (response != null && response.L()) {
                long responseTime = System.currentTimeMillis() - totalTime;
                VIULogger.water(3, TAG, "getContentLength response take times: " + responseTime);
                contentLength = response.b().contentLength();
                response.b().close();
                totalTime = System.currentTimeMillis() - totalTime;
                VIULogger.water(3, TAG, "getContentLength take times: " + totalTime);
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns null once the context has been garbage collected, which blocks ensureDaoReady.
     */
    private Context getContext() {
        if (mWeakContext != null) {
            return mWeakContext.get();
        }
        return null;
    }

    /**
     * Builds the shared client on first use, passing CONNECTION_TIMEOUT and READ_TIMEOUT, both
     * 6000 ms, then runs it through performAndroidTlsHack.
     */
    private static w_2 getOkHttpClient() {
        if (sOkHttpClient == null) {
            w_2 newClient = new w_2.b_2()
                    .e(new i_2(0, 1, TimeUnit.MILLISECONDS))
                    .k(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                    .d(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .c();
            sOkHttpClient = performAndroidTlsHack(newClient);
        }
        return sOkHttpClient;
    }

    private static final int CONNECTION_TIMEOUT = 6000;
    private static final int READ_TIMEOUT = 6 * 1000;
    /**
     * Static, so the once-per-second limit in postDownloadInfo is shared by all instances.
     */
    private static AtomicLong mCurrentTimeMillis = new AtomicLong();

    /**
     * Called only after a complete download, with MD5 verified when enabled; in suffix mode it
     * first deletes any file at mPath so the rename can succeed.
     */
    private void onCompatibilitySuffixMode(File file) {
        boolean isSuccess = true;
        //后缀模式，下载成功后需要重命名
        if (isSuffixMode) {
            File deleteFile = new File(mPath);
            if (deleteFile.exists()) {
                deleteFile.delete();
            }
            // A false result from renameTo becomes failure 1010 and the row stays unfinished.
            isSuccess = file.renameTo(new File(mPath));
        }
        if (isSuccess) {
            mProgress = 100;
            // The row is expected to exist here, created by the insert on the first response or by
            // an earlier run.
            DownloadBean dbBean = mDownloadDao.get(mUrl);
            dbBean.finished = 1;
            mDownloadDao.update(dbBean);
            onDownloadComplete();
        } else {
            VIULogger.water(3, TAG, "Failed to modify file suffix in suffix mode");
            postFailed(1010, "Failed to modify file suffix in suffix mode");
        }
        /*设置文件下载状态*/
        mIsRunning.set(false);
    }

    /**
     * Success is reported only when no additional action is set or its onEndAction returns true;
     * otherwise failure 1004.
     */
    private void onDownloadComplete() {
        if (mDownloaderAdditionalAction == null || mDownloaderAdditionalAction.onEndAction()) {
            postSuccess();
        } else {
            postFailed(1004, "Additional Action Fail");
        }
    }

    /**
     * Rebuilds the client with a TLSv1.2 SSLContext using the system default trust managers; any
     * exception returns the client unchanged.
     */
    private static w_2 performAndroidTlsHack(w_2 client) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManager, new java.security.SecureRandom());
            // If getSystemTrustManagers returned an empty array, indexing throws, and the catch
            // falls back to the original client.
            return client.t().m(sslContext.getSocketFactory(), (X509TrustManager) trustManager[0]).c();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return client;
    }

    /*系统默认证书校验*/
    private static TrustManager[] trustManager = getSystemTrustManagers();

    /**
     * A null KeyStore makes the factory use the platform's default trust store; on failure it
     * returns an empty array.
     */
    private static TrustManager[] getSystemTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return new TrustManager[0];
        }
    }

    /**
     * Like the other post* methods, this only queues a main-thread task that notifies every
     * listener present when it runs.
     */
    private void postCanceled() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onCanceled();
                }
            }
        });
    }

    /**
     * Compares whole seconds, not 1000 ms gaps: with the last post at 10.9 s and now at 11.0 s the
     * seconds differ by one, so it posts after only 100 ms.
     */
    private void postDownloadInfo(long downloadLen) {
        long currentTimeSec = System.currentTimeMillis() / 1000;
        long lastTimeSec = mCurrentTimeMillis.get() / 1000;
        if (currentTimeSec - lastTimeSec >= 1) {
            mCurrentTimeMillis.set(System.currentTimeMillis());
            final int speedKbps = getRealSpeedKbps();
            VIULogger.water(3, TAG, Thread.currentThread().getName() + " speed: " + speedKbps);
            AppExecutors.mainThread().execute(() -> {
                for (Listener listener : mListeners) {
                    listener.onDownloadInfo(speedKbps, downloadLen);
                }
            });
        }
    }

    private void postFailed(final int errorCode, final String errorMsg) {
        AppExecutors.mainThread().execute(new Runnable() { //主线程执行
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    private void postOnStart() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onStart();
                }
            }
        });
    }

    private void postPaused() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onPaused();
                }
            }
        });
    }

    private void postProgress(final int progress, final long downSize) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onProgress(progress, downSize);
                }
            }
        });
    }

    private final Runnable mRestartRunnable = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    /**
     * A restart is queued only while progress is below 100, and pause() can remove it before it
     * runs.
     */
    private void postReStart() {
        if (mProgress < 100) {
            AppExecutors.mainThread().execute(mRestartRunnable, 10000);
        }
    }

    /**
     * With the default maximum of 3, three failing responses queue restarts and the fourth reports
     * failure 1006.
     */
    private void postReStartOrFail() {
        if (mCurrentRetryStart < mRetryStartMaxCount) {
            mCurrentRetryStart++;
            postReStart();
        } else {
            final String errorMsg = "Maximum number of retries exceeded";
            postFailed(1006, errorMsg);
        }
    }

    private void postSuccess() {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : mListeners) {
                    listener.onSuccess();
                }
            }
        });
    }

    @Override
    public void addListener(final Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void cancel() {
        // Only sets a flag read by the copy loop; if set while idle, the next run stops after its
        // first chunk.
        mIsCanceled = true;
    }

    @Override
    public void clearAllListener() {
        mListeners.clear();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DownloaderImpl that = (DownloaderImpl) object;
        // Equality and hashCode both use only the URL, matching the DAO, which is also keyed by
        // URL.
        return mUrl.equals(that.mUrl);
    }

    @Override
    public int getAverageSpeedKbps() {
        // Bytes times 8 divided by milliseconds gives kilobits per second; 500000 bytes in 2000 ms
        // gives 2000.
        if (getTakeTimeMs() == 0) {
            return 0;
        }

        return (int) (mFileLength * 8 / getTakeTimeMs());
    }

    @Override
    public long getCurrentSize() {
        return mCurrentSize;
    }

    @Override
    public Bundle getExtend() {
        return mExtend;
    }

    @Override
    public String getFileUrl() {
        return mUrl;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public String getName() {
        return mFileName;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public int getProgress() {
        return mProgress;
    }

    @Override
    public int getRealSpeedKbps() {
        // Returns 0 when idle instead of the last measured speed.
        if (!mIsRunning.get()) {
            return 0;
        }
        return mSpeedStat.getKbps();
    }

    @Override
    public long getTakeTimeMs() {
        return mSpeedStat.getTakeTimeMs();
    }

    @Override
    public long getTotalSize() {
        return mTotalSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUrl);
    }

    /**
     * With MD5 checking enabled only the file at mPath is hashed; otherwise a finished DB row and
     * an existing file at its stored path or at mPath are required.
     */
    @Override
    public boolean isDownloadFinished() {
        boolean isFinished;

        if (mCheckMd5Enable) {
            String fileMd5 = FileUtil.getFileMD5(mPath);
            isFinished = TextUtils.equals(fileMd5, md5);
        } else {
            ensureDaoReady();

            DownloadBean bean = mDownloadDao.get(mUrl);
            String path = bean != null && !TextUtils.isEmpty(bean.data1) ? bean.data1 : mPath;
            File f = new File(path);
            VIULogger.water(3, TAG, "isDownloadFinished, bean=" + bean + ", file["+ path + "] is exist=" + f.exists());
            isFinished = bean != null && bean.finished > 0 && f.exists();
        }
        return isFinished;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning.get();
    }

    @Override
    public void openCheckMd5(boolean openCheckMd5) {
        mCheckMd5Enable = openCheckMd5;
    }

    @Override
    public void openSuffixMode(boolean isSuffixMode, String suffixStr) {
        this.isSuffixMode = isSuffixMode;
        this.mSuffixStr = suffixStr;
    }

    @Override
    public void pause() {
        VIULogger.water(3, TAG, "pause");
        // Besides stopping the copy loop at its next chunk, this drops any queued restart.
        mIsPaused = true;
        AppExecutors.mainThread().cancel(mRestartRunnable);
    }

    @Override
    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setDownloaderAdditionalAction(DownloaderAdditionalAction action) {
        mDownloaderAdditionalAction = action;
    }

    @Override
    public void setExtend(Bundle extend) {
        mExtend = extend;
    }

    @Override
    public void setRetryStartMaxCount(int count) {
        mRetryStartMaxCount = count;
    }

    public void setSpeedLimit(SpeedLimit speedLimit) {
        // Consulted once per chunk in the copy loop of every run.
        this.mSpeedLimit = speedLimit;
    }

}
