/*
 * Shows the VIP purchase page. It loads the SKU list through VipPresenter, shows it in a
 * horizontal list, and tracks the one SKU the user has chosen. The list arrives in showSkuList,
 * which fills the shared list, selects the first entry and starts a countdown from that entry's
 * remaining time. The pay button opens a payment-type dialog and hands the chosen SKU to the host
 * activity. A first back press can show a one-time discount dialog before the page closes.
 */
package com.bralatro.qfyyx.activity.shop.child;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.activity.shop.adapter.VipSkuAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.DiscountDialog;
import com.bralatro.qfyyx.dialog.PayTypeDialog;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.DateTimeUtils;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DayVipBinding;
import toast.ToastUtils;

public class VipFragment extends BaseFragment<DayVipBinding> implements VipSkuView {

    private VipPresenter mPresenter;
    private VipSkuAdapter skuAdapter;
    /**
     * This list instance is handed to the adapter in initRecyclerView, so it must be changed in
     * place. Replacing the field would leave the adapter drawing a stale list.
     */
    private final ArrayList<SkuBean> skuList = new ArrayList<>();

    /**
     * 用户选择的SKU
     */
    private SkuBean currentSku;

    /**
     * 返回是否需要挽留
     */
    private boolean isBackRetain = true;
    /**
     * Holds at most one running timer. startCountDown replaces it and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected DayVipBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DayVipBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new VipPresenter(this);
        // 设置协议文本
        mBinding.tvAgreement.setText(TextHelper.buildAgreementTextWithColor(getActivity(),
                "支付即视为同意《平台服务协议》和《会员服务协议》", "#fdd69f"));
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The adapter must exist before loadSkuList, because showSkuList calls
        // skuAdapter.notifyDataSetChanged when the response arrives.
        initRecyclerView();
        mPresenter.loadSkuList();
    }

    private void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        skuAdapter = new VipSkuAdapter(skuList);
        mBinding.recyclerView.setAdapter(skuAdapter);

        // The click position indexes straight into skuList, the same list the adapter renders.
        skuAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkuBean skuBean = skuList.get(position);
            selectSku(position, skuBean);
        });
    }

    /**
     * 用户信息
     */
    public void refreshUserInfo() {
        UserBean userBean = Store.getLoginInfo().userBean;
        // Returns without drawing when the binding is gone, the user is logged out, or no user
        // bean exists.
        if (mBinding == null || !Store.getLoginInfo().isLogin() || userBean == null) {
            return;
        }

        // Only a status of exactly 1 counts as VIP; any other value gets the non-VIP images,
        // colours and text.
        boolean hasVip = userBean.zennoRioVipStatus == 1;
        // 背景
        mBinding.ivUserBg.setImageResource(hasVip ? DrawableIds.header_vip_bg : DrawableIds.header_no_vip_bg);
        // 头像
        mBinding.ivUserHead.setImageResource(DrawableIds.avatar);
        // 昵称
        String nickName = !TextUtils.isEmpty(userBean.mobile) ? TextHelper.maskPhone(userBean.mobile) : ImageLoader.nullToEmpty(userBean.nickname);
        mBinding.tvUserName.setText(nickName);
        mBinding.tvUserName.setTextColor(Color.parseColor(hasVip ? "#602e17" : "#FFFFFF"));

        // 会员标识
        mBinding.ivHasVip.setImageResource(hasVip ? DrawableIds.icon_vip : DrawableIds.icon_no_vip);
        // The later of the two expiry times is shown as yyyy-MM-dd, and only in the VIP text
        // branch.
        String vipDate = DateTimeUtils.laterDateTime(userBean.zennoRioVipExpireTime, userBean.memberExpiryDate);
        String date = DateTimeUtils.formatDateTime(vipDate, "yyyy-MM-dd");
        mBinding.tvUserVipTime.setText(hasVip ? "会员" + date + "到期" : "暂未开通包天会员");
        mBinding.tvUserVipTime.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#999999"));

        // VIP 皇冠
        mBinding.ivHasVipBig.setImageResource(hasVip ? DrawableIds.unlimited_vip_crown : DrawableIds.no_unlimited_vip_crown);
        mBinding.tvVipRemark.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#FFFFFF"));


    }

