/*
 * Bottom dialog that shows the hosting game detail activity's account list and lets the user pick,
 * edit, add or buy an account, then start play with the picked one. A static factory packs the
 * game id, shelf flag and current account into arguments and shows the dialog. onViewCreated
 * unpacks them, takes the list from the activity, builds the adapter, wires the buttons and sets
 * which views show. Selection is kept both as a selected flag on each bean and in the
 * currentAccount field, and results go back through OnAccountActionListener. refreshAccounts
 * reloads from the activity and needs the view alive, since onDestroyView clears the activity and
 * list.
 */
package com.bralatro.qfyyx.activity.gameDetail.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gameDetail.adapter.AccountListAdapter;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.payAccount.PayAccountActivity;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.utils.DebouncedClickListener;

import java.util.ArrayList;

import app.ui.binding.DialogAccountChooseBinding;

/**
 * 账号选择对话框
 * 显示账号列表供用户选择
 */
public class AccountSelectDialog extends BaseDialog<DialogAccountChooseBinding> {

    /**
     * Starts empty so the visibility check still works when no activity is attached; otherwise
     * replaced by the activity's list in onViewCreated and refreshAccounts.
     */
    private ArrayList<AccountBean> accountList = new ArrayList<>();
    private AccountListAdapter adapter;
    /**
     * Seeded from the arguments and may be null there; selectAccount and refreshAccounts replace
     * it.
     */
    private AccountBean currentAccount;
    private GameDetailActivity activity;
    /**
     * Held only in this field, not in the arguments bundle, so every call site checks it for null.
     */
    private OnAccountActionListener listener;

    private String gameId;
    /**
     * When false the buy-account area is hidden.
     */
    private boolean hasGameAccountShelves;

    public interface OnAccountActionListener {
        void onAddAccount();
        void onAccountSelected(AccountBean account);
        void onManualLogin();
        void onPlay(AccountBean account);
    }

    /**
     * Shows the dialog at once and returns it; currentAccount may be null.
     */
    public static AccountSelectDialog newInstance(GameDetailActivity activity, GameDetailBean bean,
                                                  AccountBean currentAccount, OnAccountActionListener listener) {
        AccountSelectDialog dialog = new AccountSelectDialog();
        Bundle args = new Bundle();
        args.putString("gameId", bean.gameInfoId);
        args.putBoolean("hasGameAccountShelves", bean.hasGameAccountShelves);
        args.putParcelable("account", currentAccount);
        dialog.setArguments(args);
        // show commits the fragment transaction asynchronously, so the listener assigned on the
        // next line is in place before onViewCreated runs.
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected DialogAccountChooseBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAccountChooseBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取传入参数
        gameId = getArguments().getString("gameId");
        hasGameAccountShelves = getArguments().getBoolean("hasGameAccountShelves");
        currentAccount = getArguments().getParcelable("account");

        // 获取关联的Activity
        activity = (GameDetailActivity) getActivity();
        if (activity != null) {
            // The returned list is used directly, with no copy made here, and the adapter is built
            // on this same reference.
            accountList = activity.getAccountList();
        }

        // 设置购买按钮可见性
        mBinding.flBuyAccount.setVisibility(hasGameAccountShelves ? View.VISIBLE : View.GONE);

        // 初始化列表
        initRecyclerView();

        // 绑定点击事件
        bindClickListeners();

        // 根据账号状态更新视图
        refreshViewVisibility();
    }

