package com.bralatro.qfyyx.base;

/**
 * 带 Loading/Error 状态的 View 接口
 */
public interface LoadableView {
    /**
     * Loading and error hooks for a screen.
     */
    void showLoading();
    void hideLoading();
    void showError(Throwable error);
}
