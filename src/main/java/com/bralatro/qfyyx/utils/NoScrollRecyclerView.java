/*
 * RecyclerView that refuses vertical scrolling and drops MOVE touch events. It has an optional
 * height cap in dp, applied after the normal measure pass. setMaxHeightDp stores the cap and
 * requests a layout so that onMeasure applies it.
 */
package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不可滚动的 RecyclerView。
 *
 * 支持可选的 maxHeightDp：传入 > 0 时，如果测量高度超过最大值，会把
 * 最终高度限制为该值。
 */
public class NoScrollRecyclerView extends RecyclerView {

    /** 可选的最大高度（dp），<=0 表示无限制 */
    private int maxHeightDp = 0;

    /**
     * Only the two-argument constructor is declared, which is the one layout inflation uses.
     */
    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // 禁用垂直滚动
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // 丢弃 MOVE 事件，其余事件正常分发
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning false for MOVE keeps the gesture from reaching child views and the
            // RecyclerView's own scroll handling. DOWN and UP still pass through, so taps on items
            // work.
            return false;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // 可选的上限：cap 到 maxHeightDp（若已设置）
        int maxPx = maxHeightDp > 0
                ? (int) (maxHeightDp * getResources().getDisplayMetrics().density + 0.5f)
                : Integer.MAX_VALUE;

        int measuredH = getMeasuredHeight();
        if (measuredH > maxPx) {
            // Only the height is replaced and the width from super.onMeasure is kept; a height at
            // or below the cap is left alone.
            setMeasuredDimension(getMeasuredWidth(), maxPx);
        }
    }

    /** 设置最大高度（dp）。传 0 表示不限制，测量时 cap 到此值以内。 */
    public void setMaxHeightDp(int dp) {
        this.maxHeightDp = dp;
        requestLayout();
    }
}
