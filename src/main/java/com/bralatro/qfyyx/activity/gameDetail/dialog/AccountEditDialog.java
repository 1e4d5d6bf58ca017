/*
 * Bottom dialog for adding, editing or deleting one saved game account. showAdd and showEdit build
 * the argument Bundle and show the dialog, and onViewCreated reads it back. Whether an AccountBean
 * came in decides the mode, which sets the title bar, the prefilled fields and the request that
 * Save sends. Add, update and delete each call the API directly. On success each one asks the open
 * GameDetailActivity to reload its accounts, shows a success toast and dismisses the dialog.
 * Failures keep the dialog open with a tip.
 */
package com.bralatro.qfyyx.activity.gameDetail.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.ImageLoader;

import toast.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.ui.binding.DialogAccountAddBinding;

public class AccountEditDialog extends BaseDialog<DialogAccountAddBinding> {

    /**
     * Game name from showAdd. It prefills the remark and is sent as yyxGameConfigName when adding,
     * and it is null in edit mode because showEdit does not pass it.
     */
    private String gameName;
    /**
     * Sent as yyxGameConfigId when adding; null in edit mode.
     */
    private String gameId;   // 游戏版本ID
    /**
     * Non-null means edit mode, and refreshUi, Save and delete all branch on it.
     */
    private AccountBean currentAccount;  // 编辑的账号

    @Override
    protected DialogAccountAddBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAccountAddBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<DialogAccountAddBinding>.DialogConfig configure(BaseDialog<DialogAccountAddBinding>.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
        return config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is non-null here only because both show methods set a Bundle. A dialog
        // created any other way would fail on this line.
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        currentAccount = getArguments().getParcelable("account");  // 如果有传入，则为编辑模式

        // In add mode the remark field starts with the game name. refreshUi runs afterwards and,
        // in edit mode, overwrites account, password and remark with the account's own values.
        if (currentAccount == null || TextUtils.isEmpty(currentAccount.remark)) {
            mBinding.etRemark.setText(ImageLoader.nullToEmpty(gameName));
        }

        bindClickListeners();
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view. A recreated view reads the account again from the arguments
        // in onViewCreated.
        currentAccount = null;
    }

    /**
     * 界面状态切换
     */
    private void refreshUi() {
        // Add mode shows flTitleAdd and edit mode shows flTitleEdit, so exactly one title bar is
        // visible.
        boolean isEdit = currentAccount != null;
        mBinding.flTitleAdd.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mBinding.flTitleEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        if (currentAccount != null) {
            mBinding.etAccount.setText(ImageLoader.nullToEmpty(currentAccount.account));
            // The stored password is put into the field, so editing starts from the current value.
            mBinding.etPassword.setText(ImageLoader.nullToEmpty(currentAccount.password));
            mBinding.etRemark.setText(ImageLoader.nullToEmpty(currentAccount.remark));
        }
    }

    private void bindClickListeners() {
        mBinding.btnBack.setOnClickListener(this::onBackClicked);
        mBinding.btnClose.setOnClickListener(this::onCloseClicked);
        mBinding.btnDel.setOnClickListener(this::confirmDelete);
        mBinding.btnSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // All three inputs are trimmed, so whitespace-only input counts as empty. The
                // checks run in the order account, password, remark and stop at the first empty
                // one with a tip.
                String account = mBinding.etAccount.getText().toString().trim();
                String pwd = mBinding.etPassword.getText().toString().trim();
                String remark = mBinding.etRemark.getText().toString().trim();

                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showTip("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showTip("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(remark)) {
                    ToastUtils.showTip("请输入备注");
                    return;
                }

                // Adding sends gameId and gameName from the arguments; editing sends only the
                // account id with the new values.
                if (currentAccount == null) {
                    // 添加
                    saveNewAccount(account, pwd, remark, gameId, gameName);
                } else {
                    // 修改
                    updateAccount(currentAccount.id, account, pwd, remark);
                }
            }
        });
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void confirmDelete(View v) {
        // Deletion happens only after the confirmation dialog calls back into deleteAccount.
        ConfirmDialog2.showDeleteAccount(getActivity(), this::deleteAccount);
    }

    private void deleteAccount() {
        // In add mode there is no account, so a confirmed delete does nothing.
        if (currentAccount != null) {
            removeAccount(currentAccount.id);
        }
    }

    private void refreshAccountList() {
        // The detail activity is looked up through the application instance. The instanceof check
        // also covers a null result from findActivity, in which case no reload is requested.
        Activity activity = MVPApp.getInstance().findActivity(GameDetailActivity.class);
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).loadAccounts();
        }
    }

    /**
     * 显示底部弹窗
     */
    public static AccountEditDialog showAdd(FragmentActivity activity, String gameId, String gameName) {
        // Add mode: no account argument is set, so onViewCreated leaves currentAccount null.
        AccountEditDialog dialog = new AccountEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("gameName", gameName);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    public static AccountEditDialog showEdit(FragmentActivity activity, AccountBean bean) {
        // Edit mode: only the account is passed, so gameId and gameName stay null.
        AccountEditDialog dialog = new AccountEditDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account", bean);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    /**
     * 添加账号
     */
    public void saveNewAccount(String account, String password, String remark, String yyxGameConfigId, String yyxGameConfigName) {
        // yyxGameConfigId comes from the dialog's gameId and yyxGameConfigName from gameName.
        RequestBean param = new RequestBean();
        param.account = account;
        param.password = password;
        param.remark = remark;
        param.yyxGameConfigId = yyxGameConfigId;
        param.yyxGameConfigName = yyxGameConfigName;

        // This subscription is not stored anywhere. On a transport error a tip is shown and the
        // dialog stays open.
        RetrofitClient.getApiService().addAccount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showTip("保存失败");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // Only isSuccess() decides the outcome; data is not read. On success the
                        // order is reload request, toast, then dismiss.
                        if (result.isSuccess()) {
                            refreshAccountList();
                            ToastUtils.showSuccess("保存成功");
                            dismiss();
                        } else {
                            // A server-side failure shows msg and keeps the dialog open with the
                            // entered values.
                            ToastUtils.showTip(result.msg);
                        }
                    }
                });
    }

    /**
     * 更新账号
     */
    public void updateAccount(String userAccountId, String account, String password, String remark) {
        RequestBean param = new RequestBean();
        // The edited account is identified by userAccountId, taken from currentAccount.id; the
        // game fields are not sent again.
        param.userAccountId = userAccountId;
        param.account = account;
        param.password = password;
        param.remark = remark;

        // Same handling as adding: a tip on transport error, and refresh then close on success.
        RetrofitClient.getApiService().updateAccount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showTip("保存失败");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        if (result.isSuccess()) {
                            refreshAccountList();
                            ToastUtils.showSuccess("保存成功");
                            dismiss();
                        } else {
                            ToastUtils.showTip(result.msg);
                        }
                    }
                });
    }

    /**
     * 删除账号
     */
    public void removeAccount(String userAccountId) {
        RequestBean param = new RequestBean();
        // Deletion needs only the account id.
        param.userAccountId = userAccountId;

        // Same handling as saving. A transport error leaves the dialog open with a tip.
        RetrofitClient.getApiService().deleteAccount(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showTip("删除失败");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // The list reload is requested before the dialog closes.
                        if (result.isSuccess()) {
                            refreshAccountList();
                            ToastUtils.showSuccess("删除成功");
                            dismiss();
                        } else {
                            ToastUtils.showTip(result.msg);
                        }
                    }
                });
    }

}
