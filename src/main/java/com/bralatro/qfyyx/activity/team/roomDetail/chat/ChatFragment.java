/*
 * Chat tab of a room detail screen: the user types a message, the send click checks it, blocks
 * further sends and calls ChatPresenter.sendChat, and the outcome returns through onSendResult,
 * which unblocks sending, clears the input and replaces the visible list with the chats the server
 * returned. The chat list is shared by reference with ChatMsgAdapter, so every refresh mutates it
 * in place and then notifies the adapter. setRoomId must be called before a send, or the request
 * carries the default room id 0.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ChatFragmentBinding;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.team.bean.ChatInfo;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.store.Store;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment<ChatFragmentBinding> implements ChatSendView {

    private int roomId;

    /**
     * Same instance the adapter reads from, so it is only cleared and refilled, never reassigned.
     */
    private final List<ChatInfo> chatList = new ArrayList<>();
    private ChatMsgAdapter chatAdapter;
    private ChatPresenter mPresenter;

    /**
     * True while a send request is in flight; set by onSendClick and reset only in onSendResult.
     */
    private boolean isSendingChat = false;

    @Override
    protected ChatFragmentBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return ChatFragmentBinding.inflate(inflater, container, false);
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void showChats(List<ChatInfo> data) {
        // A failed send passes a null list, which lands here and leaves the current chats
        // untouched.
        if (mBinding == null || data == null) {
            return;
        }
        chatList.clear();
        chatList.addAll(data);
        chatAdapter.notifyDataSetChanged();
        mBinding.tvChatEmpty.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
        if (!chatList.isEmpty()) {
            // Jumps to the last item, the newest message, e.g. position 9 for ten chats.
            mBinding.rvChat.scrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    public void onSendResult(boolean success, String msg, List<ChatInfo> chats) {
        // Reset on both outcomes; ChatPresenter's onError also arrives here with success false, so
        // a network failure unblocks sending too.
        isSendingChat = false;
        if (success) {
            mBinding.etChat.setText("");
            showChats(chats);
        } else ToastUtils.showError(msg);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new ChatPresenter(this);
        // Falls back to member id 0 when no login bean is stored.
        long myMemberId = Store.getLoginInfo().loginBean != null ? Store.getLoginInfo().loginBean.memberId : 0;
        chatAdapter = new ChatMsgAdapter(chatList, myMemberId);
        mBinding.rvChat.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvChat.setAdapter(chatAdapter);
    }

    @Override
    public void initListeners() {
        mBinding.btnSend.setOnClickListener(this::onSendClick);
    }

    private void onSendClick(View v) {
        if (isSendingChat) {
            return;
        }
        // Trimmed first, so a whitespace-only message is rejected with a warning toast and no
        // request is sent.
        String content = mBinding.etChat.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWarning("不可发送空内容");
            return;
        }
        isSendingChat = true;
        mPresenter.sendChat(roomId, content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }
}
