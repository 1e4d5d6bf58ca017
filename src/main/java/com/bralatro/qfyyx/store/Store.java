/*
 * Keeps one in-memory copy each of the app preferences, login info and temporary variables. These
 * are loaded from MMKV when the class is first used and written back only by the save and set
 * methods. Getters return the shared instance, so callers that change it must call the matching
 * save to persist it. MMKV must be initialized before this class is first touched.
 */
package com.bralatro.qfyyx.store;

import android.os.Parcelable;

import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.MMKVHelper.MMKVTYPE;
import com.bralatro.qfyyx.store.index.AppPrefer;
import com.bralatro.qfyyx.store.index.LoginInfo;
import com.bralatro.qfyyx.store.index.TempVar;

/**
 * 仓库
 * 用来管理本地存储
 */
public class Store {

    /**
     * app偏好
     */
    private static AppPrefer appPrefer = getAppPrefer();

    /**
     * 登录信息
     */
    private static LoginInfo loginInfo = getLoginInfo();

    /**
     * 临时变量
     */
    private static TempVar tempVar = getTempVar();

    /**
     * 获取app偏好
     */
    public static synchronized AppPrefer getAppPrefer() {
        // Loads only when the cache is empty, which is the case while the static field above is
        // being initialized. Later calls return the same object.
        if (appPrefer == null) {
            Parcelable parcelable = MMKVHelper.getObjcetByKey(MMKVTYPE.TYPE_APP_PREFER, AppPrefer.class);
            if (parcelable == null) {
                appPrefer = new AppPrefer();
            } else {
                appPrefer = (AppPrefer) parcelable;
            }
        }
        return appPrefer;
    }

    /**
     * 保存app偏好
     */
    public static synchronized void saveAppPrefer() {
        MMKVHelper.setKeyAndObject(MMKVTYPE.TYPE_APP_PREFER, appPrefer);
    }

    /**
     * 获取登录信息
     */
    public static synchronized LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            Parcelable parcelable = MMKVHelper.getObjcetByKey(MMKVTYPE.TYPE_LOGIN_INFO, LoginInfo.class);
            if (parcelable == null) {
                loginInfo = new LoginInfo();
            } else {
                loginInfo = (LoginInfo) parcelable;
            }
        }
        return loginInfo;
    }

    /**
     * 保存登录信息
     */
    public static synchronized void saveLoginInfo() {
        MMKVHelper.setKeyAndObject(MMKVTYPE.TYPE_LOGIN_INFO, loginInfo);
    }

    /**
     * 注销 (只清除登录信息)
     */
    public static synchronized void clearLoginInfo() {
        // Clears the shared instance in place, so references held elsewhere also see null beans
        // and isLogin turns false.
        loginInfo = getLoginInfo();
        loginInfo.loginBean = null;
        loginInfo.userBean = null;
        saveLoginInfo();
    }

    /**
     * 设置登录信息
     */
    public static synchronized void setLoginInfo(LoginInfo loginInfo) {
        // Replaces the cached object outright and persists it at once.
        Store.loginInfo = loginInfo;
        saveLoginInfo();
    }

    /**
     * 获取临时变量
     */
    public static TempVar getTempVar() {
        // Falls back to a new empty TempVar when nothing is stored.
        if (tempVar == null) {
            Parcelable parcelable = MMKVHelper.getObjcetByKey(MMKVTYPE.TYPE_TEMP_VAR, TempVar.class);
            if (parcelable == null) {
                tempVar = new TempVar();
            } else {
                tempVar = (TempVar) parcelable;
            }
        }
        return tempVar;
    }

    /**
     * 保存临时变量
     */
    public static void saveTempVar() {
        MMKVHelper.setKeyAndObject(MMKVTYPE.TYPE_TEMP_VAR, tempVar);
    }

    /**
     * 设置临时变量
     */
    public static synchronized void setTempVar(TempVar tempVar) {
        Store.tempVar = tempVar;
        saveTempVar();
    }

    /**
     * 设置用户信息
     */
    public static synchronized void setUserBean(UserBean userBean) {
        // Goes through getLoginInfo so the user is set on the cached object, then writes the whole
        // login info back.
        LoginInfo loginInfo = getLoginInfo();
        loginInfo.userBean = userBean;
        saveLoginInfo();
    }

}
