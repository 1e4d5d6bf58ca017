/*
 * Keeps a view's bottom margin or bottom padding equal to its original value plus the system
 * window bottom inset plus an extra amount given in dp. Each method captures the base value once,
 * installs an OnApplyWindowInsetsListener that recomputes the sum on every insets dispatch, then
 * asks for insets to be applied.
 */
package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * 为视图添加底部外边距/内边距以避开系统窗口底部区域。
 */
public class WindowInsetsUtils {

    public static void applyBottomMarginInset(View root, int extraPadding) {
        if (root == null || !(root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // The base is read once here, so each dispatch adds the inset to the original margin and
        // not to an already enlarged one. Example: base 16 px, inset 48 px and 8 dp at density 2
        // give 16 + 48 + 16 = 80 px.
        final int baseBottom = params.bottomMargin;
        final int extraBottom = dpToPx(root.getContext(), extraPadding);
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            int inset = insets.getSystemWindowInsetBottom();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.bottomMargin = baseBottom + inset + extraBottom;
            v.setLayoutParams(lp);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // requestApplyInsets starts a new dispatch, so the listener runs even if insets were
        // delivered before it was set.
        root.requestApplyInsets();
    }

    public static void applyBottomPaddingInset(View root, int extraPadding) {
        if (root == null) {
            return;
        }
        final int basePadding = root.getPaddingBottom();
        final int extraBottom = dpToPx(root.getContext(), extraPadding);
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            int inset = insets.getSystemWindowInsetBottom();
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), basePadding + inset + extraBottom);
            return insets;
        });
        root.requestApplyInsets();
    }

    private static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; for example, 5 dp at density 2.625 is 13.125, which becomes
        // 13 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private WindowInsetsUtils() {
    }
}
