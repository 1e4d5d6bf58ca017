/*
 * Hosts exactly one child that is measured at its natural width, while this view itself takes the
 * width given by its parent. onLayout places the child centred when it fits. When it is wider, the
 * child is right-aligned and shifted right by scrollOffsetX, which the touch handlers change.
 * scrollOffsetX is kept between 0 and contentWidth minus the view width; it is reclamped whenever
 * the measured content width changes. Scrolling never uses View scrolling; it moves the child by
 * calling requestLayout.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.privilin.hmcp.utils.LogUtils;

/**
 * 右对齐的水平滚动容器
 * 当内容宽度小于容器宽度时，内容居中
 * 当内容宽度大于容器宽度时，内容保持右对齐并可滚动查看
 */
public class RightAlignHorizontalScrollView extends ViewGroup {
    private static final String TAG = "RightAlignHSV";

    // 滚动相关
    private int scrollOffsetX = 0;      // 当前滚动偏移
    private int contentWidth = 0;       // 内容总宽度
    private int touchSlop;              // 触摸滑动阈值
    private float lastX;                // 上次触摸 X 坐标
    private float downX;                // 按下时的 X 坐标
    private boolean isScrolling = false; // 是否正在滚动
    private int lastMeasuredContentWidth = 0; // 上次测量的内容宽度（用于检测内容是否变化）
    
    // 对齐方式常量
    public static final int ALIGN_START = 0;  // 左对齐
    public static final int ALIGN_CENTER = 1; // 居中对齐
    public static final int ALIGN_END = 2;   // 右对齐

    public RightAlignHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public RightAlignHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        lastMeasuredContentWidth = 0; // 初始化为0，确保第一次测量时会检测到变化
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 1) {
            LogUtils.e(TAG, "RightAlignHorizontalScrollView 只能有一个 child");
            // A measured size is required; with width 0, onLayout places no child either.
            setMeasuredDimension(0, 0);
            return;
        }

        View child = getChildAt(0);

        // 让 child 根据自身内容决定大小，不强制填满父布局
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childHeightMeasureSpec = heightMeasureSpec;

        // measureChild combines these specs with this view's padding and the child's layout
        // params, so with an UNSPECIFIED width the child reports its content width.
        measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);

        // 保存内容总宽度
        contentWidth = child.getMeasuredWidth();

        // 容器宽度：固定为父布局的宽度，不受内容变化影响
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        
        // The width comes from the parent spec's size, whatever its mode; the height follows the
        // child.
        setMeasuredDimension(parentWidth, child.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);

        // 直接使用容器宽度
        int viewportWidth = getWidth();
        if (viewportWidth <= 0) {
            return;
        }

        // 检查内容宽度是否变化（通过比较上次和当前的contentWidth）
        if (lastMeasuredContentWidth != contentWidth) {
            // 内容宽度变化了，需要检查滚动位置
            adjustScrollOffset();
            lastMeasuredContentWidth = contentWidth;
        }

        int childLeft;

        // 根据内容宽度和容器宽度的关系，决定对齐方式
        if (contentWidth <= viewportWidth) {
            // 内容宽度小于容器宽度，内容居中，不滚动
            // 重置滚动偏移
            scrollOffsetX = 0;
            // 居中计算：(容器宽度 - 内容宽度) / 2
            childLeft = (viewportWidth - contentWidth) / 2;
            LogUtils.d(TAG, " 内容居中: contentWidth=" + contentWidth + ", viewportWidth=" + viewportWidth);
        } else {
            // 内容宽度大于容器宽度，内容右对齐并可滚动
            // 右对齐基础位置：容器宽度 - 内容宽度
            // 所以：childLeft = 右对齐位置 + scrollOffsetX
            // scrollOffsetX = 0 时，显示最右侧内容（右对齐）
            // scrollOffsetX = maxScroll 时，显示最左侧内容（左对齐）
            // 当 scrollOffsetX 增加时，childLeft 增加，内容向右移动，显示更左侧的内容
            int rightAlignX = viewportWidth - contentWidth;
            // Example: a viewport of 1000 and content of 1500 gives rightAlignX -500. Offset 0
            // places the child at -500..1000, showing its right end; offset 500 places it at
            // 0..1500, showing its left end.
            childLeft = rightAlignX + scrollOffsetX;
            LogUtils.d(TAG, "内容右对齐可滚动: contentWidth=" + contentWidth + ", viewportWidth=" + viewportWidth + ", scrollOffsetX=" + scrollOffsetX);
        }

        // 布局子视图
        child.layout(
                childLeft,
                0,
                childLeft + contentWidth,
                child.getMeasuredHeight()
        );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (Math.max(0, contentWidth - getWidth()) <= 0) return false; // 内容不可滑动则不拦截

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is recorded but not intercepted, so the child still receives it.
                downX = lastX = ev.getX();
                isScrolling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                // Horizontal travel beyond touchSlop starts a drag. lastX is reset here so that
                // the first scroll delta is measured from this point and does not jump by the slop
                // distance.
                if (Math.abs(moveX - downX) > touchSlop && !isScrolling) {
                    isScrolling = true;
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isScrolling = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Returning true on down keeps the following move events coming here when no child
                // consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right gives a positive dx, which raises the offset, moves the
                // content right and reveals more of its left side.
                float dx = event.getX() - lastX;
                lastX = event.getX();
                scrollByInternal((int) dx); // 使用内部自实现滚动逻辑
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isScrolling = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 自实现滚动（不使用 scrollTo/scrollBy 的 View 坐标逻辑）
    private boolean scrollByInternal(int dx) {
        if (dx == 0) return false;

        int maxX = Math.max(0, contentWidth - getWidth());
        if (maxX <= 0) return false; // 不可滚动

        int old = scrollOffsetX;
        scrollOffsetX += dx;
        // Clamps to [0, maxX]. Example: maxX 500, offset 480 and dx 50 give 530, which is cut to
        // 500.
        scrollOffsetX = Math.max(0, Math.min(scrollOffsetX, maxX));

        boolean changed = scrollOffsetX != old;
        if (changed) {
            // 仅请求重新布局；布局内会根据 scrollOffsetX 重新放置 child
            requestLayout();
        }
        return changed;
    }
    
    /**
     * 当内容宽度变化时，调整滚动位置，确保滚动位置在有效范围内
     */
    private void adjustScrollOffset() {
        // Before the first layout the width is 0 and nothing is clamped. onLayout also returns
        // early then, so lastMeasuredContentWidth keeps its old value and the check runs again on
        // the next layout.
        int viewportWidth = getWidth();
        if (viewportWidth <= 0) {
            return;
        }
        
        int maxScroll = Math.max(0, contentWidth - viewportWidth);
        if (scrollOffsetX > maxScroll) {
            // 当前滚动位置超出最大滚动范围，调整到最大位置（左对齐）
            scrollOffsetX = maxScroll;
            LogUtils.d(TAG, "调整滚动位置: scrollOffsetX=" + scrollOffsetX + ", maxScroll=" + maxScroll);
        }
    }
    
    /**
     * 通知内容宽度已变化，需要更新滚动位置
     * 应在内容布局更新后调用
     */
    public void notifyContentChanged() {
        // requestLayout reruns onMeasure, which refreshes contentWidth, and onLayout then reclamps
        // the offset against it.
        requestLayout();
    }

}
