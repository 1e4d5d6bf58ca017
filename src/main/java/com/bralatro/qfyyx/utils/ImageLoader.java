/*
 * Wraps Glide loads into ImageViews with shared request options. Images are sized either to the
 * view's measured bounds or through an object-storage resize parameter appended to the URL. Loads
 * are started with the application instance from MVPApp, so they are tied to the application
 * lifecycle instead of the view's. The class also holds a few small null and visibility helpers.
 */
package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bralatro.qfyyx.MVPApp;

public class ImageLoader {

    private static Context context;
    private static com.bumptech.glide.request.RequestOptions requestOptions;

    /**
     * Every load builds on these settings; disk caching ALL keeps both the source data and the
     * transformed result on disk.
     */
    public static com.bumptech.glide.request.RequestOptions buildOptions() {
        return new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

    private static com.bumptech.glide.request.RequestOptions buildOptionsForView(ImageView view) {
        com.bumptech.glide.request.RequestOptions options = buildOptions();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Measured sizes are 0 before the first layout pass, so the override is applied only when
        // both sides are positive. Otherwise Glide works out the size from the target itself.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }


    public static void init(Context context) {
        ImageLoader.context = context.getApplicationContext();
    }

    /**
     * 加载图片，控件已测量时按控件宽高加载
     */
    public static void loadImage(View view, String url) {
        // The view must be an ImageView, or this cast throws ClassCastException.
        ImageView image = (ImageView) view;
        com.bumptech.glide.Glide.with(MVPApp.getInstance())
                .load(url)
                .apply(buildOptionsForView(image))
                .into(image);
    }


    /**
     * 给图片地址加上按高度缩放的参数，地址已带参数时用 & 连接
     */
    public static String resizedUrl(String url, int targetSideLength) {
        // For url a.jpg and 200 this gives a.jpg?x-oss-process=image/resize,h_200; for a.jpg?v=1
        // the parameter is joined with & instead.
        return url + (url != null && url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + targetSideLength;
    }

    /**
     * 加载调整大小的图片
     * 通过 ?x-oss-process=image/resize,h_xxx 按高度缩放
     */
    public static void loadResizedImage(View view, String url, int targetSideLength) {
        ImageView image = (ImageView) view;
        // No size override is applied here; the scaling is requested from the server through the
        // URL parameter.
        com.bumptech.glide.Glide.with(MVPApp.getInstance())
                .load(resizedUrl(url, targetSideLength))
                .apply(buildOptions())
                .into(image);
    }

    /**
     * 按控件宽高加载图片，加载前显示 placeholderResId 占位图
     */
    public static void loadTransformedImage(View view, String url, int placeholderResId) {
        ImageView image = (ImageView) view;

        com.bumptech.glide.Glide.with(MVPApp.getInstance())
                .load(url)
                .apply(buildOptionsForView(image).placeholder(placeholderResId))
                .into(image);
    }


    public static String nullToEmpty(String v) {
        return v == null ? "" : v;
    }

    /**
     * GONE also removes the views from layout, unlike INVISIBLE.
     */
    public static void setVisible(boolean visible, View... views) {
        for (View v : views)
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private ImageLoader() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
