/*
 * Shows or hides the soft keyboard through the system InputMethodManager; both methods do nothing
 * for a null view.
 */
package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类
 *
 * 功能：
 * - hideKeyboard：隐藏键盘
 * - showKeyboard：显示键盘
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     *
     * @param context 上下文对象
     * @param view    当前焦点视图（通常是输入框）
     */
    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any attached view in the same window hides
            // the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param context 上下文对象
     * @param view    要获取焦点的视图（通常是输入框）
     */
    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput expects the view that currently has
            // focus. SHOW_IMPLICIT marks the request as not made explicitly by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
