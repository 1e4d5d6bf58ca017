// Stand-in for the app-update download library's manager and builder (not served under these names): records the request; no download can be made here.
package j2;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;

/**
 * One update request: the apk to fetch and how to present it. This machine has no network, so
 * g() records the attempt and reports to the listener that the download could not be made; the
 * app goes on with the version it has.
 */
public class a_2 {
    private static final String TAG = "AppUpdate";

    private final b_2 request;

    private a_2(b_2 request) {
        this.request = request;
    }

    /** Starts the download. */
    public void g() {
        if (request.listener != null) request.listener.start();
        IOException failure = new IOException("no network here: " + request.apkUrl + " cannot be downloaded");
        Log.w(TAG, "update " + request.apkVersionName + " (" + request.apkName + ") not downloaded", failure);
        if (request.listener != null) request.listener.error(failure);
    }

    /** Whether a download is running: never here, as g() ends at once. */
    public boolean t() {
        return false;
    }

    /** Releases the manager: it drops its listener and reports nothing more. */
    public void E() {
        request.listener = null;
    }

    /** Builder of a request; each setter returns the builder. */
    public static class b_2 {
        private final Activity activity;
        private String apkUrl;
        private int apkVersionCode;
        private String apkVersionName;
        private String apkDescription;
        private String apkName;
        private String apkSize;
        private int smallIcon;
        private boolean forcedUpgrade;
        /** Further switches whose meaning the callers do not show, kept as given: L, M, I, K, h. */
        private boolean optionL, optionM, optionI, optionK, optionH;
        private i2.c_2 listener;

        public b_2(Activity activity) {
            this.activity = activity;
        }

        public b_2 d(String apkUrl) { this.apkUrl = apkUrl; return this; }

        public b_2 e(int apkVersionCode) { this.apkVersionCode = apkVersionCode; return this; }

        public b_2 f(String apkVersionName) { this.apkVersionName = apkVersionName; return this; }

        public b_2 a(String apkDescription) { this.apkDescription = apkDescription; return this; }

        public b_2 b(String apkName) { this.apkName = apkName; return this; }

        public b_2 c(String apkSize) { this.apkSize = apkSize; return this; }

        public b_2 N(int smallIcon) { this.smallIcon = smallIcon; return this; }

        public b_2 i(boolean forcedUpgrade) { this.forcedUpgrade = forcedUpgrade; return this; }

        public b_2 L(boolean value) { optionL = value; return this; }

        public b_2 M(boolean value) { optionM = value; return this; }

        public b_2 I(boolean value) { optionI = value; return this; }

        public b_2 K(boolean value) { optionK = value; return this; }

        public b_2 h(boolean value) { optionH = value; return this; }

        public b_2 J(i2.c_2 listener) { this.listener = listener; return this; }

        /** Builds the manager. */
        public a_2 g() {
            return new a_2(this);
        }
    }
}
