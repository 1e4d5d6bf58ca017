/*
 * Dialog where the player describes a problem with the cloud game and sends it to the server
 * together with the session cid, game id and game name. show packs those values into the fragment
 * arguments. onViewCreated reads them back and wires the cancel and submit buttons, and submit
 * validates the text before posting. A success toasts and closes the dialog; a server refusal or
 * network error toasts and keeps it open, so the typed text remains for another try.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DialogAnomalyReportBinding;

import log.Logger;

import toast.ToastUtils;

import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExceptionReportDialog extends BaseDialog<DialogAnomalyReportBinding> {

    private String cid;
    private String gameInfoId;
    private String gameName;

    public static ExceptionReportDialog show(FragmentActivity activity, String cid,
                                             String gameInfoId, String gameName) {
        // Null inputs are stored as empty strings so the later reads yield strings; the fragment
        // is shown with an empty tag.
        ExceptionReportDialog dialog = new ExceptionReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid != null ? cid : "");
        bundle.putString("gameInfoId", gameInfoId != null ? gameInfoId : "");
        bundle.putString("gameName", gameName != null ? gameName : "");
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected DialogAnomalyReportBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogAnomalyReportBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public BaseDialog<DialogAnomalyReportBinding>.DialogConfig configure(
            BaseDialog<DialogAnomalyReportBinding>.DialogConfig dialogConfig) {
        // Both the back key and outside taps cancel; the dialog is centered over a dimmed
        // background.
        dialogConfig.isCanCancel = true;
        dialogConfig.isCanCanceledOnTouchOutside = true;
        dialogConfig.isShowDimBg = true;
        dialogConfig.gravity = Gravity.CENTER;
        return dialogConfig;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is only reachable once the dialog has started, hence onStart and the
        // null checks. Resize mode lets the keyboard shrink the window so the description field
        // stays in view.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments that show sets; each read defaults to empty when a key is
        // absent.
        cid = getArguments().getString("cid", "");
        gameInfoId = getArguments().getString("gameInfoId", "");
        gameName = getArguments().getString("gameName", "");

        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
        mBinding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        // Trimmed first, so whitespace-only input is rejected like empty input and nothing is
        // sent.
        String description = mBinding.etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.show("请输入异常描述");
            return;
        }
        submitReport(description);
    }

    private void submitReport(String description) {
        Logger.info("海马云游戏", "【设置】提交异常上报=" + description);
        RequestBean requestBean = new RequestBean();
        requestBean.cid = cid;
        requestBean.gameInfoId = gameInfoId;
        requestBean.gameName = gameName;
        requestBean.description = description;

        // The request runs on io and its result is handled on the main thread, where dismiss and
        // the toasts are called.
        RetrofitClient.getApiService().reportException(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("海马云游戏", "【设置】异常上报失败（网络异常）", e);
                        ToastUtils.show("提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ApiResult<Object> objectApiResult) {
                        // Only success dismisses. A refusal logs and toasts the server msg and
                        // leaves the dialog and its text in place.
                        if (objectApiResult.isSuccess()) {
                            Logger.info("海马云游戏", "【设置】异常上报成功");
                            ToastUtils.show("提交成功");
                            dismiss();
                        } else {
                            Logger.info("海马云游戏", "【设置】异常上报失败=" + objectApiResult.msg);
                            ToastUtils.show(objectApiResult.msg);
                        }
                    }
                });
    }

}
