/*
 * Callback contract that TimeSkuPresenter uses to deliver the loaded packages to its fragment.
 */
package com.bralatro.qfyyx.activity.shop.child;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.SkuBean;

import java.util.List;

/**
 * TimeSkuFragment对应的View接口
 */
public interface TimeSkuView2 extends LoadableView {
    void onSkuLoaded(List<SkuBean> skus);
}
