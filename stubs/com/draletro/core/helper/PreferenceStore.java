// Stand-in for the Yt SDK's com.draletro.core.helper.PreferenceStore (not in the tree): string settings in the SDK's SharedPreferences.
package com.draletro.core.helper;

import android.content.Context;

public final class PreferenceStore {
    private static final String NAME = "lp_sdk_prefs";

    private PreferenceStore() {
    }

    /** The stored value, or "" when there is none. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
