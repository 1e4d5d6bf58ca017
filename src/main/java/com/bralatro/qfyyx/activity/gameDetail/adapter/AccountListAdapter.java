/*
 * Binds each AccountBean into an item_account_list row: the remark as the name, the account with a
 * label prefix, and a fixed masked string in place of the password.
 */
package com.bralatro.qfyyx.activity.gameDetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

/**
 * 账号列表适配器
 */
public class AccountListAdapter extends BaseRecyclerAdapter<AccountBean> {

    public AccountListAdapter(List<AccountBean> data) {
        super(LayoutIds.item_account_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AccountBean item) {
        holder.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.remark));
        holder.setText(ViewIds.tv_account, "账号：" + ImageLoader.nullToEmpty(item.account));
        holder.setText(ViewIds.tv_pwd, "密码：**********");
        // setGone ties the check mark's visibility to item.selected.
        holder.setGone(ViewIds.iv_check, item.selected);
        // Taps on the edit icon are reported as child clicks to the adapter's item-child click
        // listener.
        holder.addOnClickListener(ViewIds.iv_edit);
    }
}
