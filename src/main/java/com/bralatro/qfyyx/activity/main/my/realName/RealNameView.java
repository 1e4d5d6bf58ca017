/*
 * Callback that RealNamePresenter invokes when the server accepts a submission.
 */
package com.bralatro.qfyyx.activity.main.my.realName;

import com.bralatro.qfyyx.base.LoadableView;

// ==================== MVP 接口定义 ====================

public interface RealNameView extends LoadableView {

    void onRealNameSuccess();
}
