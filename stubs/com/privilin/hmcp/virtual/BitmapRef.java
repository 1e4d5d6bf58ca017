// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.BitmapRef (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual;

import android.graphics.Bitmap;

/** A picture with two slots: the built-in (default) one, and a downloaded one that takes its place once it arrives. */
public class BitmapRef {
    private volatile Bitmap defaultBitmap;
    private volatile Bitmap networkBitmap;

    public Bitmap get() {
        Bitmap network = networkBitmap;
        return network != null ? network : defaultBitmap;
    }

    public void setDefault(Bitmap bitmap) {
        defaultBitmap = bitmap;
    }

    public void setNetwork(Bitmap bitmap) {
        networkBitmap = bitmap;
    }

    public boolean hasNetwork() {
        return networkBitmap != null;
    }
}
