// Stand-in for the app-update download library's manager and builder (not served under these names): asks with a plain dialog and downloads the apk over OkHttp.
package j2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * One update request: the apk to fetch and how to present it. g() shows the version, description
 * and size (with no way out when forced) and, on confirm, downloads apkUrl into the app's files
 * dir under apkName. The listener hears start() and error(..) on the main thread.
 */
public class a_2 {
    private final b_2 request;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The running download, or null. */
    private Call call;

    private a_2(b_2 request) {
        this.request = request;
    }

    /** Asks the user, then starts the download. */
    public void g() {
        AlertDialog.Builder prompt = new AlertDialog.Builder(request.activity)
                .setTitle("发现新版本 v" + request.apkVersionName)
                .setMessage(request.apkDescription + (request.apkSize == null ? "" : "\n大小：" + request.apkSize))
                .setCancelable(!request.forcedUpgrade)
                .setPositiveButton("立即更新", (dialog, which) -> download());
        if (!request.forcedUpgrade) prompt.setNegativeButton("以后再说", null);
        prompt.show();
    }

    private void download() {
        if (request.listener != null) request.listener.start();
        File apk = new File(request.activity.getFilesDir(), request.apkName);
        call = new OkHttpClient().newCall(new Request.Builder().url(request.apkUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                IOException failure = null;
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + request.apkUrl);
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(r.body().source());
                    }
                } catch (IOException e) {
                    failure = e;
                }
                finish(failure);
            }
        });
    }

    /** Ends the download on the main thread, reporting a failure to the listener. */
    private void finish(IOException failure) {
        main.post(() -> {
            call = null;
            if (failure != null && request.listener != null) request.listener.error(failure);
        });
    }

    /** Whether a download is running. */
    public boolean t() {
        return call != null;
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
