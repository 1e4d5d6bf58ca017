/*
 * Binds one chat row: the avatar is loaded through ImageLoader, or set to the placeholder drawable
 * when the sender has no header URL; nickname and content are shown with nulls turned into empty
 * text; and a badge marks messages whose sender id matches the current member id.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.bean.ChatInfo;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class ChatMsgAdapter extends BaseRecyclerAdapter<ChatInfo> {

    /**
     * Compared with each item's memberId to decide whether the "me" badge is visible.
     */
    private final long myMemberId;

    public ChatMsgAdapter(List<ChatInfo> data, long myMemberId) {
        super(LayoutIds.item_chat_msg, data);
        this.myMemberId = myMemberId;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatInfo item) {
        if (TextUtils.isEmpty(item.header)) {
            helper.setImageResource(ViewIds.iv_avatar, DrawableIds.avatar);
        } else {
            ImageLoader.loadTransformedImage(helper.getView(ViewIds.iv_avatar), item.header, DrawableIds.avatar);
        }
        helper.setText(ViewIds.tv_nickname, ImageLoader.nullToEmpty(item.nickname));
        helper.setText(ViewIds.tv_content, ImageLoader.nullToEmpty(item.content));
        helper.setVisible(ViewIds.tv_badge_me, item.memberId == myMemberId);
    }
}
