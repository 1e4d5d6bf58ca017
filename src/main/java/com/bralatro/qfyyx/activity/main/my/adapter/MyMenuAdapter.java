/*
 * Binds a list of MyMenuItem entries to rows of the item_my_menu layout, setting each row's label
 * text and icon image. It holds no state beyond the list handed to the base adapter.
 */
package com.bralatro.qfyyx.activity.main.my.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.my.bean.MyMenuItem;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyMenuAdapter extends BaseRecyclerAdapter<MyMenuItem> {

    public MyMenuAdapter(List<MyMenuItem> bindingBeanList) {
        super(LayoutIds.item_my_menu, bindingBeanList);
    }

    @Override
    public void convert(BaseViewHolder helper, MyMenuItem item) {
        helper.setText(ViewIds.tv_label, item.label);
        // iconRes is used directly as a drawable resource ID, so it must name a real resource.
        helper.setImageResource(ViewIds.iv_icon, item.iconRes);
    }
}
