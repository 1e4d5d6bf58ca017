package com.bralatro.qfyyx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.bralatro.qfyyx.utils.FloatDragHelper;

/**
 * 首页可拖动的排队/游戏中悬浮球容器。FloatDragHelper does the dragging: the view follows the
 * finger inside its parent and snaps to the nearer left or right edge when released. Touches on
 * clickable children (cover, close button) stay clicks on those children.
 */
public class DraggableView extends FrameLayout {

    /** 吸附后距左右/上下缘的留白（dp） */
    private static final int EDGE_MARGIN_DP = 10;

    public DraggableView(Context context) {
        this(context, null);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EDGE_MARGIN_DP,
                getResources().getDisplayMetrics()));
        FloatDragHelper.enableEdgeAdhesion(this, FloatDragHelper.ADHERE_LEFT_RIGHT, margin, margin);
    }
}
