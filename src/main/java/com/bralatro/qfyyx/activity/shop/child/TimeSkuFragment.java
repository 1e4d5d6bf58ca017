/*
 * Shows the purchasable time packages in a horizontal list, keeps one selected, and hands it to
 * the hosting ShopCenterActivity for payment. initData creates TimeSkuPresenter and starts
 * loading; the presenter calls onSkuLoaded, which refills skuList, selects the first item and
 * starts a countdown from its remainTime. selectSku moves the selected flag and refreshes the
 * price panel, both for item clicks and for the load result. refreshUserInfo is public and reads
 * the login Store on its own, apart from the list.
 */
package com.bralatro.qfyyx.activity.shop.child;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.TimeSkuFragmentBinding;

import toast.ToastUtils;

import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.activity.shop.adapter.TimeSkuAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.PayTypeDialog;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 时长套餐页面
 */
public class TimeSkuFragment extends BaseFragment<TimeSkuFragmentBinding> implements TimeSkuView2 {

    private final ArrayList<SkuBean> skuList = new ArrayList<>();
    private TimeSkuAdapter skuAdapter;
    private TimeSkuPresenter mPresenter;

    private CountDownTimer countDownTimer;
    private boolean isBackRetain = true;
    /**
     * Package the pay button charges for; stays null until a non-empty list arrives, and until
     * then the pay button only shows a prompt.
     */
    private SkuBean currentSku;

    @Override
    protected TimeSkuFragmentBinding createBinding(LayoutInflater inflater,
                                                    ViewGroup container,
                                                    Bundle savedInstanceState) {
        return TimeSkuFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new TimeSkuPresenter(this);

        mBinding.tvAgreement.setText(TextHelper.buildAgreementTextWithColor(getActivity(),
                "支付即视为同意《平台服务协议》和《会员服务协议》", "#fdd69f"));
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The adapter must exist before loading starts, because onSkuLoaded calls
        // skuAdapter.notifyDataSetChanged.
        setupSkuList();
        mPresenter.loadSkus();
    }

    @Override
    public void initListeners() {
        mBinding.btnPay.setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View v) {
                if (!Store.getLoginInfo().isLogin()) return;
                if (currentSku == null) {
                    ToastUtils.show("请选择时长套餐");
                    return;
                }
                // The callback reads currentSku when a pay type is chosen, not when the dialog
                // opens; if the host is not a ShopCenterActivity, choosing a type does nothing.
                PayTypeDialog.show(getActivity(), currentSku.price, type -> {
                    if (getActivity() instanceof ShopCenterActivity)
                        ((ShopCenterActivity) getActivity()).startPay(currentSku.id, type, "11");
                });
            }
        });
    }

    @Override
    public void onSkuLoaded(List<SkuBean> skus) {
        // The same list instance is cleared and refilled; an empty result empties it and starts no
        // countdown.
        skuList.clear();
        skuList.addAll(skus);
        skuAdapter.notifyDataSetChanged();

        if (!skuList.isEmpty()) {
            // currentSku is set to item 0 first, so the deselect step in selectSku acts on the new
            // item and not on an entry of the replaced list. Only the first package drives the
            // countdown, and later clicks do not restart it. remainTime is multiplied by 1000, so
            // it is read as seconds: 3600 gives one hour.
            currentSku = skuList.get(0);
            startCountDown(currentSku.remainTime * 1000);
            selectSku(0, skuList.get(0));
        }
    }

    private void setupSkuList() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        skuAdapter = new TimeSkuAdapter(skuList);
        mBinding.recyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectSku(position, skuList.get(position));
        });
    }

    private void startCountDown(long duration) {
        // Cancelling first keeps a single timer writing to tvDiscountCountDown when data loads
        // again.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 90061000 ms splits into 1 day (86400000), then 3661000 left gives 1 hour, 61000
                // gives 1 minute and 1000 gives 1 second: 01天01:01:01后失效.
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hours = millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long minutes = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
                long seconds = millisUntilFinished % (60 * 1000) / 1000;
                @SuppressLint("DefaultLocale")
                String timeText = String.format("%02d天%02d:%02d:%02d后失效", days, hours, minutes, seconds);
                mBinding.tvDiscountCountDown.setText(timeText);
            }

            @Override
            public void onFinish() {
                mBinding.tvDiscountCountDown.setText("活动已结束");
            }
        }.start();
    }

    public void refreshUserInfo() {
        UserBean user = Store.getLoginInfo().userBean;
        // mBinding is checked because this public method may run when no view is bound.
        if (mBinding == null || !Store.getLoginInfo().isLogin() || user == null) return;
        // Membership here means more than zero remaining minutes; every header field below
        // switches resources and colours on this one flag.
        boolean hasVip = user.zennoRioRemainTime > 0;
        mBinding.ivUserBg.setImageResource(hasVip ? DrawableIds.header_vip_bg : DrawableIds.header_no_vip_bg);
        mBinding.ivUserHead.setImageResource(DrawableIds.avatar);
        String userName = !TextUtils.isEmpty(user.mobile) ? TextHelper.maskPhone(user.mobile) : ImageLoader.nullToEmpty(user.nickname);
        mBinding.tvUserName.setText(userName);
        mBinding.tvUserName.setTextColor(Color.parseColor(hasVip ? "#602e17" : "#FFFFFF"));
        mBinding.ivHasVip.setImageResource(hasVip ? DrawableIds.icon_vip : DrawableIds.icon_no_vip);
        mBinding.tvUserVipTime.setText("剩余时长：" + formatDuration(user.zennoRioRemainTime));
        mBinding.tvUserVipTime.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#999999"));
        mBinding.ivHasVipBig.setImageResource(hasVip ? DrawableIds.time_crown : DrawableIds.no_time_crown);
        mBinding.tvVipRemark.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#FFFFFF"));
    }

    /**
     * 格式化时长（分钟数 -> 小时+分钟字符串）
     */
    private String formatDuration(int minutes) {
        // 125 minutes gives 2 hours and 5 minutes, shown as 2小时5分钟.
        int hours = minutes / 60;
        int mins = minutes % 60;
        return hours + "小时" + mins + "分钟";
    }

    public void selectSku(int position, SkuBean sku) {
        // Clears the previous flag so that at most one item is marked.
        if (currentSku != null) currentSku.selected = false;
        currentSku = sku;
        currentSku.selected = true;
        skuAdapter.notifyDataSetChanged();
        // Only position 0 gets the limited-time offer label; any other position shows the coupon
        // label.
        mBinding.ivDiscountType.setImageResource(position == 0 ? DrawableIds.icon_fd : DrawableIds.icon_coupon);
        mBinding.tvDiscountType.setText(position == 0 ? "限时福利特惠" : "优惠券");
        // The saving is crossedPrice minus price: 30 and 20 pass 10 to formatNumber.
        mBinding.tvDiscountPrice.setText("已减￥" + TextHelper.formatNumber(currentSku.crossedPrice - currentSku.price));
        mBinding.tvAmount.setText(TextHelper.formatNumber(currentSku.price));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.clear();
        // The timer is cancelled because its ticks write to mBinding views.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        MVPApp.getInstance().postNotifyMainShopSetting();
    }

}
