/*
 * Makes a view draggable inside its parent by changing its translationX/Y. A 10-pixel slop tells a
 * tap from a drag, and on release the view is animated to an edge chosen by one of three modes.
 * enableEdgeAdhesion installs a touch listener that records the touch point and the translation at
 * ACTION_DOWN, moves the view on ACTION_MOVE once dragging, and on ACTION_UP either calls
 * performClick or hands off to adhereToEdge. Layout left and top never change; every position is
 * an offset added to them.
 */
package com.bralatro.qfyyx.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class FloatDragHelper {

    private FloatDragHelper() {}

    /** 拖动/触摸手势判定 slop，超过此距离视为拖动而非点击 */
    private static final float MOVE_SLOP = 10f;

    // ═══════════════════════════════════════════════════════════════════════
    //  边缘吸附方向常量
    // ═══════════════════════════════════════════════════════════════════════

    /** 吸附到顶边：X 不变，Y 移到距顶 marginY */
    public static final int ADHERE_TOP = 1;

    /** 吸附到右侧：X 固定为右缘 parentW - w - marginX；Y 按视觉上/下半区择就近上下 marginY */
    public static final int ADHERE_RIGHT = 2;

    /** 吸附到左右（就近）：X 按中心点贴近左/右缘各留 marginX；Y 不变 */
    public static final int ADHERE_LEFT_RIGHT = 3;

    /**
     * 用动画吸附到指定目标位置，用于 onTouch 的 ACTION_UP 路径。
     *
     * @param v       使用 translationX/Y 的可拖动 View
     * @param mode    ADHERE_TOP / ADHERE_RIGHT / ADHERE_LEFT_RIGHT
     * @param marginX 吸附后距左右缘的留白（像素）
     * @param marginY 吸附后距上下缘的留白（像素）
     */
    private static void adhereToEdge(View v, int mode, int marginX, int marginY) {
        // The cast assumes the parent is a ViewGroup. A detached view has no parent and stays
        // where it is.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent == null) return;
        int parentW = parent.getWidth();
        int parentH = parent.getHeight();

        // 视觉坐标 = layoutPos + translationXY
        float visualLeft = v.getLeft() + v.getTranslationX();
        float visualTop  = v.getTop()  + v.getTranslationY();

        // The targets start at the current translation, so an unknown mode animates to where the
        // view already is.
        float targetTx = v.getTranslationX();
        float targetTy = v.getTranslationY();

        switch (mode) {
            case ADHERE_TOP: {
                // 吸 y 到顶边；x 保持不变。计算目标 translationY 让 top = marginY
                targetTy = marginY - v.getTop();
                targetTx = v.getTranslationX();
                break;
            }
            case ADHERE_RIGHT: {
                // x 固定在右缘：right = parentW - marginX → translationX 推到这里
                targetTx = parentW - v.getWidth() - marginX - v.getLeft();
                // y：按视觉上/下半区择就近上下
                float visualCenterY = visualTop + v.getHeight() / 2f;
                // This uses the visual centre, which includes the current translation. Example:
                // parentH 2000, visualTop 1200 and height 200 give a centre of 1300, which is not
                // below 1000, so the view goes to the bottom margin.
                targetTy = (visualCenterY < parentH / 2f)
                        ? (marginY - v.getTop())
                        : (parentH - v.getHeight() - marginY - v.getTop());
                break;
            }
            case ADHERE_LEFT_RIGHT: {
                // 按视觉中心 x 就近贴左/右缘
                float visualCenterX = visualLeft + v.getWidth() / 2f;
                // A centre lying exactly on parentW / 2 is not less than it, so the view goes to
                // the right edge.
                targetTx = (visualCenterX < parentW / 2f)
                        ? (marginX - v.getLeft())
                        : (parentW - v.getWidth() - marginX - v.getLeft());
                targetTy = v.getTranslationY();
                break;
            }
            default:
                break;
        }

        // The translations are animated over 200 ms rather than set at once.
        v.animate()
                .translationX(targetTx)
                .translationY(targetTy)
                .setDuration(200)
                .start();
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  enableEdgeAdhesion：setOnTouchListener 版本
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * 用 View.OnTouchListener 实现：拖动 + 松手吸附 + 区分点击/拖动（MOVE_SLOP）。
     * 点击判定 = 位移不超过 MOVE_SLOP，此时调用 performClick。
     *
     * @param v       可拖动 View，使用 translationX/Y
     * @param mode    ADHERE_TOP / ADHERE_RIGHT / ADHERE_LEFT_RIGHT
     * @param marginX 吸附距左右缘留白
     * @param marginY 吸附距上下缘留白
     */
    public static void enableEdgeAdhesion(final View v, final int mode,
                                          final int marginX, final int marginY) {
        v.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: raw screen coordinates and translation at ACTION_DOWN, whether
            // the slop has been crossed, and the parent size, which is -1 until it is first read.
            private float downRawX, downRawY;
            private float startTx, startTy;
            private boolean dragging;
            private int parentW = -1, parentH = -1;

            @Override
            public boolean onTouch(View view, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw coordinates are screen-based, so moving the view does not shift the
                        // reference point the way view-relative coordinates would.
                        downRawX = e.getRawX();
                        downRawY = e.getRawY();
                        startTx = view.getTranslationX();
                        startTy = view.getTranslationY();
                        dragging = false;
                        // The parent size is read once per gesture. Without a parent the earlier
                        // values stay, and clamping is skipped while they are not positive.
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parentW = parent.getWidth();
                            parentH = parent.getHeight();
                        }
                        // Returning true on ACTION_DOWN is what makes the MOVE and UP events of
                        // this gesture arrive here.
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float dx = e.getRawX() - downRawX;
                        float dy = e.getRawY() - downRawY;
                        // Once set, dragging stays true until the next ACTION_DOWN, so moving back
                        // within the slop still drags rather than clicks.
                        if (!dragging && (Math.abs(dx) > MOVE_SLOP || Math.abs(dy) > MOVE_SLOP)) {
                            dragging = true;
                        }
                        if (dragging) {
                            // The offset is added to the translation from ACTION_DOWN, not to the
                            // current one, so each MOVE sets an absolute position and errors do
                            // not add up.
                            float newTx = startTx + dx;
                            float newTy = startTy + dy;
                            // 边界夹紧：不超出父容器
                            if (parentW > 0) {
                                float minTx = -view.getLeft();
                                float maxTx = parentW - view.getLeft() - view.getWidth();
                                // Example: with left 50 and newTx -80, 50 - 80 is below 0, so
                                // newTx becomes -50 and the visual left sits at 0.
                                if (view.getLeft() + newTx < 0) newTx = minTx;
                                else if (view.getLeft() + newTx + view.getWidth() > parentW) newTx = maxTx;
                            }
                            if (parentH > 0) {
                                float minTy = -view.getTop();
                                float maxTy = parentH - view.getTop() - view.getHeight();
                                if (view.getTop() + newTy < 0) newTy = minTy;
                                else if (view.getTop() + newTy + view.getHeight() > parentH) newTy = maxTy;
                            }
                            view.setTranslationX(newTx);
                            view.setTranslationY(newTy);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // ACTION_CANCEL reaches the final return false, so a cancelled gesture
                        // neither clicks nor snaps to an edge.
                        if (!dragging) {
                            // 没超过 slop → 走点击语义
                            view.performClick();
                        } else {
                            adhereToEdge(view, mode, marginX, marginY);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

}
