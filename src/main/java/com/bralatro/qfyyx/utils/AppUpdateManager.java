/*
 * Checks the server for a newer build and, when the reply carries a package URL, configures and
 * starts a download through one shared j2.a_2 instance. checkUpdate and checkUpdateWithToast both
 * go through checkAndUpdate. That method sends the installed version code on an IO thread and
 * handles the reply on the main thread. A usable reply then goes through startUpdateDefault to
 * startUpdate, which validates the bean, deals with any existing sManager and builds a new one
 * from the bean's fields. sManager is the only shared state and is read and written without
 * locking.
 */
package com.bralatro.qfyyx.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.AppUpgradeBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toast.ToastUtils;

/**
 * 应用更新管理器
 *
 * <p>向服务端查询新版本，有新版本时交给下载管理器下载并安装。
 * 同一时间只保留一个下载实例，已有下载任务进行中时忽略重复触发。
 */
public final class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /** APK 文件名默认前缀：qfyx_vX.Y.Z.apk */
    private static final String DEFAULT_APK_PREFIX = "qfyx";

    /** 当前活跃的下载实例，避免重复触发 */
    private static j2.a_2 sManager;

    /** 工具类，禁止实例化 */
    private AppUpdateManager() {}

    /** 读取当前安装包的版本号，读取失败时沿用原先的固定值 */
    private static int getInstalledVersionCode(Activity activity) {
        // The lookup is for the app's own package, so the catch only runs if the package manager
        // cannot find it; the fixed fallback is then sent to the server in its place.
        try {
            return activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getInstalledVersionCode: 读取版本号失败", e);
            return 129;
        }
    }

    /**
     * 触发更新检测（不显示 toast）
     */
    public static void checkUpdate(final Activity activity) {
        // An up-to-date reply and a failed request both stay silent here, because no toast is
        // asked for.
        checkAndUpdate(activity, false, null);
    }

    /** 可选择在已是最新版本时提示 toast */
    public static void checkUpdateWithToast(final Activity activity, final boolean showToastOnLatest) {
        checkAndUpdate(activity, showToastOnLatest, null);
    }

    /**
     * 完整版检查更新
     */
    public static void checkAndUpdate(final Activity activity,
                                      final boolean showToastOnLatest,
                                      final UpdateCallback callback) {
        // A finishing activity is rejected before any request is made, because the reply later
        // uses it to read strings and to build the download.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, "checkAndUpdate: activity 无效，忽略");
            return;
        }

        final RequestBean requestBean = new RequestBean();
        // The version sent is the installed build's version code, and the server's answer is based on it.
        requestBean.platform = "2";
        // 当前客户端版本号
        requestBean.versionCode = String.valueOf(getInstalledVersionCode(activity));

        // The Subscription is not kept, so the request cannot be cancelled from here, and the
        // observer holds the activity until a reply or an error arrives.
        RetrofitClient.getApiService().checkAppUpgrade(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<AppUpgradeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Unlike an empty reply, a network error never shows the up-to-date toast,
                    // even when showToastOnLatest is true.
                    @Override
                    public void onError(Throwable e) {
                        // 静默失败：仅日志，不打扰用户
                        Log.e(TAG, "checkAndUpdate: 请求失败", e);
                    }

                    @Override
                    public void onNext(ApiResult<AppUpgradeBean> apiResult) {
                        // A failed result, missing data or a null packageUrl all count as no
                        // update. An empty packageUrl string gets past this check and is rejected
                        // later in startUpdate.
                        if (!apiResult.isSuccess()
                                || apiResult.data == null
                                || apiResult.data.packageUrl == null) {
                            if (showToastOnLatest) {
                                ToastUtils.show("已是最新版本");
                            }
                            return;
                        }
                        // showToastOnLatest is passed on here as the overrideForce argument.
                        startUpdateDefault(activity, apiResult.data, showToastOnLatest);
                    }
                });
    }

    /**
     * 包大小数字兜底加 MB 后缀：仅当值是纯数字（整数 / 小数）时才加，
     * 服务端已经带单位（如 "12.5MB"）时原样返回，空白时返回空串。
     */
    private static String formatPackageSize(String size) {
        // size must not be null; the only caller reaches this after TextUtils.isEmpty has ruled
        // out null and empty. Example: " 12 " trims to "12" and returns "12MB", "12.5MB" fails the
        // pattern and comes back unchanged, and "   " returns "".
        String s = size.trim();
        if (s.isEmpty()) return "";
        // 纯数字（整数或小数）补 MB
        if (s.matches("(?i)^\\d+(\\.\\d+)?$")) {
            return s + "MB";
        }
        return s;
    }

    /** 用版本号派生下载文件名（字符白名单保证文件名安全） */
    private static String buildApkFileName(AppUpgradeBean bean) {
        // A non-empty versionName wins, otherwise versionCode is used. Example: versionName "1.2.3
        // beta" gives qfyx_v1.2.3_beta.apk, because the space is replaced with an underscore.
        String ver = TextUtils.isEmpty(bean.versionName)
                ? String.valueOf(bean.versionCode)
                : bean.versionName;
        // 字符白名单，只保留字母数字和点，避免特殊字符导致文件名非法
        return DEFAULT_APK_PREFIX + "_v" + ver.replaceAll("[^0-9A-Za-z.]", "_") + ".apk";
    }

    /**
     * 启动下载流程，缺少更新日志时使用默认文案
     *
     * @param overrideDownloadListener 调用方自带监听器时使用，传 null 用默认
     */
    private static void startUpdate(final Activity activity,
                                    final AppUpgradeBean bean,
                                    final i2.c_2 overrideDownloadListener,
                                    boolean overrideForce) {
        // A null activity or bean is only logged; nothing is reported back to the caller.
        if (activity == null || bean == null) {
            Log.e(TAG, "update: activity/bean 为空，忽略");
            return;
        }
        // versionCode is a boxed Integer, so the null check must come before the <= 0 comparison,
        // or unboxing would throw.
        if (TextUtils.isEmpty(bean.packageUrl)
                || bean.versionCode == null
                || bean.versionCode <= 0) {
            Log.e(TAG, "update: 服务端字段缺失（packageUrl/versionCode），忽略");
            return;
        }

        // Only one instance is kept. If t() is true on the current one, the new request is
        // dropped. Otherwise E() is called on it and the reference is cleared before a new one is
        // built.
        if (sManager != null) {
            if (sManager.t()) {
                Log.d(TAG, "update: 已有下载任务进行中，忽略重复触发");
                return;
            }
            // 上一个任务未在进行，释放后重建
            sManager.E();
            sManager = null;
        }

        // The version text falls back to versionCode in the same way as buildApkFileName, so the
        // label and the file name use the same version.
        j2.a_2.b_2 builder = new j2.a_2.b_2(activity)
                .d(bean.packageUrl)
                .e(bean.versionCode)
                .f(TextUtils.isEmpty(bean.versionName)
                        ? String.valueOf(bean.versionCode)
                        : bean.versionName)
                // 服务端没带就本地兜底，避免弹窗显示空文案
                .a(TextUtils.isEmpty(bean.updateLog)
                        ? activity.getString(StringIds.app_update_default_log)
                        : bean.updateLog)
                .b(buildApkFileName(bean))
                .N(DrawableIds.ic_launcher)
                .i(bean.isForce())
                .L(overrideForce)
                .M(true)
                .I(true)
                .K(true)
                .h(false);

        // 服务端提供了包大小时才设置
        if (!TextUtils.isEmpty(bean.packageSize)) {
            // The size is only formatted when it is non-empty, which keeps the trim in
            // formatPackageSize from ever seeing null.
            builder.c(formatPackageSize(bean.packageSize));
        }

        if (overrideDownloadListener != null) {
            builder.J(overrideDownloadListener);
        }

        // The new instance is stored in sManager before g() is called on it, so the next
        // startUpdate checks this stored instance.
        sManager = builder.g();
        sManager.g();
    }

    /** 默认流程：无自定义 listener */
    public static void startUpdateDefault(Activity activity, AppUpgradeBean bean, boolean overrideForce) {
        startUpdate(activity, bean, null, overrideForce);
    }

    /** 检查更新回调 */
    public interface UpdateCallback {
    }
}
