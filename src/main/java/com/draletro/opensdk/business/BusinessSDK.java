/*
 * Gives the game-data side of the SDK one process-wide front object that forwards each call to a
 * BusinessManager. getInstance creates that object lazily. initialization must then run with a
 * Context and an LPMessageSDK to create the manager. Every other public method calls checkInit
 * first and only logs, doing nothing else, while the manager is missing.
 */
package com.draletro.opensdk.business;

import android.content.Context;
import android.util.Log;

import com.zennorio.lpmessage.LPMessageSDK;

public class BusinessSDK {
    private static final String TAG = "BusinessSDK";
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile BusinessSDK sInstance = null;
    /**
     * Null until initialization runs; release does not clear it, so calls made after release still
     * reach the same manager.
     */
    private BusinessManager mBusinessManager;

    private BusinessSDK() {
    }

    /**
     * 检测初始化
     *
     * @return 已经初始化 true， 否则 false
     */
    private boolean checkInit() {
        if (mBusinessManager == null) {
            Log.d(TAG, "Please initialize the message SDK first");
        }
        return mBusinessManager != null;
    }

    /**
     * The unlocked outer check skips synchronization once the instance exists; the inner check
     * stops two racing threads from both constructing it.
     */
    public static BusinessSDK getInstance() {
        if (sInstance == null) {
            synchronized (BusinessSDK.class) {
                if (sInstance == null) {
                    sInstance = new BusinessSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * 处理接收的游戏数据
     *
     * @param data 接收到的游戏数据
     */
    public void handleReceiveGameData(String data) {
        if (checkInit()) {
            mBusinessManager.handleReceiveGameData(data);
        }
    }

    public void initialization(Context context, LPMessageSDK zennoRioMessageSDK) {
        // Each call builds a fresh manager and replaces the previous one without calling its
        // release.
        mBusinessManager = new BusinessManager(context, zennoRioMessageSDK);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (checkInit()) {
            mBusinessManager.release();
        }
    }

    /**
     * 给游戏发送数据
     *
     * @param message 给游戏发送的消息
     */
    public void sendMessage(String message) {
        if (checkInit()) {
            mBusinessManager.sendMessage(message);
        }
    }

    /**
     * 给游戏发送pattern数据
     * @param  accelerometerStr 发送给游戏的pattern数据
     */
    public void sendPattern(String accelerometerStr) {
        if (checkInit()) {
            mBusinessManager.sendToGamePattern(accelerometerStr);
        }
    }

    /**
     * 设置debug日志开关
     *
     * @param debug debug状态
     */
    public void setDebugLogOpen(boolean debug) {
        if (checkInit()) {
            mBusinessManager.setDebugLogOpen(debug);
        }
    }

    /**
     * 设置用户操作监听
     *
     * @param operationListener 操作监听
     */
    public void setOperationListener(OperationListener operationListener) {
        if (checkInit()) {
            mBusinessManager.setOperationListener(operationListener);
        }
    }

}
