/*
 * Acts as the process-wide Application. onCreate stores the singleton that getInstance returns,
 * counts started activities through lifecycle callbacks, and initializes image loading, toasts,
 * MMKV storage, logging and the HmCloudHelper SDK. Activities passed to addActivity are kept in an
 * insertion-ordered set, which findActivity, getTopActivity and the finish helpers scan under a
 * lock. The class also holds the current game-ball state: updateCurrentBall and setCurrentBall
 * change it and post a refresh to MainActivity and GameDetailActivity, and startRefreshBall runs a
 * 5-second polling loop on the main handler while a ball exists. fetchUserInfo saves the user to
 * Store, handles a 401 by clearing the login, and then refreshes the main, shop and settings
 * screens.
 */
package com.bralatro.qfyyx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.draletro.core.api.APIFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.GameBallBean;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmCloudHelper;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.setting.SettingActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.dialog.GameQueueDialog;
import com.bralatro.qfyyx.dialog.QueueSuccessDialog;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.MMKVHelper;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MVPApp extends Application {
    public static String SHOW_DENUVO = "0";
    public static String HM_ONLY = "0";
    /**
     * The set is insertion-ordered and holds no duplicates, and every access synchronizes on it.
     * Adding an activity that is already present leaves it at its old position, so getTopActivity
     * returns the last newly added activity, not the last one re-added.
     */
    private final LinkedHashSet<Activity> mActivities = new LinkedHashSet<>();
    public boolean isMainShowBall = true;
    /**
     * Counts activities between onStart and onStop. It changes only in the lifecycle callbacks
     * below, which run on the main thread, and isAppInForeground treats any value above zero as
     * foreground.
     */
    private int startedActivityCount = 0;
    /**
     * Null means no ball. setCurrentBall stores null for an empty ball, while updateCurrentBall
     * creates a ball on demand and edits it in place, so a reference taken from getCurrentBall
     * sees later updates.
     */
    private GameBallBean currentBall;
    private AccountBean currentGameAccount;
    /**
     * Holds the latest getUserInfo request. fetchUserInfo cancels it before starting another, so a
     * response to a superseded request is not delivered.
     */
    private Subscription globalUserInfoSub;
    /**
     * This main-looper handler is shared by the polling runnable, the post* notifiers and
     * runOnMainThread, so the screen refreshes they trigger all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polling loop on the main looper. It runs every 5000 ms for as long as currentBall has a
     * gameInfoId or a zennoRioId. In the background it skips the refresh but keeps rescheduling,
     * so polling picks up again once an activity starts.
     */
    private final Runnable refreshBallRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentBall != null && (currentBall.gameInfoId != null || currentBall.zennoRioId != null)) {
                if (isAppInForeground()) {
                    GameLaunchHelper.refreshGameBall();
                }
                // Rescheduling sits inside the check, so the loop ends by itself once currentBall
                // becomes null or loses both ids; after that, only startRefreshBall restarts it.
                // For example, setCurrentBall(null) at t=2 s means the tick at t=5 s finds no ball
                // and posts nothing more.
                handler.postDelayed(this, 5000);
            }
        }
    };
    public GameQueueDialog gameQueueDialog;
    public QueueSuccessDialog queueSuccessDialog;

    private static MVPApp mInstance;

    /**
     * Returns true only for a FragmentActivity that is not finishing, not destroyed and has not
     * yet saved its state; after state is saved, committing a fragment transaction throws
     * IllegalStateException. Any other Activity type yields false.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) activity;
            return !fa.isFinishing() && !fa.isDestroyed() && !fa.getSupportFragmentManager().isStateSaved();
        }
        return false;
    }

    /**
     * Returns null until onCreate has run; onCreate assigns the instance before anything else.
     */
    public static synchronized MVPApp getInstance() {
        return mInstance;
    }

    static {
        // Runs once when the class loads, before onCreate, and sets the default header and footer
        // for every SmartRefreshLayout that is not given its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // Passes color resource ids, not color values, so the layout itself resolves
                // ColorIds.colorPrimary and the platform white.
                layout.setPrimaryColorsId(ColorIds.colorPrimary, android.R.color.white);
                return new com.scwang.smart.refresh.header.ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new com.scwang.smart.refresh.footer.ClassicsFooter(context).setTextSizeTitle(14.0F);
            }
        });
    }

    /**
     * Runs on the main thread through postNotifyGameBall. The lookup is by exact class, and
     * findActivity returns the oldest match, so with two MainActivity instances only the first one
     * added is refreshed.
     */
    private void notifyMainAndGameDetail() {
        MainActivity main = (MainActivity) findActivity(MainActivity.class);
        if (main != null) main.refreshRecommend();
        GameDetailActivity gameDetail = (GameDetailActivity) findActivity(GameDetailActivity.class);
        if (gameDetail != null) gameDetail.updatePlayButton();
    }

    /**
     * Follows the same lookup rules as notifyMainAndGameDetail, so each screen is refreshed only
     * while it is registered through addActivity.
     */
    private void notifyMainShopAndSetting() {
        MainActivity main = (MainActivity) findActivity(MainActivity.class);
        if (main != null) main.refreshMy();
        ShopCenterActivity shop = (ShopCenterActivity) findActivity(ShopCenterActivity.class);
        if (shop != null) shop.refreshFragments();
        SettingActivity setting = (SettingActivity) findActivity(SettingActivity.class);
        if (setting != null) setting.refreshRealNameStatus();
    }

    public static void logDebug(String message) {
        log.Logger.log("SampleApp", message);
    }


    /**
     * Copies the queue and game fields from yunCheckBean into currentBall and posts a ball
     * refresh. It does not start polling; startRefreshBall does that. A null yunCheckBean throws
     * NullPointerException at the first field read.
     */
    public void updateCurrentBall(String gameId, YunCheckBean yunCheckBean) {
        if (currentBall == null) {
            currentBall = new GameBallBean();
        }
        currentBall.gameInfoId = gameId;
        currentBall.queueNum = yunCheckBean.queueNum;
        currentBall.freeQueueNum = yunCheckBean.freeQueueNum;
        currentBall.freeQueueTotalNum = yunCheckBean.freeQueueTotalNum;
        currentBall.channelType = yunCheckBean.channelType;
        currentBall.defaultStart = yunCheckBean.defaultStart;
        currentBall.zennoRioId = yunCheckBean.zennoRioId;
        currentBall.mainImg = yunCheckBean.mainImg;
        currentBall.gameType = yunCheckBean.gameType;
        currentBall.zennoRioConfigId = yunCheckBean.zennoRioConfigId;
        // The status is 1 if either queue count is positive, else 2. For example, queueNum 0 and
        // freeQueueNum 3 give 1, while both 0, or both negative, give 2.
        currentBall.zennoRioUserStatus = (yunCheckBean.queueNum > 0 || yunCheckBean.freeQueueNum > 0) ? 1 : 2;
        postNotifyGameBall();
    }

    /**
     * Removing pending callbacks first keeps a single loop alive however often this is called. The
     * first tick is posted rather than run, so it happens on a later main-loop pass even when this
     * is called from the main thread.
     */
    public void startRefreshBall() {
        handler.removeCallbacks(refreshBallRunnable);
        handler.post(refreshBallRunnable);
    }

    /**
     * Adding an activity that is already in the set changes nothing, including its position.
     */
    public void addActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.add(activity);
        }
    }

    /**
     * Takes a snapshot of the set under the lock and calls finish outside it, so removals made
     * while activities finish never touch the collection being iterated. Activities that are
     * already finishing are skipped, and finished ones stay in the set until removeActivity is
     * called for them.
     */
    public void finishAllActivities() {
        ArrayList<Activity> tmp;
        synchronized (mActivities) {
            tmp = new ArrayList<>(mActivities);
        }
        for (Activity a : tmp) {
            if (!a.isFinishing()) a.finish();
        }
    }

    /**
     * Compares class names, so only instances of that exact class match, never subclasses. Unlike
     * finishAllActivities, it also calls finish on activities that are already finishing.
     */
    public void finishActivitiesOfClass(Class<?> clazz) {
        List<Activity> tmp;
        synchronized (mActivities) {
            tmp = new ArrayList<>(mActivities);
        }
        for (Activity a : tmp) {
            if (a.getClass().getName().equals(clazz.getName())) {
                a.finish();
            }
        }
    }

    /**
     * Returns the first match in insertion order, which is the oldest registered instance of that
     * exact class, or null when none is registered.
     */
    public Activity findActivity(Class<?> clazz) {
        synchronized (mActivities) {
            for (Activity a : mActivities) {
                if (a.getClass().getName().equals(clazz.getName())) return a;
            }
            return null;
        }
    }

    public GameBallBean getCurrentBall() {
        return currentBall;
    }


    /**
     * Cancels any pending request, then calls getUserInfo on the IO scheduler and handles the
     * result on the main thread. Every onNext path ends in postNotifyMainShopSetting, while
     * onError only shows a toast and refreshes nothing.
     */
    public void fetchUserInfo() {
        if (globalUserInfoSub != null && !globalUserInfoSub.isUnsubscribed()) {
            globalUserInfoSub.unsubscribe();
            globalUserInfoSub = null;
        }
        RequestBean requestBody = new RequestBean();
        globalUserInfoSub = RetrofitClient
                .getApiService()
                .getUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast.ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        if (result.isSuccess() && result.data != null) {
                            // Because data is typed Object, Gson delivers it as a generic map
                            // tree. Serializing it back to JSON and parsing that into UserBean
                            // turns it into the typed bean.
                            String userInfoJson = new com.google.gson.Gson().toJson(result.data);
                            UserBean userBean = new com.google.gson.Gson().fromJson(userInfoJson, UserBean.class);
                            Store.setUserBean(userBean);
                        } else {
                            // On a 401, the login is cleared and LoginActivity opened only if
                            // Store still reports a login, so repeated 401 responses after logout
                            // open no further login screens.
                            if (result.code == 401) {
                                if (Store.getLoginInfo().isLogin()) {
                                    Store.clearLoginInfo();
                                    Activity actvity = getTopActivity();
                                    if (actvity != null) {
                                        LoginActivity.start(actvity);
                                    }
                                }

                            }else {
                                if(!TextUtils.isEmpty(result.msg)){
                                    toast.ToastUtils.show(result.msg);
                                }
                            }
                        }
                        // Runs after success, 401 and other failures alike, so the screens redraw
                        // from whatever Store now holds.
                        postNotifyMainShopSetting();
                    }
                });
    }

    /**
     * 获取顶部Activity
     */
    public Activity getTopActivity() {
        synchronized (mActivities) {
            if (mActivities.isEmpty()) {
                return null;
            }
            // Walks the whole set because LinkedHashSet gives no direct access to its last
            // element, so the cost grows with the number of registered activities.
            Activity top = null;
            // 遍历找到最新的 Activity（LinkedHashSet 的最后一个）
            for (Activity activity : mActivities) {
                top = activity;
            }
            return top;
        }
    }

    public void initHotUpdateAndSdk() {
        Context context = getApplicationContext();
        APIFactory.enableHotUpdate(context);
        HmCloudHelper.initSdk(this, "YOUR_HM_APP_ID");
    }

    /**
     * For example, A started (count 1), then B started (2), then A stopped (1): the count stays
     * above zero while switching between activities, so the app counts as foreground throughout.
     */
    public boolean isAppInForeground() {
        return startedActivityCount > 0;
    }

    /**
     * Always posts, even from the main thread, so the refresh runs after the caller's current work
     * finishes; runOnMainThread, by contrast, runs inline on the main thread.
     */
    public void postNotifyGameBall() {
        handler.post(this::notifyMainAndGameDetail);
    }

    public void postNotifyMainShopSetting() {
        handler.post(this::notifyMainShopAndSetting);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the initializers below can already use getInstance.
        mInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamped at zero so a stop without a matching start cannot push the count
                // negative; otherwise the next start would leave it at 0 while an activity is
                // visible.
                startedActivityCount = Math.max(0, startedActivityCount - 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        ImageLoader.init(this);
        toast.ToastUtils.init(this);
        MMKVHelper.initByApplication(this);
        log.Logger.init(this, false);
        log.Logger.logStart();
        initHotUpdateAndSdk();
    }

    /**
     * 在主线程运行任务
     */
    public void runOnMainThread(Runnable runnable) {
        // A null runnable is ignored. On the main thread the runnable runs immediately and
        // synchronously; from any other thread it is queued on the main handler.
        if (runnable == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivities) {
            // Removing an activity that is not in the set does nothing; the emptiness check only
            // skips that call.
            if (!mActivities.isEmpty()) {
                mActivities.remove(activity);
            }
        }
    }

    public void setCurrentBall(GameBallBean ball) {
        // An empty ball is stored as null, which also makes the polling loop stop at its next
        // tick; the refresh is posted either way.
        this.currentBall = (ball == null || ball.isEmpty()) ? null : ball;
        postNotifyGameBall();
    }
}
