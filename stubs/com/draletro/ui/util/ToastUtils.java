// Stand-in for the Yt SDK's com.draletro.ui.util.ToastUtils (not in the tree): a short toast.
package com.draletro.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
