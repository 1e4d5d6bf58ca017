// Stand-in for the crash-report SDK's com.velrinix.exception.impl.JavaExceptionCatcher (not in the tree): hands each uncaught Java exception to the observer, then to the handler that was there before.
package com.velrinix.exception.impl;

import android.util.Log;

import com.velrinix.exception.ExceptionObserver;
import com.velrinix.exception.JavaOptions;

class JavaExceptionCatcher {
    private Thread.UncaughtExceptionHandler previous;
    private Thread.UncaughtExceptionHandler handler;

    void init(JavaOptions options, final ExceptionObserver observer) {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        handler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (observer != null) {
                    observer.onExceptionReceived("thread " + thread.getName() + "\n" + Log.getStackTraceString(throwable));
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    void release() {
        if (handler != null && Thread.getDefaultUncaughtExceptionHandler() == handler) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        handler = null;
    }
}
