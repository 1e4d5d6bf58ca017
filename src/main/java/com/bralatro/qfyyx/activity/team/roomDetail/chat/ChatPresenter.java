/*
 * Sends one chat message to a room and hands back the chat list the server returns. It builds a
 * RequestBean with the room id as a string plus the content, calls sendRoomChat on the IO
 * scheduler and delivers on the main thread, then passes the success flag, message and data to
 * ChatSendView.onSendResult. Network errors become a failure with a fixed message and a null list.
 * The subscription is registered with addSubscription on the SubscriptionManager base, which the
 * fragment's clear call acts on.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.chat;

import com.bralatro.qfyyx.activity.team.bean.ChatInfo;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPresenter extends SubscriptionManager {

    private ChatSendView mView;

    public ChatPresenter(ChatSendView view) {
        mView = view;
    }

    public void sendChat(int roomId, String content) {
        RequestBean bean = new RequestBean();
        bean.roomId = String.valueOf(roomId);
        bean.content = content;
        Subscription subscription = RetrofitClient.getApiService().sendRoomChat(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<ChatInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list is passed here, which ChatFragment.showChats ignores, so the
                        // visible chats stay as they were.
                        mView.onSendResult(false, "网络异常", null);
                    }

                    @Override
                    public void onNext(ApiResult<List<ChatInfo>> result) {
                        // The data list is what the fragment puts in place of its whole chat list
                        // on success.
                        mView.onSendResult(result.isSuccess(), result.msg, result.data);
                    }
                });
        addSubscription(subscription);
    }
}
