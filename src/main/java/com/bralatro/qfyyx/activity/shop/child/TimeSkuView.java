/*
 * Declares the view contract for a timed SKU list: a loadable view that receives SkuBean lists.
 */
package com.bralatro.qfyyx.activity.shop.child;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.SkuBean;

import java.util.List;

public interface TimeSkuView extends LoadableView {

    void showSkuList(List<SkuBean> skuList);

}
