/*
 * Callback contract from ChatPresenter back to the chat screen, with a single method reporting the
 * send outcome together with the message and the latest chats.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.chat;

import com.bralatro.qfyyx.activity.team.bean.ChatInfo;
import com.bralatro.qfyyx.base.LoadableView;

import java.util.List;

public interface ChatSendView extends LoadableView {

    /**
     * 发送回调
     *
     * @param success 是否成功
     * @param chats   返回的最新聊天数据
     */
    void onSendResult(boolean success, String msg, List<ChatInfo> chats);
}
