/*
 * Shows the account packages on sale for one game in a horizontal list, lets the user pick a
 * package and a payment method, and places the order through the presenter. The game id comes from
 * the "gameId" extra that start2 sets, and initData passes it to requestSkuList. When the list
 * arrives, showSkuList selects the first package. Pressing buy goes through a real-name check
 * before submitOrder is called with the current package and pay type. The presenter is also handed
 * to the base class as its payFlow, and onBuySuccess closes the screen.
 */
package com.bralatro.qfyyx.activity.gameDetail.payAccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import log.Logger;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.gameDetail.payAccount.adapter.AccountSkuListAdapter;
import com.bralatro.qfyyx.base.BasePayActivity;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.RealNameChecker;
import com.bralatro.qfyyx.utils.TextHelper;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import s6.SkuBean2;

import pay.PayType;

import app.ui.binding.PayAccountActivityBinding;

public class PayAccountActivity extends BasePayActivity<PayAccountActivityBinding>
        implements PayAccountView {

    /**
     * Created in initData, before any request is made, so every callback below can use it.
     */
    private PayAccountPresenter mPresenter;
    private AccountSkuListAdapter skuAdapter;
    /**
     * The adapter is given this same list object, so it is refilled in place rather than replaced;
     * otherwise the adapter would keep showing old data.
     */
    private final ArrayList<SkuBean2> skuList = new ArrayList<>();
    /**
     * Stays null until the first non-empty list arrives, which is why the buy click checks it.
     */
    private SkuBean2 currentSku;
    /**
     * Starts as WeChat, matching the updatePayType call in initData.
     */
    private int payType = PayType.PAY_TYPE_WX;

    @Override
    protected PayAccountActivityBinding createBinding(LayoutInflater inflater) {
        return PayAccountActivityBinding.inflate(inflater);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new PayAccountPresenter(this);
        // Makes the presenter the payment flow the base class works with.
        payFlow = mPresenter;
        initSkuList();//初始化套餐列表
        updatePayType(PayType.PAY_TYPE_WX);//初始化支付方式
        // Set by start2; it is passed to the request unchanged even if it is null.
        String gameId = getIntent().getStringExtra("gameId");
        mPresenter.requestSkuList(gameId);
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.btnAliPay.setOnClickListener(this::onAliPayClick);
        mBinding.btnWechat.setOnClickListener(this::onWechatClick);
        mBinding.btnBuy.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (currentSku == null) {
                    ToastUtils.showError("请先选择账号套餐");
                    return;
                }
                Logger.info("支付", "【支付】用户点击立即支付，payType=" + payType + " skuId=" + currentSku.id);
                // Submission only happens in the callback handed to the real-name check, not
                // directly on the click.
                RealNameChecker.checkRealAuth(PayAccountActivity.this, 2, this::submitSelectedOrder);
            }

            private void submitSelectedOrder() {
                // currentSku and payType are read when the callback runs, not when the button was
                // pressed.
                mPresenter.submitOrder(String.valueOf(currentSku.id), payType);
            }
        });
    }

    //切换支付方式（同步高亮状态）
    private void updatePayType(int type) {
        this.payType = type;
        // Both icons are set on every call, so one icon is highlighted for WeChat or Alipay, and
        // neither for any other value.
        mBinding.ivAlipayCheck.setImageResource(type == PayType.PAY_TYPE_ALIPAY ? DrawableIds.pay_check_s : DrawableIds.pay_check_n);
        mBinding.ivWechatCheck.setImageResource(type == PayType.PAY_TYPE_WX ? DrawableIds.pay_check_s : DrawableIds.pay_check_n);
    }

    //选中套餐，刷新备注和价格
    private void selectSku(int position) {
        if (currentSku != null) {
            currentSku.selected = false;//清除上一个选中状态
        }
        // A position outside the list is ignored once the old flag is cleared, so currentSku stays
        // as it was.
        if (position >= skuList.size() || position < 0) return;
        currentSku = skuList.get(position);
        currentSku.selected = true;
        // A full refresh is used because two rows change: the old selection loses its check and
        // the new one gains it.
        skuAdapter.notifyDataSetChanged();
        //备注
        mBinding.tvSkuRemark.setText(ImageLoader.nullToEmpty(currentSku.remark));
        //底部售价
        mBinding.tvPrice.setText(TextHelper.formatNumber(currentSku.price.doubleValue()));
    }

    private void initSkuList() {
        skuAdapter = new AccountSkuListAdapter(skuList);
        // Packages scroll sideways.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener((adapter, view, position) -> selectSku(position));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAliPayClick(View view) {
        updatePayType(PayType.PAY_TYPE_ALIPAY);
    }

    private void onWechatClick(View view) {
        updatePayType(PayType.PAY_TYPE_WX);
    }

    public static void start2(Context context, String gameId) {
        Intent intent = new Intent(context, PayAccountActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    //######################回调 部分######################
    @Override
    public void showSkuList(List<SkuBean2> list) {
        // Clears and refills the shared list in place so the adapter sees the new items.
        skuList.clear();
        skuList.addAll(list);
        skuAdapter.notifyDataSetChanged();
        //默认选第一个
        if (!skuList.isEmpty()) {
            // For example, with three packages the first is checked and its remark and price are
            // shown at the bottom; an empty list leaves currentSku unchanged.
            selectSku(0);
        }
    }

    @Override
    public void onBuySuccess() {
        finish();
    }

}
