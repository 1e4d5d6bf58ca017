/*
 * A bottom sheet where the user requests a game by entering a name and a reason. Submit checks
 * both fields and shows a toast if either is empty. It then sends a RequestBean with the search
 * keyword from the arguments to the applyGame API. The reply is shown as a toast, and only a
 * completed request closes the dialog.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DialogApplyGameBinding;

import toast.ToastUtils;

import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameApplyDialog extends BaseDialog<DialogApplyGameBinding> {
    /**
     * Set in onViewCreated from the "searchKey" argument. A missing or null value becomes "".
     */
    private String searchKey;

    public static GameApplyDialog newInstance(FragmentActivity context, String strSearch) {
        GameApplyDialog dialog = new GameApplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", strSearch);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "");
        return dialog;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        // Both inputs are trimmed, so whitespace-only input such as "   " counts as empty.
        String gameName = mBinding.etGameName.getText().toString().trim();
        String strApplyReason = mBinding.etReason.getText().toString().trim();
        // The name is checked before the reason, so with both empty only the name toast appears.
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.show("输入你想玩的游戏");
            return;
        }

        if (!TextUtils.isEmpty(strApplyReason)) {
            submitApply(gameName, strApplyReason);
        } else {
            ToastUtils.show("申请理由不能为空");
        }
    }

    /**
     * Reads searchKey, which is set only once onViewCreated has run.
     */
    public void submitApply(String gameName, String strApplyReason) {
        RequestBean bean = new RequestBean();
        bean.searchKeyword = this.searchKey;
        bean.gameName = gameName;
        bean.applyReason = strApplyReason;
        // The request runs on the io scheduler, and callbacks come back on the main thread so they
        // can show toasts and call dismiss().
        RetrofitClient.getApiService().applyGame(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        String err = "";
                        // Success requires both isSuccess() and non-null data; otherwise the
                        // server's msg is shown, which may be null.
                        if (result.isSuccess() && result.data != null)
                            err = "提交成功";
                        else
                            err = result.msg;
                        ToastUtils.show(err);
                    }

                    @Override
                    public void onCompleted() {
                        // Under the Observer contract, onCompleted follows onNext on success and
                        // never comes after onError, so a failed request leaves the dialog open
                        // for another try.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog stays open here; only the generic failure toast is shown.
                        ToastUtils.show("提交异常");
                    }
                });
    }

    @Override
    protected DialogApplyGameBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogApplyGameBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(BaseDialog.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        // BOTTOM gravity makes BaseDialog.onStart add the bottom inset padding.
        config.gravity = Gravity.BOTTOM;
        return config;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.searchKey = getArguments().getString("searchKey", "");
        mBinding.btnClose.setOnClickListener(this::onCloseClick);
        mBinding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }
}
