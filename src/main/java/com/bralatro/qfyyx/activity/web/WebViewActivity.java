/*
 * Opens a web page in a WebView with zoom and fit-to-width enabled. start builds the full address
 * by prefixing the given path with a string resource and passes it and the title in the Intent.
 * initData reads them back into the url field before initWebView loads it.
 */
package com.bralatro.qfyyx.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebviewBinding;

import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.base.BaseActivity;

public class WebViewActivity extends BaseActivity<WebviewBinding> {
    private String url;

    public static void start(Context c, String url, String title) {
        // The parameter is reassigned; the url field is set later from the Intent in initData.
        url = c.getString(StringIds.private_url)+url;
        Intent i = new Intent(c, WebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", title);
        c.startActivity(i);
    }

    @Override protected void initData(Bundle b){
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        url=getIntent().getStringExtra("url");
        initWebView();
    }

    private void initWebView(){
        WebSettings s=mBinding.webview.getSettings();
        s.setJavaScriptEnabled(true); s.setDomStorageEnabled(true);
        s.setSupportZoom(true); s.setBuiltInZoomControls(true); s.setDisplayZoomControls(false);
        // Wide viewport with overview mode scales the page to the screen width; pinch zoom stays
        // on while the zoom buttons are hidden.
        s.setUseWideViewPort(true); s.setLoadWithOverviewMode(true);
        mBinding.webview.setWebViewClient(new WebViewClient(){
            // Hides the progress bar after each finished load.
            @Override public void onPageFinished(WebView v,String u){
                super.onPageFinished(v,u);
                mBinding.progressBar.setVisibility(View.GONE);
                // 加载到 about:blank 时关闭页面
                if(u.equals("about:blank")) finish();
            }
            // Every link, whatever its host, loads in this same WebView.
            @Override public boolean shouldOverrideUrlLoading(WebView v,String u){ v.loadUrl(u); return true; }
        });
        mBinding.webview.loadUrl(url);
    }

    @Override public void initListeners(){ mBinding.back.setOnClickListener(v -> finish()); }
    @Override protected WebviewBinding createBinding(LayoutInflater inf){ return WebviewBinding.inflate(inf); }
    /**
     * WebView history is consumed before the screen is left.
     */
    @Override public void onBackPressed(){ if(mBinding.webview.canGoBack()) mBinding.webview.goBack(); else super.onBackPressed(); }
    @Override protected void onDestroy(){ if(mBinding!=null&&mBinding.webview!=null) mBinding.webview.destroy(); super.onDestroy(); }
}
