// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmBaseVirtualTextureView (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.privilin.hmcp.enums.EditStatus;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

/**
 * Surface the SDK draws its virtual keys on, turning touches into key, stick and mouse data for the hooks below.
 * That renderer is not rebuilt: this stand-in is a plain TextureView whose hooks only a subclass fills in.
 */
public abstract class HmBaseVirtualTextureView extends TextureView {
    protected final String TAG = getClass().getSimpleName();

    public HmBaseVirtualTextureView(Context context) {
        super(context);
        init();
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HmBaseVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setOpaque(false);
    }

    protected abstract void useSpecificSensitivity(boolean isShake, float specificSensitivity);

    protected abstract void editKeyboardConfigNotify(String name, EditStatus status);

    /** A gamepad button or direction: keyDirection 0 pressed, else released. */
    protected abstract void receiveStickData(int keyDirection, HmVirtualViewBean.KeysDTO key);

    protected abstract void receiveStickRocker(int id, int type, float xDiff, float yDiff);

    protected abstract void receiveMouseData(int xDiff, int yDiff, int inputMessage, GSSDK.OneInputOPData.InputOP mouseType);

    protected abstract void receiveKeyBoardData(int inputMessage, HmVirtualViewBean.KeysDTO key, int sequence);
}
