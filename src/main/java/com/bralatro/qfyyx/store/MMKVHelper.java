/*
 * Thin static wrapper over the MMKV key-value store. It initializes MMKV, then reads and writes
 * strings, longs and Parcelable objects in the default instance under the key names grouped in
 * MMKVTYPE. It also hands out two persistent rolling counters and loads stored preference and
 * login objects, falling back to fresh empty ones. initByApplication has to run first, since MMKV
 * must be initialized before defaultMMKV is used.
 */
package com.bralatro.qfyyx.store;

import android.app.Application;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;
import com.bralatro.qfyyx.store.index.AppPrefer;
import com.bralatro.qfyyx.store.index.LoginInfo;

/**
 * MMKV 辅助类
 */
public class MMKVHelper {

    /**
     * Serves as a holder for the string key constants; setKeyAndValue marks its key parameter with
     * it.
     */
    public @interface MMKVTYPE {
        //登录名
        String LOGIN_NAME = "LOGIN_NAME";
        //登录密码
        String LOGIN_PWD = "LOGIN_PWD";
        //第一次弹出应用隐私政策
        String FIRST_PRIVACY = "FIRST_PRIVACY";
        //应用偏好
        String TYPE_APP_PREFER = "TYPE_APP_PREFER";
        //登录信息
        String TYPE_LOGIN_INFO = "TYPE_LOGIN_INFO";
        //临时变量
        String TYPE_TEMP_VAR = "TYPE_TEMP_VAR";
        //请求ID序号自增数
        String TYPE_REQ_ID = "TYPE_REQ_ID";
        //gps数据
        String TYPE_GPS_DATA = "TYPE_GPS_DATA";
        //消息流水号序号自增数
        String TYPE_SERIAL_NUMBER = "TYPE_SERIAL_NUMBER";
    }

    /**
     * 初始化MMKV
     *
     * @param application 进行初始化
     */
    public static void initByApplication(Application application) {
        String rootDir = MMKV.initialize(application);
        System.out.println("mmkv root: " + rootDir);
        // Opens a separate multi-process instance whose handle is discarded; every other method
        // here uses defaultMMKV instead.
        MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
    }

    public static void setKeyAndValue(@MMKVTYPE String key, String value) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(key, value);
    }

    public static String getValueByKey(String key) {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString(key);
    }

    /**
     * 存储对象
     */
    public static <T extends Parcelable> void setKeyAndObject(String key, T t) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(key, t);
    }

    public static Parcelable getObjcetByKey(String key, Class<? extends Parcelable> t) {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeParcelable(key, t);
    }

    public static void setLong(String key, long value) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(key, value);
    }

    public static long getLong(String key, long defValue) {
        MMKV kv = MMKV.defaultMMKV();
        return kv.getLong(key, defValue);
    }

    /**
     * 获取请求ID序号自增数
     */
    public static int getReqIdNumber() {
        MMKV kv = MMKV.defaultMMKV();
        int number = kv.decodeInt(MMKVTYPE.TYPE_REQ_ID, 1);
        // Hands out 1 to 9998 in turn. The stored next value defaults to 1 and wraps once it
        // reaches 9999: for example, a stored 9999 returns 1 and stores 2.
        if (number >= 9999) number = 1;

        // 32位数值, 最大21亿多一点
        kv.encode(MMKVTYPE.TYPE_REQ_ID, number + 1);
        return number;
    }

    /**
     * 获取消息流水号序号自增数
     */
    public static int getSerialNumber() {
        MMKV kv = MMKV.defaultMMKV();
        int number = kv.decodeInt(MMKVTYPE.TYPE_SERIAL_NUMBER, 1);
        // Same scheme with the wrap at 65500, so values run from 1 to 65499.
        if (number >= 65500) number = 1;

        // 32位数值, 最大21亿多一点
        kv.encode(MMKVTYPE.TYPE_SERIAL_NUMBER, number + 1);
        return number;
    }

    /**
     * 获取app偏好
     */
    public static AppPrefer getAppPrefer() {
        // Reads from MMKV on every call with no caching, unlike Store, so edits to a returned
        // object are not seen by later calls unless they are saved.
        Parcelable parcelable = getObjcetByKey(MMKVTYPE.TYPE_APP_PREFER, AppPrefer.class);
        if (parcelable == null) {
            return new AppPrefer();
        } else {
            return (AppPrefer) parcelable;
        }
    }

    /**
     * 获取登录信息
     */
    public static LoginInfo getLoginInfo() {
        Parcelable parcelable = getObjcetByKey(MMKVTYPE.TYPE_LOGIN_INFO, LoginInfo.class);
        if (parcelable == null) {
            return new LoginInfo();
        } else {
            return (LoginInfo) parcelable;
        }
    }

}
