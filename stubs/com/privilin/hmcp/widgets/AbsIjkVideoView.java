// Stand-in for the Hm cloud-play SDK's player view com.privilin.hmcp.widgets.AbsIjkVideoView (not served): only the members its SDK files call. No stream or cloud machine is rebuilt: input it is asked to send goes to the log.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

public class AbsIjkVideoView extends FrameLayout {
    private static final String TAG = "AbsIjkVideoView";

    private final VirtualOperateType operateType = VirtualOperateType.NONE;

    public AbsIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAllowInput() {
        return true;
    }

    /** The on-screen control (virtual keyboard or gamepad) the player shows; this stand-in draws none. */
    public VirtualOperateType getOperateType() {
        return operateType;
    }

    public void showVirtualKeyboardInner(boolean show) {
        LogUtils.d(TAG, "virtual keyboard shown " + show);
    }

    public void showVirtualStickInner(boolean show) {
        LogUtils.d(TAG, "virtual gamepad shown " + show);
    }

    public void sendKeyCodeDown(GSSDK.OneInputOPData.InputOP op) {
        LogUtils.d(TAG, "key down " + op + " (no cloud machine)");
    }

    public void sendKeyCodeUp(GSSDK.OneInputOPData.InputOP op) {
        LogUtils.d(TAG, "key up " + op + " (no cloud machine)");
    }

    /** Switches the cloud machine's input method (Win + Space). */
    public void sendX86InputSwitch() {
        LogUtils.d(TAG, "input method switch (no cloud machine)");
    }

    /** Tells the cloud machine whether Caps Lock is on. */
    public void syncCapLock(boolean upper) {
        LogUtils.d(TAG, "caps lock " + upper + " (no cloud machine)");
    }
}
