package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bralatro.qfyyx.MVPApp;

public class ImageLoader {

    private static Context context;
    private static f3.f_2 requestOptions;

    public static f3.f_2 buildOptions() {
        return new f3.f_2()
                .d()
                .c0(false)
                .g(p2.j_2.a);
    }

    private static f3.f_2 buildOptionsForView(ImageView view) {
        f3.f_2 options = buildOptions();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            options = options.T(width, height);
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
        ImageView image = (ImageView) view;
        com.bumptech.glide.b_2.t(MVPApp.getInstance())
                .s(url)
                .a(buildOptionsForView(image))
                .t0(image);
    }


    /**
     * 加载调整大小的图片
     * 通过 ?x-oss-process=image/resize,h_xxx 按高度缩放
     */
    public static void loadResizedImage(View view, String url, int targetSideLength) {
        ImageView image = (ImageView) view;
        String resizedUrl = url + "?x-oss-process=image/resize,h_" + targetSideLength;
        com.bumptech.glide.b_2.t(MVPApp.getInstance())
                .s(resizedUrl)
                .a(buildOptions())
                .t0(image);
    }

    /**
     * 按控件宽高加载图片，并将 cornerRadius 作为附加选项传入
     */
    public static void loadTransformedImage(View view, String url, int cornerRadius) {
        ImageView image = (ImageView) view;

        com.bumptech.glide.b_2.t(MVPApp.getInstance())
                .s(url)
                .a(buildOptionsForView(image).U(cornerRadius))
                .t0(image);
    }


    public static String nullToEmpty(String v) {
        return v == null ? "" : v;
    }

    public static void setVisible(boolean visible, View... views) {
        for (View v : views)
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private ImageLoader() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
