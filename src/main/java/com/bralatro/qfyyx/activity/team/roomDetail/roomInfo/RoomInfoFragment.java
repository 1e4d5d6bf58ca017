/*
 * Shows a room's header, status line, seat grid and an owner or member footer, sends owner actions
 * (edit, kick, start) through RoomInfoPresenter, and passes confirmed exit and dismiss choices to
 * a RoomInfoListener. Detail and status data arrive from outside through bindRoomDetail and
 * bindRoomStatus, and both end in refreshStatus, which redraws the status text and start button
 * and, via refreshMembers, rebuilds the seat list shared with RoomMemberAdapter. Presenter
 * callbacks patch the cached beans locally and redraw, without fetching anything again. roomId
 * must be set before any action, since every request is built from it.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.roomInfo;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.RoomInfoFragmentBinding;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomMember;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoFragment extends BaseFragment<RoomInfoFragmentBinding> implements RoomInfoView {

    /**
     * One shared marker added once per unfilled seat; RoomMemberAdapter renders anything that is
     * not a RoomMember as an empty seat, so the same instance can appear several times.
     */
    private static final Object EMPTY_SLOT = new Object();

    /**
     * 1 marks the current user as owner; any other value is treated as a plain member.
     */
    private int isOwner = 0;
    private int roomId;

    private ValueAnimator animator;

    private RoomStatusBean statusBean;
    private RoomDetailBean detailBean;
    private RoomInfoPresenter mPresenter;
    private RoomMemberAdapter memberAdapter;
    private RoomInfoListener listener;

    /**
     * Mixed list of RoomMember entries followed by EMPTY_SLOT markers, shared by reference with
     * memberAdapter.
     */
    private final List<Object> memberItems = new ArrayList<>();

    @Override
    protected RoomInfoFragmentBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return RoomInfoFragmentBinding.inflate(inflater, container, false);
    }

    public void setListener(RoomInfoListener listener) {
        this.listener = listener;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Kept until the view exists, which shows it from initData. Fills the header fields, switches
     * the footer by ownership, then redraws status and seats.
     */
    public void bindRoomDetail(RoomDetailBean bean, int isOwner) {
        if (bean == null) return;
        this.detailBean = bean;
        this.isOwner = isOwner;
        if (mBinding == null) return;

        ImageLoader.loadResizedImage(mBinding.ivRoomImg, bean.mainImg, 200);
        mBinding.ivLock.setVisibility(detailBean.hasPswd == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvRoomTitle.setText(ImageLoader.nullToEmpty(detailBean.title));
        mBinding.tvGameName.setText(ImageLoader.nullToEmpty(detailBean.gameName));
        mBinding.tvRoomId.setText("房间ID：" +detailBean.id);
        boolean showTutorial = !TextUtils.isEmpty(detailBean.teamTutorial);
        mBinding.llTutorial.setVisibility(showTutorial ? View.VISIBLE : View.GONE);
        if (showTutorial) mBinding.tvTutorialContent.setText(detailBean.teamTutorial);
        boolean showFooter = this.isOwner == 1;
        mBinding.llFooterOwner.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        mBinding.llFooterMember.setVisibility(showFooter ? View.GONE : View.VISIBLE);
        // The previous animator is cancelled so that repeated binds never leave several endless
        // animations scaling tvPreparing.
        if (animator != null) animator.cancel();
        animator = startPulseAnimation(mBinding.tvPreparing);
        refreshStatus();
    }

    public void bindRoomStatus(RoomStatusBean bean) {
        // Unlike bindRoomDetail, a status arriving before the view exists is dropped rather than
        // cached.
        if (mBinding == null || bean == null) return;
        this.statusBean = bean;
        refreshStatus();
    }

    @Override
    public void onEditResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showSuccess("修改成功");
            if (detailBean != null) {
                // detailBean.pswd already holds the value written by updateRoomInfo before the
                // request, so saving an empty password sets hasPswd to 0 and hides the lock icon.
                detailBean.hasPswd = TextUtils.isEmpty(detailBean.pswd) ? 0 : 1;
                mBinding.ivLock.setVisibility(detailBean.hasPswd == 1 ? View.VISIBLE : View.GONE);
            }
        } else ToastUtils.showError(msg);
    }

    @Override
    public void onKickResult(boolean success, String msg) {
        if (success) {
            // Only a toast; the seat grid is left as is until new status comes in through
            // bindRoomStatus.
            ToastUtils.showSuccess("已将用户移出房间");
        } else ToastUtils.showError(msg);
    }

    @Override
    public void onDismissResult(boolean success, String msg) {
        if (success) {
            if (statusBean != null) {
                // Moving to status 2 locally makes refreshStatus hide the edit icon, disable the
                // start button and show the waiting-for-confirmation label.
                statusBean.roomStatus = 2;
                refreshStatus();
            }
        } else ToastUtils.showError(msg);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new RoomInfoPresenter(this);
        long myMemberId = Store.getLoginInfo().loginBean != null ? Store.getLoginInfo().loginBean.memberId : 0;
        memberAdapter = new RoomMemberAdapter(memberItems, myMemberId);
        // Two seats per row.
        mBinding.rvMembers.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mBinding.rvMembers.setAdapter(memberAdapter);
        memberAdapter.setKickListener(this::onKickClick);
        // Replays detail data that was bound while the view did not exist yet.
        if (detailBean != null) bindRoomDetail(detailBean, isOwner);
    }

    public ValueAnimator startPulseAnimation(View view) {
        // Scale goes 1 to 1.2 and back over 600 ms and restarts forever, so the caller must keep
        // the returned animator and cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        animator.start();
        return animator;
    }

    @Override
    public void initListeners() {
        mBinding.ivCopy.setOnClickListener(this::onCopyClick);
        mBinding.ivEditRoom.setOnClickListener(this::onEditClick);
        mBinding.btnDismiss.setOnClickListener(this::onDismissClick);
        mBinding.btnStart.setOnClickListener(this::onStartClick);
        mBinding.btnExit.setOnClickListener(this::onExitClick);
    }

    // ========================== 业务方法 ==========================
    private void updateRoomInfo(String title, String pswd) {
        // detailBean is changed before the server replies; onEditResult then derives the lock
        // state from these values.
        detailBean.title = title;
        detailBean.pswd = pswd;
        mPresenter.updateRoom(roomId, title, pswd);
    }

    private void onEditClick(View view) {
        if (detailBean == null) {
            return;
        }
        RoomInfoEditDialog.showEditDialog(requireActivity(), detailBean.title, detailBean.pswd, this::updateRoomInfo);
    }

    private void onDismissConfirmed() {
        if (listener != null) listener.onDismiss();
    }

    private void onDismissClick(View view) {
        // The confirmation only notifies the listener; no request is made from this fragment.
        ConfirmDialog2.show(requireActivity(), "温馨提示", "您确定要解散本房间吗？解散后参与者也将被移出房间。",
                "取消", null, "确定", this::onDismissConfirmed
        );
    }

    private void onStartClick(View view) {
        // The start button goes through dismissRoom, whose result returns in onDismissResult.
        mPresenter.dismissRoom(roomId);
    }

    private void onExitConfirmed() {
        if (listener != null) {
            listener.onExit();
        }
    }

    private void onExitClick(View view) {
        ConfirmDialog2.show(requireActivity(), "温馨提示", "您确定要离开本房间吗？", "取消", null, "确定", this::onExitConfirmed);
    }

    private void copyRoomId() {
        if (detailBean == null) return;
        ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("roomId", String.valueOf(detailBean.id)));
            ToastUtils.showSuccess("复制成功");
        }
    }

