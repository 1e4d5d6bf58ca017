/*
 * Three static helpers, each changing one thing on the activity's window or its content root. The
 * two that touch system UI flags read the decor view's current flags and change only their own
 * bits.
 */
package com.bralatro.qfyyx.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、根布局适配状态栏、状态栏文字颜色。BaseActivity 在 onCreate 开头调用。
 */
public class ScreenUtils2 {

    private ScreenUtils2() {}

    /** 状态栏透明，内容延伸到状态栏下方 */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the color is only drawn when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 根布局为状态栏留出空间。Only a root already set as content view is changed; before
     * setContentView there is none and nothing happens.
     */
    public static void setRootViewFitStatusBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** 状态栏文字为浅色（页面背景为深色） */
    public static void setStatusBarTextColor(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so earlier systems are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Clearing the light flag gives light icons. Other flags, such as the fullscreen
            // layout flags from setTranslucentStatus, stay set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