    @Override
    public void initListeners() {
        // Clicks within 800 ms of the last one are ignored, so a double tap opens one payment
        // dialog.
        mBinding.btnPay.setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View v) {
                if (!Store.getLoginInfo().isLogin()) {
                    return;
                }
                if (currentSku == null) {
                    ToastUtils.show("请选择会员等级");
                    return;
                }
                // The dialog receives the price to show and calls pay with the payment type the
                // user picks.
                PayTypeDialog.show(getActivity(), currentSku.price, this::pay);
            }

            /**
             * 开始支付
             *
             * @param payType 支付方式
             */
            private void pay(int payType) {
                // Payment starts only when the host is ShopCenterActivity; with any other host the
                // choice is dropped silently.
                if (getActivity() instanceof ShopCenterActivity) {
                    ((ShopCenterActivity) getActivity()).startPay(currentSku.id, payType, "14");
                }
            }
        });
    }

    @Override
    public void showSkuList(List<SkuBean> skuList) {
        // Clearing and refilling keeps the list instance shared with the adapter.
        this.skuList.clear();
        this.skuList.addAll(skuList);
        skuAdapter.notifyDataSetChanged();

        // 开始倒计时
        if (!this.skuList.isEmpty()) {
            SkuBean bean = this.skuList.get(0);
            currentSku = bean;
            // remainTime is in seconds and converted to milliseconds. For example, 90061 seconds
            // becomes 90061000 ms.
            startCountDown(bean.remainTime * 1000);

            // currentSku already points at this bean, so selectSku clears and then resets the same
            // bean's flag, leaving it selected.
            selectSku(0, this.skuList.get(0));
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountDown(long millisInFuture) {
        // Cancelling first stops two timers from writing to the same text view after a reload.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 90061000 ms: days = 1; the rest, 3661000, gives hours = 1; 90061000 %
                // 3600000 = 61000 gives minutes = 1; 90061000 % 60000 = 1000 gives seconds = 1.
                // The text reads 01天01:01:01后失效.
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hours = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (millisUntilFinished % (60 * 1000)) / 1000;

                String time = String.format("%02d天%02d:%02d:%02d后失效", days, hours, minutes, seconds);
                mBinding.tvDiscountCountDown.setText(time);
            }

            @Override
            public void onFinish() {
                mBinding.tvDiscountCountDown.setText("活动已结束");
            }
        };

        countDownTimer.start();
    }

    /**
     * 选择sku
     */
    public void selectSku(int position, SkuBean skuBean) {
        // The previous bean is cleared first so that only one bean carries selected = true.
        if (currentSku != null) {
            currentSku.selected = false;
        }
        currentSku = skuBean;
        currentSku.selected = true;
        // A full refresh redraws both the old and the new row.
        skuAdapter.notifyDataSetChanged();

        // The first position shows the timed-offer icon and text; every other position shows the
        // coupon ones.
        mBinding.ivDiscountType.setImageResource(position == 0 ? DrawableIds.icon_fd : DrawableIds.icon_coupon);
        mBinding.tvDiscountType.setText(position == 0 ? "限时福利特惠" : "优惠券");
        // 优惠
        double discount = currentSku.crossedPrice - currentSku.price;
        mBinding.tvDiscountPrice.setText("已减￥" + TextHelper.formatNumber(discount));

        // 需支付
        mBinding.tvAmount.setText(TextHelper.formatNumber(currentSku.price));
    }

    /**
     * 处理返回事件
     */
    public void handleBack() {
        // The first back press with a SKU selected shows the discount dialog and clears the flag,
        // so the next press closes the page. With no SKU it closes at once.
        if (isBackRetain && currentSku != null) {
            isBackRetain = false;
            double total = currentSku.price;
            double discount = currentSku.crossedPrice - total;
            // The callback does nothing, so dismissing the dialog leaves the user on the page.
            DiscountDialog.show(getActivity(), total, discount, currentSku.remainTime, VipFragment::doNothing);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Empty callback for the discount dialog.
     */
    private static void doNothing() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.clear();
        }
        // Stopping the timer keeps onTick and onFinish from writing to the binding after the view
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from payment.
        MVPApp.getInstance().postNotifyMainShopSetting();
    }
}