    /**
     * 初始化账号列表
     */
    private void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AccountListAdapter(accountList);
        mBinding.recyclerView.setAdapter(adapter);

        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onAccountItemClick(adapter, view, position);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onAccountItemChildClick(adapter, view, position);
        });
    }

    /**
     * 账号列表项点击
     */
    private void onAccountItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes accountList, the list the adapter was built on.
        AccountBean bean = accountList.get(position);
        selectAccount(bean);
        if (listener != null) {
            listener.onAccountSelected(currentAccount);
        }
    }

    /**
     * 账号列表子项点击（如编辑图标）
     */
    private void onAccountItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit icon is handled; a click on any other child view does nothing here.
        if (view.getId() == ViewIds.iv_edit) {
            if (activity != null) {
                AccountBean bean = accountList.get(position);
                AccountEditDialog.showEdit(activity, bean);
            }
        }
    }

    /**
     * 选中账号
     */
    public void selectAccount(AccountBean account) {
        // 取消之前选中的账号
        for (AccountBean a : accountList) {
            a.selected = false;
        }

        // Precondition: account is non-null and the adapter exists, so this runs only after
        // onViewCreated. Example: with three beans and the second one clicked, all three flags are
        // cleared, only the second is set, and the whole list is redrawn.
        currentAccount = account;
        currentAccount.selected = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 滚动到选中的账号
     */
    private void scrollToCurrentAccount() {
        // indexOf uses equals, which AccountBean does not override, so this matches by object
        // identity.
        mBinding.recyclerView.scrollToPosition(accountList.indexOf(currentAccount));
    }

    @Override
    public BaseDialog<DialogAccountChooseBinding>.DialogConfig configure(BaseDialog<DialogAccountChooseBinding>.DialogConfig config) {
        // Cancelable by back and by tapping outside, with a dimmed background, anchored at the
        // bottom of the screen.
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
        return config;
    }

    /**
     * 绑定所有点击事件
     */
    private void bindClickListeners() {
        // 关闭按钮
        mBinding.ivClose.setOnClickListener(this::onCloseClick);

        // 购买账号
        mBinding.btnBuyAccount.setOnClickListener(this::onBuyAccountClick);

        // 添加账号
        mBinding.btnAccountAdd.setOnClickListener(this::onAddAccountClick);
        mBinding.btnAddAccount.setOnClickListener(this::onAddAccountManualClick);

        // 手动登录
        mBinding.btnManualLogin.setOnClickListener(this::onManualLoginClick);
        mBinding.btnManualLoginPlay.setOnClickListener(this::onManualLoginPlayClick);

        // 开始游戏
        mBinding.btnPlay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // currentAccount can still be null when none was passed in or selected; the
                // listener gets it as is, and the dialog closes either way.
                if (listener != null) {
                    listener.onPlay(currentAccount);
                }
                dismiss();
            }
        });

    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 购买账号按钮点击
     */
    private void onBuyAccountClick(View v) {
        // Opens the purchase page for this game's id before closing.
        PayAccountActivity.start2(activity, gameId);
        dismiss();
    }

    /**
     * 添加账号按钮点击
     */
    private void onAddAccountClick(View v) {
        // Unlike the manual-login handlers, this does not call dismiss().
        if (listener != null) {
            listener.onAddAccount();
        }
    }

    /**
     * 添加账号点击
     */
    private void onAddAccountManualClick(View v) {
        if (listener != null) {
            listener.onAddAccount();
        }
    }

    /**
     * 手动登录按钮点击
     */
    private void onManualLoginClick(View v) {
        if (listener != null) {
            listener.onManualLogin();
        }
        dismiss();
    }

    /**
     * 手动登录开始游戏点击
     */
    private void onManualLoginPlayClick(View v) {
        // Same path as the manual-login button: notify, then dismiss.
        if (listener != null) {
            listener.onManualLogin();
        }
        dismiss();
    }

    /**
     * 根据账号列表状态更新视图显示
     */
    private void refreshViewVisibility() {
        // An empty list switches to the no-account layout: the title asks for an own account, the
        // add area and manual-login button show, and the add button, list and bottom area hide. A
        // non-empty list shows the reverse.
        boolean hasAccount = !accountList.isEmpty();

        // 标题
        mBinding.tvTitle.setText(hasAccount ? "上号助手" : "该游戏需要自备账号才能体验");

        // 添加账号按钮
        mBinding.btnAccountAdd.setVisibility(hasAccount ? View.VISIBLE : View.GONE);

        // 无账号添加区域
        mBinding.llAddNewAccount.setVisibility(hasAccount ? View.GONE : View.VISIBLE);

        // 账号列表区域
        mBinding.recyclerView.setVisibility(hasAccount ? View.VISIBLE : View.GONE);

        // 底部区域
        mBinding.llBottom.setVisibility(hasAccount ? View.VISIBLE : View.GONE);

        // 手动登录按钮
        mBinding.btnManualLogin.setVisibility(hasAccount ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新账号列表数据
     */
    public void refreshAccounts() {
        // Needs activity and adapter, so call only between onViewCreated and onDestroyView.
        accountList = activity.getAccountList();
        adapter.notifyDataSetChanged();

        // 更新当前选中引用
        currentAccount = GameLaunchHelper.findAccountById(currentAccount, accountList);
        if (currentAccount != null) {
            // The scroll is posted to run 100 ms later instead of now, after the notify call above
            // has queued a redraw.
            mBinding.recyclerView.postDelayed(this::scrollToCurrentAccount, 100);
        }

        refreshViewVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list, account and activity references; the listener and adapter stay set.
        currentAccount = null;
        accountList = null;
        activity = null;
    }
}
