/*
 * Declares what the VIP page must do: show a loaded SkuBean list, plus loadable-view behaviour.
 */
package com.bralatro.qfyyx.activity.shop.child;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.SkuBean;

import java.util.List;

public interface VipSkuView extends LoadableView {

    void showSkuList(List<SkuBean> skuList);

}
