/*
 * Process-wide registry that builds DownloaderImpl instances and attaches one shared SpeedLimit to
 * each, so setMaxSpeed caps the combined rate of every downloader it creates. Registered
 * downloaders live in two url-keyed maps, one ordinary and one external, which keep insertion
 * order, so the start and stop loops visit them oldest first. createDownloader builds a downloader
 * without storing it, so the bulk start and stop calls never reach it.
 */
package com.draletro.opensdk.download;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloaderManager {
    /**
     * volatile so the double-checked locking in get() publishes a fully constructed instance.
     */
    private static volatile DownloaderManager sInstance;
    private final Map<String, Downloader> mDownloaderMap = new LinkedHashMap<>();
    private final Map<String, Downloader> mExternalMap = new LinkedHashMap<>();
    private final SpeedLimit mSpeedLimit = new SpeedLimit();

    public Downloader createDownloader(Context context, String md5, String url, String tag, String downloadDir, String ua) {
        DownloaderImpl downloader = new DownloaderImpl(context, downloadDir, md5, url, tag, ua);
        downloader.setSpeedLimit(mSpeedLimit);
        return downloader;
    }

    public Downloader createDownloader(Context context, String md5, String url, String tag, String downloadDir, String ua, long bufferTimeMs) {
        DownloaderImpl downloader = new DownloaderImpl(context, downloadDir, md5, url, tag, ua, bufferTimeMs);
        downloader.setSpeedLimit(mSpeedLimit);
        return downloader;
    }

    private DownloaderManager() {
    }

    public static DownloaderManager get() {
        if (sInstance == null) {
            synchronized (DownloaderManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloaderManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the map's live values view, so downloaders registered later appear in it too.
     */
    public Collection<Downloader> getAll() {
        return mDownloaderMap.values();
    }

    public Collection<Downloader> getExternalAll() {
        return mExternalMap.values();
    }

    /**
     * Reuses the entry for this url if one exists; the other arguments only matter when a new
     * downloader is built, so a repeat call with a different tag or directory gets the first one.
     */
    public Downloader getExternalDownloader(Context context, String md5, String url, String tag, String downloadDir, String ua) {
        if (mExternalMap.get(url) == null) {
            DownloaderImpl downloader = new DownloaderImpl(context, downloadDir, md5, url, tag, ua);
            downloader.setSpeedLimit(mSpeedLimit);
            mExternalMap.put(url, downloader);
        }
        return mExternalMap.get(url);
    }

    public Downloader getOrCreateDownloader(Context context, String md5, String url, String tag, String downloadDir, String ua) {
        if (mDownloaderMap.get(url) == null) {
            DownloaderImpl downloader = new DownloaderImpl(context, downloadDir, md5, url, tag, ua);
            downloader.setSpeedLimit(mSpeedLimit);
            mDownloaderMap.put(url, downloader);
        }
        return mDownloaderMap.get(url);
    }

    /**
     * Also clears the limiter's current window; a value of zero or less turns limiting off.
     */
    public void setMaxSpeed(int maxSpeed) {
        mSpeedLimit.setMaxLimit(maxSpeed);
    }

    public void startAll() {
        for (Downloader downloader : mDownloaderMap.values()) {
            downloader.start();
        }
    }

    public void startExternalAll() {
        for (Downloader downloader : mExternalMap.values()) {
            downloader.start();
        }
    }

    /**
     * Pauses without removing, so the downloaders stay in the map and startAll can start them
     * again.
     */
    public void stopAll() {
        for (Downloader downloader : mDownloaderMap.values()) {
            downloader.pause();
        }
    }

    public void stopExternalAll() {
        for (Downloader downloader : mExternalMap.values()) {
            downloader.pause();
        }
    }
}
