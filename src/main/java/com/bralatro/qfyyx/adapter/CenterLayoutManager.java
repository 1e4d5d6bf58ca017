/*
 * Horizontal linear layout manager whose smooth scrolls end with the target item centered in the
 * RecyclerView rather than just brought into view. smoothScrollToPosition builds a scroller that
 * combines the centering offset from CenterSmoothScroller with a fixed per-pixel speed.
 */
package com.bralatro.qfyyx.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动到目标位置并居中显示
 */
public class CenterLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 100f; // 数值越大移动越慢

    public CenterLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 440 dpi this is 100 / 440 ≈ 0.227, so a 1000 px
                // scroll takes about 227 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box center minus view center: with a box of 0..1000 and a view at 1200..1400, this
            // is 500 - 1300 = -800, which moves the item 800 px toward the start.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

}
