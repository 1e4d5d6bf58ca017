// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.HmVirtualDeviceUtils (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.List;

public final class HmVirtualDeviceUtils {
    /** Windows key codes of the Win + Space combination that switches the cloud machine's input method. */
    private static final int KEY_LEFT_WIN = 0x5B;
    private static final int KEY_SPACE = 0x20;

    private HmVirtualDeviceUtils() {
    }

    /** The activity behind a context, unwrapping themed or other wrappers; null when there is none. */
    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isX86WinSpaceInputSwitchCombo(HmVirFullKeyBoardInfoBean keyInfo) {
        List<HmVirtualViewBean.KeysDTO> keys = keyInfo.getKeys();
        return keys != null && keys.size() == 2
                && keys.get(0).getCode() == KEY_LEFT_WIN && keys.get(1).getCode() == KEY_SPACE;
    }

    /** Backgrounds of a key: index 0 while pressed, index 1 at rest. */
    public static int[] getBtnBgID(String name, int sourceType, int keyType) {
        return new int[]{R.drawable.hm_vir_key_bg_down, R.drawable.hm_vir_key_bg_up};
    }

    /** The layout's picture under that MD5, else the resource drawn at width x height. */
    public static Bitmap getBitmap(Context context, String md5, int resId, int width, int height) {
        Bitmap bitmap = TextUtils.isEmpty(md5) ? null
                : HmVirtualDeviceManager.get().getBitmapByBase64Data(context, md5, width, height);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaledBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A short buzz when a key is touched. */
    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(20);
        }
    }
}
