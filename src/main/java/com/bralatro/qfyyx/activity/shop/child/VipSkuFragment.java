/*
 * Membership counterpart of TimeSkuFragment: lists membership packages, selects the first on load,
 * runs the same offer countdown and pays through ShopCenterActivity. VipSkuPresenter delivers
 * packages to showSkuList. The page also fills the daily-gift remark from the login Store, and
 * handleBack shows one retention dialog before it lets the page close.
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

import app.ui.binding.FragmentNormalVipBinding;

import toast.ToastUtils;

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

/**
 * 会员套餐页面
 */
public class VipSkuFragment extends BaseFragment<FragmentNormalVipBinding> implements TimeSkuView {

    private final ArrayList<SkuBean> skuList = new ArrayList<>();
    private VipSkuAdapter skuAdapter;
    private VipSkuPresenter mPresenter;

    private CountDownTimer countDownTimer;
    /**
     * Set to false after the retention dialog has been shown once, so the next back press finishes
     * the activity.
     */
    private boolean isBackRetain = true;
    private SkuBean currentSku;

    /**
     * 格式化小时数：整数显示"N小时"，否则显示原小数加"小时"
     */
    private String formatHours(double hours) {
        // A whole value drops its fraction: 2.0 gives 2小时, while 1.5 gives 1.5小时.
        long longHours = (long) hours;
        if (hours == longHours) {
            return longHours + "小时";
        }
        return hours + "小时";
    }

    @Override
    protected FragmentNormalVipBinding createBinding(LayoutInflater inflater,
                                                      ViewGroup container,
                                                      Bundle savedInstanceState) {
        return FragmentNormalVipBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new VipSkuPresenter(this);

        mBinding.tvAgreement.setText(TextHelper.buildAgreementTextWithColor(getActivity(),
                "支付即视为同意《平台服务协议》和《会员服务协议》", "#fdd69f"));
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        setupSkuList();
        // Runs before the user is refreshed, so the remark falls back to the one-hour default when
        // no user is stored.
        updateVipRemark();
        mPresenter.loadSkus();
    }

    @Override
    public void initListeners() {
        mBinding.btnPay.setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View v) {
                if (!Store.getLoginInfo().isLogin()) return;
                if (currentSku == null) {
                    ToastUtils.show("请选择会员等级");
                    return;
                }
                // Same flow as the time page, but startPay is given "14" as its third argument.
                PayTypeDialog.show(getActivity(), currentSku.price, type -> {
                    if (getActivity() instanceof ShopCenterActivity) {
                        ((ShopCenterActivity) getActivity()).startPay(currentSku.id, type, "14");
                    }
                });
            }
        });
    }

    public void handleBack() {
        // The first back press with a package selected shows its price, its saving and its
        // remainTime in DiscountDialog, and the page stays open. If nothing is selected, the
        // activity finishes at once.
        if (isBackRetain && currentSku != null) {
            isBackRetain = false;
            SkuBean bean = currentSku;
            DiscountDialog.show(getActivity(),
                    bean.price,
                    bean.crossedPrice - bean.price,
                    bean.remainTime,
                    VipSkuFragment::emptyAction);
        } else {
            getActivity().finish();
        }
    }

    private static void emptyAction() {
        // 挽回弹窗的回调，不做任何操作
    }

    @Override
    public void showSkuList(List<SkuBean> skus) {
        skuList.clear();
        skuList.addAll(skus);
        skuAdapter.notifyDataSetChanged();

        if (!skuList.isEmpty()) {
            // As on the time page, the first item is made current before selectSku, and its
            // remainTime in seconds drives the countdown.
            currentSku = skuList.get(0);
            startCountDown(currentSku.remainTime * 1000);
            selectSku(0, skuList.get(0));
        }
    }

    private void setupSkuList() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        skuAdapter = new VipSkuAdapter(skuList);
        mBinding.recyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectSku(position, skuList.get(position));
        });
    }

    private void startCountDown(long duration) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 3661000 ms gives 00天01:01:01后失效.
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

    /**
     * 根据用户每日赠送时长更新备注文本
     */
    private void updateVipRemark() {
        // Defaults to one hour when there is no user or ordinaryVipDuration is not positive.
        double givenDuration = 1;
        UserBean user = Store.getLoginInfo().userBean;
        if (user != null && user.ordinaryVipDuration > 0) {
            givenDuration = user.ordinaryVipDuration;
        }
        String duration = formatHours(givenDuration);
        mBinding.tvVipRemark.setText("注：每天赠送" + duration + "游戏时长，用完需续充时长");
        mBinding.tvDiscountDesc.setText("每日赠送" + duration + "时长·速进游戏");
    }

    public void refreshUserInfo() {
        UserBean user = Store.getLoginInfo().userBean;
        if (mBinding == null || !Store.getLoginInfo().isLogin() || user == null) return;
        // Membership here is a status equal to 1, not a remaining time.
        boolean hasVip = user.zennoRioDayGiveVipStatus == 1;
        mBinding.ivUserBg.setImageResource(hasVip ? DrawableIds.header_vip_bg : DrawableIds.header_no_vip_bg);
        mBinding.ivUserHead.setImageResource(DrawableIds.avatar);
        String userName = !TextUtils.isEmpty(user.mobile) ? TextHelper.maskPhone(user.mobile) : ImageLoader.nullToEmpty(user.nickname);
        mBinding.tvUserName.setText(userName);
        mBinding.tvUserName.setTextColor(Color.parseColor(hasVip ? "#602e17" : "#FFFFFF"));
        mBinding.ivHasVip.setImageResource(hasVip ? DrawableIds.icon_vip : DrawableIds.icon_no_vip);
        // Shows the later of the daily-gift expiry and the member expiry as yyyy-MM-dd; the date
        // is only displayed when hasVip is true.
        String date = DateTimeUtils.formatDateTime(DateTimeUtils.laterDateTime(user.zennoRioDayGiveVipExpireTime, user.memberExpiryDate), "yyyy-MM-dd");
        mBinding.tvUserVipTime.setText(hasVip ? "会员" + date + "到期" : "暂未开通普通会员");
        mBinding.tvUserVipTime.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#999999"));
        mBinding.ivHasVipBig.setImageResource(hasVip ? DrawableIds.vip_crown : DrawableIds.no_vip_crown);
        mBinding.tvVipRemark.setTextColor(Color.parseColor(hasVip ? "#9e693c" : "#FFFFFF"));
        // updateVipRemark writes to mBinding, so it is called only after the null check above.
        updateVipRemark();
    }

    public void selectSku(int position, SkuBean sku) {
        if (currentSku != null) currentSku.selected = false;
        currentSku = sku;
        currentSku.selected = true;
        skuAdapter.notifyDataSetChanged();
        mBinding.ivDiscountType.setImageResource(position == 0 ? DrawableIds.icon_fd : DrawableIds.icon_coupon);
        mBinding.tvDiscountType.setText(position == 0 ? "限时福利特惠" : "优惠券");
        mBinding.tvDiscountPrice.setText("已减￥" + TextHelper.formatNumber(currentSku.crossedPrice - currentSku.price));
        mBinding.tvAmount.setText(TextHelper.formatNumber(currentSku.price));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops ticks that would write to views being torn down.
        if (mPresenter != null) mPresenter.clear();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        MVPApp.getInstance().postNotifyMainShopSetting();
    }

}
