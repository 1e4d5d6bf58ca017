// Stand-in for the Yt SDK's com.draletro.play.utils.BundleUtil (not in the tree): a Bundle as text for the log.
package com.draletro.play.utils;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    /** "{key=value, ...}", or "null". */
    public static String toPrintBundle(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(bundle.get(key));
        }
        return text.append('}').toString();
    }
}
