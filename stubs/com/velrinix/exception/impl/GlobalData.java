// Stand-in for the crash-report SDK's com.velrinix.exception.impl.GlobalData (not in the tree): holds the context the reporter reads the screen size from.
package com.velrinix.exception.impl;

import android.content.Context;

final class GlobalData {
    private static volatile Context appContext;

    private GlobalData() {
    }

    static void setContext(Context ctx) {
        appContext = ctx == null ? null : ctx.getApplicationContext();
    }

    static Context appContext() {
        return appContext;
    }
}
