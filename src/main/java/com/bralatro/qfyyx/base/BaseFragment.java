/*
 * Base for ViewBinding fragments. The binding is created in onCreateView and its root is returned
 * as the view. onViewCreated then runs initData followed by initListeners, so both run again each
 * time the view is recreated. The binding is released in onDestroyView. The loading and error
 * helpers mirror the activity base but guard against a detached fragment.
 */
package com.bralatro.qfyyx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bralatro.qfyyx.utils.FocusRuleManager;

import com.google.gson.JsonSyntaxException;

import toast.ToastUtils;

import widget.LoadingDialog;

public abstract class BaseFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment {
    
    protected VB mBinding;
    private LoadingDialog loadingDialog;
    protected FocusRuleManager focusManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Obtained in onAttach, so it is already set when the view is created.
        focusManager = FocusRuleManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = createBinding(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so mBinding is null between onDestroyView and the
        // next onCreateView and must not be used in that gap.
        mBinding = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initListeners();
    }


    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    public abstract void initListeners();

    public void showLoading() {
        // As in BaseActivity: only one dialog at a time, and none for a detached fragment.
        if (getContext() != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = new LoadingDialog(getContext(), "");
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed, so the next showLoading creates a
        // new one.
        loadingDialog = null;
    }

    public void showError(Throwable e) {
        // No toast is shown once the fragment is detached, since it has no context left.
        if (getContext() == null) return;
        String msg;
        if (e instanceof java.net.SocketTimeoutException) {
            msg = "网络超时，请稍后重试";
        } else if (e instanceof java.net.UnknownHostException || e instanceof java.net.ConnectException) {
            msg = "网络异常，请检查网络连接";
        } else if (e instanceof JsonSyntaxException) {
            msg = "数据解析失败";
        } else {
            msg = "请求失败，请稍后重试";
        }
        ToastUtils.show(msg);
    }

}
