// Stand-in for the Yt SDK's event reporter com.draletro.core.datareport.appreport.AppReporter (not in the tree): the vendor's report service is not rebuilt, so an event is only written to the log.
package com.draletro.core.datareport.appreport;

import android.util.Log;

public final class AppReporter {
    private static final AppReporter INSTANCE = new AppReporter();

    private AppReporter() {
    }

    public static AppReporter getInstance() {
        return INSTANCE;
    }

    public void report(ReportCode code) {
        Log.i("AppReporter", String.valueOf(code));
    }

    public void report(ReportCode code, String message) {
        Log.i("AppReporter", code + ": " + message);
    }
}
