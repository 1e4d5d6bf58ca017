package com.bralatro.qfyyx.utils;

import android.view.View;

/**
 * 通用防抖点击监听器
 *
 * 防止短时间内重复触发点击事件
 * 默认间隔1000ms，可自定义
 *
 * 使用方式（子类实现 onDebouncedClick 而非 onClick）：
 * <pre>
 * btn_submit.setOnClickListener(new DebouncedClickListener() {
 *     @Override
 *     public void onDebouncedClick(View v) {
 *         // 实际点击处理逻辑
 *     }
 * });
 * </pre>
 *
 * 如需自定义间隔时间：
 * <pre>
 * btn_send.setOnClickListener(new DebouncedClickListener(1500) {
 *     @Override
 *     public void onDebouncedClick(View v) {
 *         // 1.5秒内只触发一次
 *     }
 * });
 * </pre>
 *
 * 防抖间隔说明：
 * - 间隔时间内再次触发点击事件将被忽略
 * - 间隔结束后才允许下次触发
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /** 默认防抖间隔：1秒 */
    private static final long DEFAULT_DEBOUNCE_INTERVAL = 1000;

    /** 上次点击时间戳 */
    private long lastClickTime = 0;

    /** 防抖时间间隔（毫秒） */
    private long debounceInterval;

    /**
     * 构造方法（使用默认间隔1000ms）
     */
    public DebouncedClickListener() {
        this(DEFAULT_DEBOUNCE_INTERVAL);
    }

    /**
     * 构造方法（自定义防抖间隔）
     *
     * @param debounceInterval 防抖时间间隔（毫秒）
     */
    public DebouncedClickListener(long debounceInterval) {
        this.debounceInterval = debounceInterval;
    }

    /**
     * 防抖点击回调（子类实现此方法而非 onClick）
     */
    public abstract void onDebouncedClick(View v);

    /**
     * The window starts at the last accepted click, and ignored clicks do not extend it. The test
     * is strict: with 1000 ms, a click at t passes, t+1000 is dropped and t+1001 passes.
     * lastClickTime starts at 0, so the first click passes.
     */
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;

        // 防抖：时间差大于设定间隔才允许点击
        if (timeDiff > debounceInterval) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }
}
