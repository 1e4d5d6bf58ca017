/*
 * Lazily created singleton that holds one YiKeDbHelper. The Context from the first getInstance
 * call builds it, and contexts passed later are ignored; each downloadDao() call returns a new DAO
 * over that same helper.
 */
package com.draletro.opensdk.download;

import android.content.Context;

public class YiKeDatabase{

    private static volatile YiKeDatabase instance;

    private final YiKeDbHelper mDbHelper;

    private YiKeDatabase(Context context) {
        mDbHelper = new YiKeDbHelper(context);
    }

    public static YiKeDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (YiKeDatabase.class) {
                if (instance == null) {
                    instance = new YiKeDatabase(context);
                }
            }
        }
        return instance;
    }

    public DownloadDao downloadDao() {
        return new DownloadDao_impl(mDbHelper);
    }

}
