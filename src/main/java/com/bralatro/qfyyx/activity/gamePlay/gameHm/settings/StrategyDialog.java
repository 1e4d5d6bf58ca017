/*
 * A bottom-anchored dialog showing one strategy entry. newInstance stores the StrategyBean in the
 * arguments and shows the dialog at once. onViewCreated reads the bean back to fill the title and
 * render its content as HTML in a WebView, and the close button dismisses the dialog. onStart
 * widens the window to 90% of the screen width, and both onStart and onDestroyView log display
 * density figures.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter.StrategyBean;
import com.bralatro.qfyyx.dialog.BaseDialog;

import app.ui.binding.DialogStrategyDetailBinding;

import log.Logger;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 游戏攻略弹窗：标题 + 关闭按钮，内容区用 WebView 渲染攻略文本。
 */
public class StrategyDialog extends BaseDialog<DialogStrategyDetailBinding> {
    /**
     * Read from the arguments in onViewCreated, so a dialog that the system restores shows it too.
     */
    private StrategyBean bean;

    /** 关闭攻略弹窗（关闭按钮回调）。 */
    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected DialogStrategyDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogStrategyDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
        return config;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The display metrics are logged after teardown so they can be compared with the values
        // logged in onStart.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Logger.info("海马云游戏", "攻略弹窗 onDestroyView: density=" + dm.density + " densityDpi=" + dm.densityDpi
                + " widthPixels=" + dm.widthPixels);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown. If the dialog or its window is missing,
        // sizing and logging are both skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 90% of the screen width in pixels, truncated, so a 1080-pixel-wide display
        // gives 972. The height wraps the content.
        int width = (int) (dm.widthPixels * 0.9f);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // 诊断：对比 dialog 根视图 density 与宿主 Activity 的 AutoSize 注册信息
        float dialogDensity = mBinding.getRoot().getResources().getDisplayMetrics().density;
        String adapt = "null";
        // Host details are added only when the activity implements CustomAdapt. Otherwise the
        // logged text stays "null".
        if (getActivity() instanceof CustomAdapt) {
            CustomAdapt ca = (CustomAdapt) getActivity();
            adapt = getActivity().getClass().getSimpleName() + " baseOnWidth=" + ca.isBaseOnWidth() + " sizeInDp=" + ca.getSizeInDp();
        }
        Logger.info("海马云游戏", "攻略弹窗 onStart: density=" + dm.density + " densityDpi=" + dm.densityDpi
                + " viewDensity=" + dialogDensity + " widthPixels=" + dm.widthPixels + " windowWidth=" + width + " host=" + adapt);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key "bean" must match the one newInstance writes.
        bean = (StrategyBean) getArguments().getSerializable("bean");
        // A null or empty title falls back to the default label.
        mBinding.tvTitle.setText(TextUtils.isEmpty(bean.title) ? "攻略" : bean.title);
        mBinding.btnClose.setOnClickListener(this::onCloseClicked);

        // 用 WebView 渲染攻略 HTML；有内容时包一层样式，无内容时显示占位提示。
        String html = TextUtils.isEmpty(bean.content) ? "<p style='color:#8A86A8;text-align:center;margin-top:20px'>暂无攻略内容</p>"
                : "<style>img{max-width:100% !important;height:auto}body{color:#fff;font-size:13px;line-height:1.6;margin:0}</style>" + bean.content;
        // Color 0 is fully transparent, so the dialog background shows behind the page. The
        // content loads with JavaScript off and no base URL, so relative links in it have nothing
        // to resolve against.
        mBinding.webStrategy.setBackgroundColor(0);
        mBinding.webStrategy.getSettings().setJavaScriptEnabled(false);
        mBinding.webStrategy.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Creates the dialog, attaches its arguments and shows it in one call, then returns the
     * already-shown dialog. The arguments are set before show so that onViewCreated can read them.
     */
    public static StrategyDialog newInstance(FragmentActivity activity, StrategyBean bean) {
        StrategyDialog dialog = new StrategyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }
}
