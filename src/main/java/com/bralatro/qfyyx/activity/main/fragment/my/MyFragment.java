/*
 * Drives the "my" page. It shows login state, avatar, name, ID, VIP expiry, remaining time and a
 * grid of function shortcuts. Login state is read from Store each time it is needed. onResume
 * rebuilds the menu when that state differs from the one the menu was built with, and then either
 * fetches fresh user info or redraws the local state. MyPresenter loads the lowest time-card price
 * and redeems exchange codes. It reports back through showCardTimeMinPrice and onExchangeSuccess,
 * which update this fragment's text and dialog.
 */
package com.bralatro.qfyyx.activity.main.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.adapter.MyMenuAdapter;
import com.bralatro.qfyyx.activity.main.my.bean.MyMenuItem;
import com.bralatro.qfyyx.activity.main.my.bindMobile.BindMobileActivity;
import com.bralatro.qfyyx.activity.main.my.history.HistoryActivity;
import com.bralatro.qfyyx.activity.main.my.setting.SettingActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.activity.web.CustomerServiceActivity;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.dialog.ExchangeCodeDialog;
import com.bralatro.qfyyx.dialog.GameApplyDialog;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.DateTimeUtils;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.TextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> implements MyView {
    private MyMenuAdapter menuAdapter;
    private ExchangeCodeDialog exchangeDialog;
    /**
     * Cast from getActivity(), so hosting this fragment in any other activity throws
     * ClassCastException in initData.
     */
    private MainActivity activity;

    /**
     * Login state at the last menu build; onResume compares against it because the
     * customer-service item exists only when logged in.
     */
    private boolean menuLoginState;
    private MyPresenter mPresenter;
    /**
     * Stays null until the presenter reports a price, and is set to null again if no price is
     * positive.
     */
    private String cardTimeMinPrice = null;

    @Override
    protected FragmentMyBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMyBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        this.mPresenter = new MyPresenter(this);
        initMenu();
        mPresenter.loadMinCardPrice();
    }

    @Override
    public void initListeners() {
        mBinding.llUnLogin.setOnClickListener(this::openLogin);
        mBinding.btnCopy.setOnClickListener(this::copyUserId);
        mBinding.cardVipBtn.setOnClickListener(this::openVipCenter);
        // The VIP and recharge buttons both open ShopCenterActivity when logged in and differ only
        // in the index passed; logged-out users go to login.
        mBinding.cardTimeBtn.setOnClickListener(this::openRechargeCenter);
    }


    private void openLogin(View v) {
        LoginActivity.start(getActivity());
    }

    private void copyUserId(View v) {
        // Does nothing when logged out, because getCurrentUser returns null then.
        UserBean user = getCurrentUser();
        if (user == null) {
            return;
        }

        TextHelper.copyToClipboard(getActivity(), String.valueOf(user.memberId));
    }

    private void openVipCenter(View v) {
        if (Store.getLoginInfo().isLogin()) {
            ShopCenterActivity.start(getActivity(), 0);
        } else {
            LoginActivity.start(getActivity());
        }
    }

    private void openRechargeCenter(View v) {
        if (Store.getLoginInfo().isLogin()) {
            ShopCenterActivity.start(getActivity(), 2);
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }


    /**
     * 刷新菜单
     */
    private void initMenu() {
        // Recorded before the list is built so the two cannot disagree; the customer-service entry
        // is only added when this is true.
        menuLoginState= Store.getLoginInfo().isLogin();

        ArrayList<MyMenuItem> menus = new ArrayList<>();
        menus.add(new MyMenuItem("我的记录", DrawableIds.function_icon_assets));
        menus.add(new MyMenuItem("兑换码", DrawableIds.function_icon_exchange));
        menus.add(new MyMenuItem("绑定账号", DrawableIds.function_icon_bind));
        menus.add(new MyMenuItem("申请上线", DrawableIds.function_icon_apply));
        menus.add(new MyMenuItem("商务合作", DrawableIds.function_icon_business));
        if (menuLoginState) {
            menus.add(new MyMenuItem("客服", DrawableIds.function_icon_case));
        }
        menus.add(new MyMenuItem("设置", DrawableIds.function_icon_settings));


        menuAdapter = new MyMenuAdapter(menus);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mBinding.recyclerView.setAdapter(menuAdapter);
        // The lambda captures this exact list, so click positions match the items built here even
        // after a later rebuild.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(menus, adapter, view, position));
    }

    private void onMenuItemClick(ArrayList<MyMenuItem> menus, BaseQuickAdapter adapter, View view, int position) {
        // Guards against positions outside the captured list, such as a click arriving during a
        // rebuild.
        if (position >= 0 && position < menus.size()) {
            MyMenuItem menuItem = menus.get(position);
            handleMenuItem(menuItem);
        }
    }

    private void handleMenuItem(MyMenuItem menuItem) {
        if (menuItem == null || menuItem.label == null) {
            return;
        }

        // Dispatch is by label text, so a label changed in initMenu must be changed here too or
        // its click does nothing.
        switch (menuItem.label) {
            case "绑定账号":
                if (!ensureLoggedIn()) {
                    return;
                }
                BindMobileActivity.start(activity);
                break;

            case "兑换码":
                if (!ensureLoggedIn()) {
                    return;
                }
                // The dialog is kept so onExchangeSuccess can dismiss it once the presenter
                // confirms the code.
                exchangeDialog = ExchangeCodeDialog.show(activity, this::exchangeCardCode);
                break;

            case "我的记录":
                if (!ensureLoggedIn()) {
                    return;
                }
                HistoryActivity.start(activity);
                break;

            case "申请上线":
                if (!ensureLoggedIn()) {
                    return;
                }
                GameApplyDialog.newInstance(activity, "");
                break;

            case "商务合作":
                showBusinessDialog();
                break;

            case "客服":
                if (!ensureLoggedIn()) {
                    return;
                }
                CustomerServiceActivity.start(activity);
                break;

            case "下载APP":
                showDownloadDialog();
                break;

            case "设置":
                SettingActivity.start(activity);
                break;

            default:
                break;
        }
    }


    @Override
    public void showCardTimeMinPrice(String price) {
        this.cardTimeMinPrice=price;
        // Redraws at once; if the user has remaining time, that still takes priority over the
        // price.
        refreshCardTimeText();
    }


    private void exchangeCardCode(String code) {
        this.mPresenter.exchangeCode(code);
    }

    @Override
    public void onExchangeSuccess() {
        ToastUtils.show("兑换成功");
        if (exchangeDialog != null) {
            exchangeDialog.dismiss();
        }
        // User info is refetched so changes from the redeemed code reach the page.
        MVPApp.getInstance().fetchUserInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Covers logins and logouts that happen on other screens while this fragment is paused.
        if (Store.getLoginInfo().isLogin() != menuLoginState) {
            initMenu();
        }
        if (Store.getLoginInfo().isLogin()) {
            MVPApp.getInstance().fetchUserInfo();
        } else {
            // Logged out, there is nothing to fetch, so the logged-out layout is drawn directly
            // from local state.
            refreshUserInfo();
        }
    }

    public void refreshUserInfo() {
        // May be called before the binding exists or after it is released.
        if (mBinding == null) {
            //页面未初始化
            return;
        }

        boolean isLogin = Store.getLoginInfo().isLogin();
        mBinding.llLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.llUnLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mBinding.llVipInfo.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.cardVipBtn.setText(Store.getLoginInfo().isVip() ? "续费" : "开通");
        mBinding.cardTimeBtn.setText("充值");
        // Runs before the login check so logged-out users still see the price line.
        refreshCardTimeText();
        if (!isLogin) {
            return;
        }

        UserBean user = getCurrentUser();
        if (user == null) {
            //用户信息不存在，无法显示
            return;
        }

        if (!TextUtils.isEmpty(user.header)) {
            ImageLoader.loadTransformedImage(mBinding.ivUserHead, user.header, DrawableIds.avatar);
        } else {
            mBinding.ivUserHead.setImageResource(DrawableIds.avatar);
        }

        String nameText = "";
        // A masked mobile number comes first, then the nickname, otherwise an empty name.
        if (!TextUtils.isEmpty(user.mobile)) {
            nameText = TextHelper.maskPhone(user.mobile);
        } else if (!TextUtils.isEmpty(user.nickname)) {
            nameText = user.nickname;
        }
        mBinding.tvUserName.setText(nameText);
        mBinding.tvUserId.setText("用户ID：" + user.memberId);
        String dayVipTime = formatVipExpireText(user.zennoRioVipExpireTime);
        mBinding.tvDayVipTime.setText(dayVipTime);
        // The two expiry strings are passed to DateTimeUtils.laterDateTime, and its result goes
        // through the same formatting as the day VIP line.
        String normalVipExpireTime = DateTimeUtils.laterDateTime(user.zennoRioDayGiveVipExpireTime, user.memberExpiryDate);
        normalVipExpireTime = formatVipExpireText(normalVipExpireTime);
        mBinding.tvNormalVipTime.setText(normalVipExpireTime);

        mBinding.tvTodyTime.setText(formatRemainTime(user.todayOrdinaryVipTime));
    }

    private void refreshCardTimeText() {
        if (mBinding == null) {
            return;
        }

        UserBean user = getCurrentUser();
        // Example: logged out, user is null, so hasTime stays false and the price line is shown;
        // logged in with 90 minutes left, the text reads 剩余时长：90分钟.
        boolean hasTime = false;
        int remainTime = 0;
        if (user != null) {
            remainTime = user.zennoRioRemainTime;
            hasTime = remainTime > 0;
        }

        if (hasTime) {
            mBinding.cardTimePrice.setText("剩余时长：" + remainTime + "分钟");
        }else {
            // The text is empty when no price has arrived or none was positive.
            mBinding.cardTimePrice.setText(TextUtils.isEmpty(cardTimeMinPrice)?"":"低至"+cardTimeMinPrice+"元/小时");
        }
    }

    /**
     * 保证已经登录
     */
    private boolean ensureLoggedIn() {
        if (!Store.getLoginInfo().isLogin()) {
            // Opens login and returns false so callers stop before opening the protected screen.
            LoginActivity.start(activity);
            return false;
        }
        return true;
    }

    private String formatRemainTime(int remainMinutes) {
        if (remainMinutes <= 0) {
            return "--";
        }
        // Example: 135 minutes gives hour 2 and min 15, shown as 2小时15分; zero or negative shows
        // --.
        int hour = remainMinutes / 60;
        int min = remainMinutes % 60;
        return hour + "小时" + min + "分";
    }

    private String formatVipExpireText(String expireTime) {
        if (TextUtils.isEmpty(expireTime)) {
            return "--";
        }
        // Checked before date formatting, so a far-future expiry shows as permanent instead of as
        // a date.
        boolean isPermanentVip = isPermanentVip(expireTime);
        if (isPermanentVip) {
            //永久vip
            return "永久会员";
        }
        String formatDate = DateTimeUtils.formatDateTime(expireTime, "yyyy-MM-dd");
        // An empty result from DateTimeUtils is treated as a parse failure and shown as --.
        if (TextUtils.isEmpty(formatDate)) {
            //时间解析错误
            return "--";
        }
        return formatDate + "到期";
    }

    private UserBean getCurrentUser() {
        // A stored userBean is ignored while logged out, so every caller sees null and skips user
        // fields.
        if (!Store.getLoginInfo().isLogin()) {
            return null;
        }
        return Store.getLoginInfo().userBean;
    }

    private void showBusinessDialog() {
        // Confirming the dialog runs copyWechatNumber, which copies the same id shown in this
        // message, so both must change together.
        ConfirmDialog2.show(activity, "商务合作", "商务合作微信：demo_wx01\n（点击确定复制微信号）", "取消", null, "复制微信号", this::copyWechatNumber);
    }

    private void showDownloadDialog() {
        String url = "http://download.example";
        if (!TextUtils.isEmpty("")) {
            url += "?channel=" + "";
        }
        // The link is copied before the dialog opens, so it is on the clipboard whether or not the
        // user confirms.
        TextHelper.copyToClipboard(activity, url);
        ConfirmDialog2.show(activity, "下载APP", "下载链接已复制，请到浏览器打开下载！\n" + url, "确定", null);
    }

    private void copyWechatNumber() {
        // Must match the id in showBusinessDialog's message.
        TextHelper.copyToClipboard(activity, "demo_wx01");
        ToastUtils.show("微信号已复制");
    }


    private boolean isPermanentVip(String vipExpireTime) {
        // Only the full date-and-time pattern parses; any other format throws ParseException and
        // counts as not permanent.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dateVipEnd;
        Date dateVip20;

        try {
            dateVipEnd = sdf.parse(vipExpireTime);

            if (dateVipEnd == null) {
                return false;
            }

            Calendar cal = Calendar.getInstance();

            // 目标时间，20年后的时间点
            cal.add(Calendar.YEAR, 20);
            // The limit is measured from the current device time, not from a fixed date.
            dateVip20 = cal.getTime();

            // Example: an expiry 30 years ahead is not before the 20-year limit, so it counts as
            // permanent; one 5 years ahead does not.
            return !dateVipEnd.before(dateVip20);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
