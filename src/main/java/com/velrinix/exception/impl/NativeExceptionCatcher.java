/*
 * Loads a native library when the class is first used and hands the signal options and observer to
 * its native init. If loading fails, init and release do nothing, checked through the shared
 * loadSuc flag.
 */
package com.velrinix.exception.impl;

import com.velrinix.exception.ExceptionObserver;
import com.velrinix.exception.NativeOptions;

/**
 * Native异常捕获类
 */
public class NativeExceptionCatcher {
    private static final String TAG="NativeException";
    private static final String SO_4K = "csky_exc";
    private static final String SO_16K = "csky_exc";
    /**
     * Public and static, it starts true and only a failed load clears it, so it reflects library
     * availability for every instance.
     */
    public static boolean loadSuc = true;
    private NativeOptions mOptions;
    private ExceptionObserver mExcObserver;

    private static synchronized void loadAppropriateLibrary() {
        try {
            System.loadLibrary(SO_4K);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            loadSuc = false;
        }
    }

    static {
        // The library loads when the class is first used; if loading fails, loadSuc is set
        // to false.
        loadAppropriateLibrary();
    }
    private static native void nativeInit(NativeOptions options, ExceptionObserver observer);
    private static native void nativeRelease();

    /**
     * 初始化Native异常捕捉
     * @param options 待捕获信号及相关信息
     * @param observer 接收信号回调
     */
    public void init(NativeOptions options, ExceptionObserver observer) {
        if(!loadSuc) {
            return;
        }
        mOptions = options;
        mExcObserver = observer;
        // The observer is passed to native code; ExceptionHandlerImpl supplies its internal
        // observer here, whose onSignalReceived reports native exceptions.
        nativeInit(mOptions, mExcObserver);
    }

    public void release() {
        if(!loadSuc) {
            return;
        }

        nativeRelease();
    }
}
