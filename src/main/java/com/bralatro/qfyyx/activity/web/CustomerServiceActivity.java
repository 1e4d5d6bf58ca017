/*
 * Hosts the in-app customer service page in a WebView and bridges it to native code. initWebView
 * loads the bundled HTML and links page file inputs to the system picker through an activity
 * result launcher. The launcher and the page's pending callback are shared state between
 * onShowFileChooser, onImagePicked and onDestroy. Each finished page load triggers bindUser, which
 * passes the logged-in member to the page or closes the screen.
 */
package com.bralatro.qfyyx.activity.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.CustomerServiceBinding;

import log.Logger;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线客服页。
 *
 * <p>WebView 加载 {@code assets/customer_service.html} 的文本，通过
 * {@link WebView#loadDataWithBaseURL(String, String, String,
 * String, String)} 注入，baseUrl 为 {@link #FAKE_BASE_URL}；读取失败时回退为
 * {@code file:///android_asset/} 加载。
 *
 * <p>页面加载完成后调用 {@code window.bindUser(user)} 绑定用户身份。
 * JS 桥 {@code NativeBridge.closePage()} 供页面回调原生 {@code finish()}。
 *
 * <p>{@code WebChromeClient.onShowFileChooser} 拉起系统选择器，把选中的
 * {@code Uri} 回填给页面。
 */
public class CustomerServiceActivity extends BaseActivity<CustomerServiceBinding> {

    /** 加载 html 文本时使用的 baseUrl。 */
    private static final String FAKE_BASE_URL = "https://support.example/";
    /**
     * Loaded directly only when the asset text cannot be read.
     */
    private static final String SERVICE_HTML = "file:///android_asset/customer_service.html";
    /**
     * Together with FAKE_BASE_URL, marks URLs that stay inside this WebView.
     */
    private static final String ASSET_BASE_URL = "file:///android_asset/";

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    /** JS → Native 桥。 */
    private class JsBridge {
        @JavascriptInterface
        public void closePage() {
            // JavascriptInterface methods are called on a WebView background thread, so finish is
            // posted to the UI thread.
            runOnUiThread(() -> finish());
        }
    }

    // ---- 图片选择（file 上传的统一后端） ----
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Activity result launchers must be registered before the activity is started, so this
        // happens ahead of any file chooser request.
        imagePickerLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
        initWebView();
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected CustomerServiceBinding createBinding(LayoutInflater inf) {
        return CustomerServiceBinding.inflate(inf);
    }

    private void initWebView() {
        WebSettings s = mBinding.webview.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // 放行 file:// 资源访问
        s.setAllowUniversalAccessFromFileURLs(true);
        s.setAllowFileAccessFromFileURLs(true);
        s.setDatabaseEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(false);

        // The page reaches closePage through the global name "NativeBridge".
        mBinding.webview.addJavascriptInterface(new JsBridge(), "NativeBridge");

        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                              ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // 页内图片上传：把 JS 要的 file input 桥接给系统图片选择器
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                // Kept until onImagePicked, onDestroy or a newer request answers it; each callback
                // is answered once.
                mFilePathCallback = filePathCallback;
                try {
                    imagePickerLauncher.launch(fileChooserParams.createIntent());
                    // True tells the WebView that this code will deliver the result through the
                    // callback.
                    return true;
                } catch (Exception e) {
                    Logger.error("客服", "拉起图片选择器失败", e);
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                    ToastUtils.show("无法打开图片选择器");
                    return false;
                }
            }
        });

        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 收起加载进度并绑定用户
                mBinding.progressBar.setVisibility(View.GONE);
                // Runs after every finished page, including in-WebView navigations, so the user is
                // bound again on each load.
                bindUser();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.w("客服", "onReceivedError code=" + errorCode + " desc=" + description + " url=" + failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // 仅记录日志
                super.onReceivedHttpError(view, request, errorResponse);
                Logger.w("客服", "onReceivedHttpError status=" + errorResponse.getStatusCode()
                        + " url=" + request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 客服页自身地址在当前 WebView 内加载，其余交给外部应用打开
                if (isServicePageUrl(url)) {
                    // Returning true below means the WebView does not navigate by itself;
                    // same-page URLs are loaded here explicitly.
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }
        });

        // 读取 assets 中的 HTML 并加载
        String html = readAssetText("customer_service.html");
        // A null result comes only from an IOException in readAssetText.
        if (html == null) {
            // 兜底：直接加载本地 asset url
            Logger.w("客服", "读取客服页资源失败，回退 file:// 加载");
            mBinding.webview.loadUrl(SERVICE_HTML);
            return;
        }
        // The base URL gives the injected HTML an https origin, so its relative links resolve
        // against it and isServicePageUrl keeps them in this WebView.
        mBinding.webview.loadDataWithBaseURL(FAKE_BASE_URL, html, "text/html", "UTF-8", null);
    }

    /**
     * 页面加载完成后向页面传入登录用户信息，完成身份绑定。
     * 未登录（userBean 为 null 或 memberId≤0）则直接关闭客服页。
     */
    private void bindUser() {
        UserBean user = Store.getLoginInfo().userBean;
        // A missing user or a memberId of zero or less counts as logged out.
        if (user == null || user.memberId <= 0) {
            Logger.w("客服", "未登录（userBean=" + user + "），直接退出客服页");
            finish();
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // For memberId 42 this puts uniqueId "qf_42" and userId 42.
            obj.put("uniqueId", "qf_" + user.memberId);
            obj.put("platform", "起飞");
            obj.put("userId", user.memberId);
        } catch (JSONException e) {
            Logger.error("客服", "构造用户 JSON 失败", e);
            e.printStackTrace();
            return;
        }
        // JSONObject.toString yields a JS object literal, so the call becomes
        // window.bindUser({...}) with no extra quoting.
        mBinding.webview.evaluateJavascript("window.bindUser(" + obj + ")", null);
    }

    /** 图片选择结果：把 Uri 回填给 JS 上传回调。 */
    private void onImagePicked(ActivityResult result) {
        Uri uri = null;
        // A cancelled picker or an empty result leaves uri null, and the page then receives null.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            uri = result.getData().getData();
        }
        if (mFilePathCallback != null) {
            // Cleared after answering so a later request or onDestroy does not answer it twice.
            mFilePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mFilePathCallback = null;
        }
    }

    private static boolean isServicePageUrl(String url) {
        // Null is never a service page URL and so falls through to openExternally, which ignores
        // it.
        return url != null && (url.startsWith(FAKE_BASE_URL) || url.startsWith(ASSET_BASE_URL));
    }

    private void openExternally(String url) {
        if (url == null) return;
        try {
            // If no app handles the URL, it is only logged and the page stays as it is.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.w("客服", "无法打开链接 url=" + url);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first and leaves the screen only when there is
        // none.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A picker still pending at destruction is answered with null so the page is not left
        // waiting.
        if (mFilePathCallback != null) {
            // 兜底：避免图片选择页面期间被销毁留下未回调的 callback
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mBinding != null && mBinding.webview != null) {
            mBinding.webview.destroy();
        }
        super.onDestroy();
    }

    /** 读取 assets 文本为 UTF-8 字符串；失败返回 null。 */
    private String readAssetText(String name) {
        try (InputStream is = getAssets().open(name);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // Copies in 4 KB chunks until read returns -1, then decodes the whole buffer as UTF-8.
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) bos.write(buf, 0, n);
            return new String(bos.toString("UTF-8"));
        } catch (IOException e) {
            Logger.error("客服", "读取 assets/" + name + " 失败", e);
            return null;
        }
    }
}
