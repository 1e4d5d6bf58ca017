// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.HmNetworkBitmapLoader (not served): only the members its SDK files call; OkHttp does the download.
package com.privilin.hmcp.virtual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads the pictures of virtual keys once per URL and keeps them in memory. */
public class HmNetworkBitmapLoader {
    private static final HmNetworkBitmapLoader INSTANCE = new HmNetworkBitmapLoader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Bitmap> cache = new HashMap<>();
    /** Listeners of the downloads under way, by URL. */
    private final Map<String, List<DownloadListener>> pending = new HashMap<>();

    public interface DownloadListener {
        void onDownloadComplete(String imageUrl, Bitmap networkBitmap);

        void onDownloadFailed(String imageUrl, String errorMsg);
    }

    public static HmNetworkBitmapLoader getInstance() {
        return INSTANCE;
    }

    /** The downloaded picture at that size, or null while it is not downloaded. */
    public synchronized Bitmap getBitmapSync(String url, int width, int height) {
        Bitmap bitmap = cache.get(url);
        return bitmap == null ? null : HmVirtualDeviceUtils.scaledBitmap(bitmap, width, height);
    }

    /** Tells the listener on the main thread when the picture has arrived, downloading it unless a download is under way. */
    public void addDownloadListener(Context context, String url, DownloadListener listener, int width, int height) {
        Bitmap cached;
        synchronized (this) {
            cached = cache.get(url);
            if (cached == null) {
                List<DownloadListener> listeners = pending.get(url);
                if (listeners != null) {
                    listeners.add(listener);
                    return;
                }
                listeners = new ArrayList<>();
                listeners.add(listener);
                pending.put(url, listeners);
            }
        }
        if (cached != null) {
            Bitmap bitmap = cached;
            mainHandler.post(() -> listener.onDownloadComplete(url, bitmap));
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            finish(url, null, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(url, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    Bitmap bitmap = response.isSuccessful() && body != null
                            ? BitmapFactory.decodeStream(body.byteStream()) : null;
                    finish(url, bitmap, bitmap == null ? "HTTP " + response.code() + ", no picture" : null);
                }
            }
        });
    }

    private void finish(String url, Bitmap bitmap, String error) {
        List<DownloadListener> listeners;
        synchronized (this) {
            listeners = pending.remove(url);
            if (bitmap != null) {
                cache.put(url, bitmap);
            }
        }
        if (listeners == null) {
            return;
        }
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners) {
                if (bitmap != null) {
                    listener.onDownloadComplete(url, bitmap);
                } else {
                    listener.onDownloadFailed(url, error);
                }
            }
        });
    }
}
