// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.HmVirtualDeviceManager (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;

import java.util.HashSet;
import java.util.Set;

/** State shared by the virtual keys over the stream: screen size, edit mode, transparency and the pointers they hold. */
public class HmVirtualDeviceManager {
    private static final DisplayMetrics SCREEN = Resources.getSystem().getDisplayMetrics();
    private static final HmVirtualDeviceManager INSTANCE = new HmVirtualDeviceManager();

    /** Size of the root view the keys are drawn in; the screen until the player lays out. */
    public static Point rawRootPoint = new Point(SCREEN.widthPixels, SCREEN.heightPixels);
    public static int containerWidth = SCREEN.widthPixels;
    public static int containerHeight = SCREEN.heightPixels;
    /** Opacity of the keys, 0..1. */
    public static float transparency = 0.6f;
    public static boolean editMode;
    public static boolean ableVibrator = true;

    private final Set<Integer> pointIds = new HashSet<>();

    public static HmVirtualDeviceManager get() {
        return INSTANCE;
    }

    /** The user's extra scale of every key; no layout sets one here. */
    public float getBaseScale() {
        return 1f;
    }

    /** The config of the user's own layout; this app loads none. */
    public HmVirtualLayoutBean.ConfigDTO getLocalConfig() {
        return null;
    }

    /** The layout handed in by the cloud game; this app loads none. */
    public HmVirtualLayoutBean getLayoutBean() {
        return null;
    }

    /** The picture a loaded layout carries as base64 under that MD5; without a layout there is none. */
    public Bitmap getBitmapByBase64Data(Context context, String md5, int width, int height) {
        return null;
    }

    /** Marks a touch pointer as held by a virtual key. */
    public synchronized void addPointID(int pointerId) {
        pointIds.add(pointerId);
    }

    public synchronized void removePointID(int pointerId) {
        pointIds.remove(pointerId);
    }
}
