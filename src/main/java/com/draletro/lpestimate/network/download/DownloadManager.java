/*
 * Keeps one process-wide registry of download tasks keyed by URL, so repeated requests for the
 * same URL get back the same Downloader, and every task created here shares a single RateLimiter.
 */
package com.draletro.lpestimate.network.download;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;
    private Map<String, Downloader> tasks = new LinkedHashMap<String, Downloader>();
    private RateLimiter rateLimiter = new RateLimiter();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private DownloadManager() {
    }

    /**
     * A call with a URL already in the map returns the existing task unchanged and ignores the new
     * directory, file name and name.
     */
    public Downloader createTask(String url, String loadDirectory, String fileName, String name) {
        Downloader downloader = tasks.get(url);
        if (downloader == null) {
            downloader = new DownloaderImpl(name, url, loadDirectory, fileName);
            ((DownloaderImpl) downloader).setRateLimiter(rateLimiter);
            tasks.put(url, downloader);
        }
        return tasks.get(url);
    }
}
