/*
 * Shows a title and an HTML fragment in a WebView with JavaScript disabled. start passes both
 * through static fields, not the Intent. initData reads them, and onDestroy clears them once the
 * screen really finishes.
 */
package com.bralatro.qfyyx.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import app.ui.binding.HtmlContentBinding;

import com.bralatro.qfyyx.base.BaseActivity;

public class HtmlContentActivity extends BaseActivity<HtmlContentBinding> {

    // 标题与 HTML 内容经静态字段暂存，页面结束（非重建）时清空。
    private static String sTitle;
    private static String sHtml;

    /**
     * The statics are overwritten by each call, so the last start before the screen reads them
     * decides what it shows.
     */
    public static void start(Context c, String title, String html) {
        sTitle = title;
        sHtml = html;
        c.startActivity(new Intent(c, HtmlContentActivity.class));
    }

    @Override protected void initData(Bundle b) {
        mBinding.tvTitle.setText(TextUtils.isEmpty(sTitle)?"":sTitle);
        String h=sHtml;
        mBinding.webview.getSettings().setJavaScriptEnabled(false);
        mBinding.webview.setBackgroundColor(Color.parseColor("#1d1d1d"));
        // Null or empty content shows a placeholder message; otherwise a style block that caps
        // image width at the container and sets the text style goes before the content.
        if(TextUtils.isEmpty(h)) h="<p style='color:#8A86A8;text-align:center;margin-top:40px'>内容为空</p>";
        else h="<style>img{max-width:100% !important;height:auto}body{color:#fff;font-size:14px;line-height:1.6;margin:12px}</style>"+h;
        // A null base URL loads the content with no origin of its own.
        mBinding.webview.loadDataWithBaseURL(null,h,"text/html","UTF-8",null);
    }
    @Override public void initListeners(){ mBinding.back.setOnClickListener(v->finish()); }
    @Override protected HtmlContentBinding createBinding(LayoutInflater inf){ return HtmlContentBinding.inflate(inf); }

    @Override protected void onDestroy() {
        super.onDestroy();
        // On a configuration-change recreation the statics are kept, so the new instance shows the
        // same content.
        if (isFinishing()) {
            sTitle = null;
            sHtml = null;
        }
    }
}