// ========================== 成员列表 ==========================

    private void refreshMembers() {
        // Builds real members first, then pads with empty seats up to detailBean.num: for num 4
        // and currentNum 1 the list becomes one member and three EMPTY_SLOT markers. Math.max
        // keeps the padding at zero when currentNum exceeds num, and the padding is counted from
        // currentNum, not from the size of the members list.
        if (detailBean == null) return;
        memberItems.clear();
        if (statusBean != null && statusBean.members != null) {
            for (RoomMember m : statusBean.members) {
                memberItems.add(m);
            }
        }
        int currentNum = statusBean != null ? statusBean.currentNum : 0;
        int restSlots = Math.max(0, detailBean.num - currentNum);
        for (int i = 0; i < restSlots; i++) {
            memberItems.add(EMPTY_SLOT);
        }
        // Owner mode is set before the notify so that rebinding seats already sees whether kick
        // icons may show.
        memberAdapter.setOwnerMode(isOwner == 1);
        memberAdapter.notifyDataSetChanged();
    }

    private void refreshStatus() {
        // roomStatus 1=准备中，2=等待确认，其余=游戏中
        int roomStatus = statusBean != null ? statusBean.roomStatus : 1;
        int currentNum = statusBean != null ? statusBean.currentNum : 0;

        mBinding.ivEditRoom.setVisibility(isOwner == 1 && roomStatus == 1 ? View.VISIBLE : View.GONE);
        String statusText = roomStatus == 1 ? "游戏准备中…" : roomStatus == 2 ? "等待参与者确认…" : "游戏中…";
        mBinding.tvPreparing.setText(statusText);
        refreshMembers();

        // Only the owner footer's start button is updated; the member footer is left alone.
        if (isOwner == 1 && detailBean != null) {
            // For num 4 in status 1, four seated members enable the button at full opacity, while
            // three leave it disabled at half opacity.
            boolean canStart = roomStatus == 1 && currentNum >= detailBean.num;
            mBinding.btnStart.setEnabled(canStart);
            mBinding.btnStart.setText(roomStatus == 1 ? "开始游戏" : "等待参与者确认");
            mBinding.btnStart.setAlpha(canStart ? 1f : 0.5f);
        }
    }

// ========================== 踢人逻辑 ==========================

    private void kickMember(long memberId) {
        mPresenter.kickMember(roomId, memberId);
    }

    private void onKickClick(long memberId) {
        // The kick request is sent only after confirmation, with the memberId captured by the
        // lambda.
        ConfirmDialog2.show(requireActivity(), "温馨提示", "您确定要将该参与者移出房间吗？",
                "取消", null, "确定", () -> kickMember(memberId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.clear();
        }
        // Stops the endless animation with the view, and the null lets a later bindRoomDetail
        // start a fresh one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void onCopyClick(View v) {
        copyRoomId();
    }

    /**
     * Host callbacks fired after the exit and dismiss confirmation dialogs; the fragment itself
     * sends no request for these.
     */
    public interface RoomInfoListener {

        /**
         * 退出房间
         */
        void onExit();

        /**
         * 解散房间
         */
        void onDismiss();
    }
}
