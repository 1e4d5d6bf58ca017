/*
 * Sets up Java and native exception capture and routes every captured exception through one
 * internal observer, which logs it, posts it via ExceptionReporter and then passes it on to the
 * caller's observer. init must run first: it stores the context in GlobalData, which the reporter
 * later reads for screen resolution, and it creates the reporter, so a refreshReportConfig call
 * before init is silently dropped. Reports only go out once refreshReportConfig has supplied a
 * report URL and flow id.
 */
package com.velrinix.exception.impl;

import android.content.Context;
import android.util.Log;

import com.velrinix.exception.ExceptionObserver;
import com.velrinix.exception.JavaOptions;
import com.velrinix.exception.NativeOptions;

/**
 * Java/Native异常处理类，封装异常捕获类
 */
public class ExceptionHandlerImpl
{
    private JavaExceptionCatcher mJavaExc;
    private NativeExceptionCatcher mNativeExc;
    private ExceptionReporter mExcReporter;
    private ExceptionObserver mExceptionObserver;
    /**
     * Both catchers share this observer, and the boolean passed to report tags the source (false
     * for Java, true for native). The caller's observer runs only after report returns, and report
     * makes a blocking HTTP POST, so callbacks wait on the network.
     */
    private final ExceptionObserver mExcObserver = new ExceptionObserver()
    {
        @Override
        public void onExceptionReceived(String excMsg) {
            Log.d("JavaException", "onExcReceived:\n" + excMsg);

            mExcReporter.report(false, excMsg);
            if (mExceptionObserver != null) {
                mExceptionObserver.onExceptionReceived(excMsg);
            }
        }

        @Override
        public void onSignalReceived(int signalId, String excMsg) {
            Log.d("NativeException", "onSignalReceived:" + signalId  + ", excMsg=\n" + excMsg);

            mExcReporter.report(true, excMsg);
            if (mExceptionObserver != null) {
                mExceptionObserver.onSignalReceived(signalId, excMsg);
            }
        }
    };

    /**
     * 初始化Java/Native异常上报
     * @param ctx 上下文
     * @param nativeOptions Native异常上报可配置选项
     * @param javaOptions Java异常上报可配置选项
     * @param observer Java/Native信号回调接口
     */
    public void init(Context ctx, NativeOptions nativeOptions, JavaOptions javaOptions, ExceptionObserver observer) {
        GlobalData.setContext(ctx);
        mExceptionObserver = observer;

        // The Java catcher is created only when options are present and enabled, but the native
        // catcher is always created, even with null nativeOptions; release's null check covers the
        // Java catcher that may not exist.
        if(javaOptions != null && javaOptions.isEnable()) {
            mJavaExc = new JavaExceptionCatcher();
            mJavaExc.init(javaOptions, mExcObserver);
        }

        mNativeExc = new NativeExceptionCatcher();
        mNativeExc.init(nativeOptions, mExcObserver);

        mExcReporter = new ExceptionReporter();
    }

    /**
     *刷新异常上报相关配置信息
     * @param appId appid
     * @param uuidStr uuid string
     * @param flowId flow id
     * @param reportUrl 上报地址
     * @param sdkVersion sdk的版本号
     * @param gid 游戏id
     */
    public void refreshReportConfig(String appId, String uuidStr, String flowId, String reportUrl, String sdkVersion, int gid)
    {
        if(mExcReporter != null) {
            mExcReporter.refreshReportConfig(appId, uuidStr, flowId, reportUrl, sdkVersion, gid);
        }
    }

    /**
     * 释放异常捕获类资源
     */
    public void release() {
        if(mJavaExc != null) {
            mJavaExc.release();
        }

        if(mNativeExc != null) {
            mNativeExc.release();
        }
    }
}
