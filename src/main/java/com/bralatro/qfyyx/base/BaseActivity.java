/*
 * Common base for ViewBinding activities. Before super.onCreate it sets up the window, orientation
 * and keyboard mode. It then inflates the subclass binding as the content view, registers the
 * activity with the application registry, and calls initData followed by initListeners. Each
 * onResume keeps AutoSize's screen dimensions in step with the real display. Subclasses also
 * inherit a single loading dialog and a mapping from request errors to toast messages.
 */
package com.bralatro.qfyyx.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.search.SearchActivity;
import com.bralatro.qfyyx.activity.team.roomCreate.RoomCreateActivity;
import com.bralatro.qfyyx.utils.ScreenUtils2;

import hooks.ActivityHooks;

import com.google.gson.JsonSyntaxException;

import log.Logger;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import toast.ToastUtils;

import widget.LoadingDialog;

public abstract class BaseActivity<VB extends androidx.viewbinding.ViewBinding> extends FragmentActivity implements CustomAdapt {

    protected VB mBinding;
    private boolean mViewListenersSet = false;
    private LoadingDialog loadingDialog;

    @Override
    public boolean isBaseOnWidth() {
        // true  -> 以宽为基准   false -> 以高为基准
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Returning 0 leaves AutoSize to use the globally configured design size, with width as
        // the base.
        return 0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags, orientation and inset behavior are applied before super.onCreate and
        // setContentView, so they are in place before any content is attached.
        ActivityHooks.onPreCreate(this);
        ScreenUtils2.setTranslucentStatus(this);
        ScreenUtils2.setRootViewFitStatusBar(this);
        ScreenUtils2.setStatusBarTextColor(this);
        // Lets content draw behind the status and navigation bars: through
        // setDecorFitsSystemWindows on API 30 and later, and through the equivalent layout flags
        // on older releases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Only the two game activities get sensor landscape, hidden system bars and
        // keep-screen-on; every other activity is locked to portrait.
        if (this instanceof HmGameActivity || this instanceof YtGameActivity) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setImmersiveMode();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Both branches hide the keyboard on entry; these three screens keep their layout
        // unchanged when the keyboard opens, while all others resize to fit above it.
        if (this instanceof MainActivity || this instanceof RoomCreateActivity || this instanceof SearchActivity) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }else{
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // createBinding must return a non-null binding, because its root becomes the content view.
        super.onCreate(savedInstanceState);
        // 创建 ViewBinding 并设置 ContentView
        mBinding = createBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // 添加到 Activity 管理
        MVPApp.getInstance().addActivity(this);
        // 初始化数据
        initData(savedInstanceState);
        // 初始化监听器
        initListeners();
        mViewListenersSet = true;
    }

    /**
     * 创建 ViewBinding
     * @param inflater LayoutInflater
     * @return ViewBinding 实例
     */
    abstract protected VB createBinding(LayoutInflater inflater);

    /**
     * 初始化数据
     * @param savedInstanceState 保存的实例状态
     */
    abstract protected void initData(Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    abstract public void initListeners();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从 Activity 管理中移除
        MVPApp.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新 AutoSize 屏幕尺寸
        refreshAutoSizeScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already set the flag by the time onStart runs, so this guard keeps
        // initListeners from running a second time.
        if (!mViewListenersSet) {
            initListeners();
            mViewListenersSet = true;
        }
    }

    /**
     * 获取当前物理分辨率，仅在尺寸变化时刷新 AutoSize
     */
    private void refreshAutoSizeScreen() {
        // Runs on every resume but re-applies density only when the size changed, for example when
        // 1080x2400 becomes 2400x1080 after turning to landscape.
        try {
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(point);
            if (point.x <= 0 || point.y <= 0) {
                return;
            }
            AutoSizeConfig config = AutoSizeConfig.getInstance();
            if (config.getScreenWidth() != point.x || config.getScreenHeight() != point.y) {
                config.setScreenWidth(point.x);
                config.setScreenHeight(point.y);
                AutoSize.autoConvertDensityOfCustomAdapt(this, this);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so a resume never fails because of this refresh.
            Logger.error("系统", "autosize refresh error", e);
        }
    }

    /**
     * Called only for the game activities from onCreate; hides both system bars and extends the
     * layout into short-edge display cutouts.
     */
    private void setImmersiveMode() {
        Window window = getWindow();

        // 去除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Android 11  以上版本处理
            getWindow().setDecorFitsSystemWindows(false);
            // If the controller is null, the bars stay visible, but the cutout mode is still
            // applied.
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            com.privilin.hmcp.virtual.dialogs.DisplayCutoutHelper.setLayoutInDisplayCutoutMode(getWindow().getAttributes(),WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }else{
            // On the legacy path, IMMERSIVE_STICKY gives the same swipe-to-reveal behavior, and
            // the cutout mode is set only from API 28, where it exists.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                com.privilin.hmcp.virtual.dialogs.DisplayCutoutHelper.setLayoutInDisplayCutoutMode(getWindow().getAttributes(),WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
        }
    }

    public void showLoading() {
        // Builds a new dialog only when none is showing, so repeated calls during a load show a
        // single dialog, which the user can cancel.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(BaseActivity.this, "");
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is dropped even when the dialog was already dismissed, for example by a
        // user cancel, so the next showLoading builds a fresh one.
        loadingDialog = null;
    }

    /**
     * Maps the failure type to a message: timeout, unreachable host or refused connection, and
     * malformed JSON each get their own message, and anything else, including null, gets a generic
     * one.
     */
    public void showError(Throwable e) {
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
