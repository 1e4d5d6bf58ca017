/*
 * Turns input from the base virtual control view into calls on a single DataListener. The trigger
 * keys LT, RT, L2 and R2 are forwarded at once with their name. Other gamepad buttons update a
 * table of pressed flags, and the OR of every pressed code is sent as one bitmask. Rocker, mouse
 * and keyboard events pass straight through. Until setListener supplies a listener, every event is
 * dropped, but the pressed-flag table is still updated.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;

import com.privilin.hmcp.enums.EditStatus;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.HashMap;
import java.util.Map;

public class HmVirtualTextureView extends HmBaseVirtualTextureView {
    /**
     * Stays null until setListener is called, so each callback checks it before forwarding.
     */
    private DataListener mListener;
    // 方向按键: 1上 /2右/4下/8左/5左上/6右上/10右下/9左下
    private HashMap<Integer, Boolean> stickKeyMaps;

    public HmVirtualTextureView(Context context) {
        super(context);
    }

    public HmVirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HmVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Only codes registered here are accepted by receiveStickData; any other code is logged
        // and ignored. Every key starts released (false).
        stickKeyMaps = new HashMap<>();
        stickKeyMaps.put(1, false);
        stickKeyMaps.put(2, false);
        stickKeyMaps.put(4, false);
        stickKeyMaps.put(8, false);
        stickKeyMaps.put(5, false);
        stickKeyMaps.put(6, false);
        stickKeyMaps.put(10, false);
        stickKeyMaps.put(9, false);
        // 其他手柄按键位
        stickKeyMaps.put(16, false);
        stickKeyMaps.put(32, false);
        stickKeyMaps.put(64, false);
        stickKeyMaps.put(128, false);
        stickKeyMaps.put(256, false);
        stickKeyMaps.put(512, false);
        stickKeyMaps.put(4096, false);
        stickKeyMaps.put(8192, false);
        stickKeyMaps.put(16384, false);
        stickKeyMaps.put(32768, false);
    }

    @Override
    protected void useSpecificSensitivity(boolean isShake, float specificSensitivity) {
        if (mListener != null) {
            mListener.useSpecificSensitivity(isShake, specificSensitivity);
        }
    }

    @Override
    protected void editKeyboardConfigNotify(String name, EditStatus status) {
        if (mListener != null) {
            mListener.editKeyboardConfigNotify(name, status);
        }
    }

    @Override
    protected void receiveStickData(int keyDirection, HmVirtualViewBean.KeysDTO key) {
        // Trigger keys skip the bitmask and send the raw keyDirection together with the key name.
        if ("LT".equals(key.getKey())
                || "RT".equals(key.getKey())
                || "L2".equals(key.getKey())
                || "R2".equals(key.getKey())) {
            if (mListener != null) {
                mListener.onReceiveLTRTValue(keyDirection, key.getKey());
            }
            return;
        }
        // A null result means the code was never registered in init.
        Boolean isContains = stickKeyMaps.get(key.getCode());
        if (isContains != null) {
            // At most one direction is held at a time. Any direction event, whether press or
            // release, first clears all eight direction flags. For example, pressing 2 while 1 is
            // held gives 2, not 3. Button codes from 16 upward are left untouched.
            if (isStickDirection(key.getCode())) {
                stickKeyMaps.put(1, false);
                stickKeyMaps.put(2, false);
                stickKeyMaps.put(4, false);
                stickKeyMaps.put(8, false);
                stickKeyMaps.put(5, false);
                stickKeyMaps.put(6, false);
                stickKeyMaps.put(10, false);
                stickKeyMaps.put(9, false);
            }
            // keyDirection 0 means pressed and any other value means released. For example,
            // pressing 16 while direction 2 is held sends 18 (0x12).
            if (keyDirection == 0) {
                stickKeyMaps.put(key.getCode(), true);
            } else {
                stickKeyMaps.put(key.getCode(), false);
            }
            int stickValue = calcStickValue();
            LogUtils.d(TAG, " send stick value = 0x" + Integer.toHexString(stickValue));
            if (mListener != null) {
                mListener.onReceiveStickBtnValue(stickValue);
            }
        } else {
            LogUtils.d(TAG, " send stick value error don't find = " + key.toString());
        }
    }

    @Override
    protected void receiveStickRocker(int id, int type, float xDiff, float yDiff) {
        // Only rocker types 4 and 5 are forwarded, each with its type; every other type is logged
        // and dropped.
        if (type != 4) {
            if (type == 5) {
                if (mListener != null) {
                    mListener.onReceiveStickRockerValue(xDiff, yDiff, 5);
                }
            } else {
                LogUtils.e(TAG, "receiveStickRocker error  " + "非手柄数据");
            }
        } else {
            if (mListener != null) {
                mListener.onReceiveStickRockerValue(xDiff, yDiff, 4);
            }
        }
    }

    @Override
    protected void receiveMouseData(int xDiff, int yDiff, int inputMessage, GSSDK.OneInputOPData.InputOP mouseType) {
        if (mListener != null) {
            mListener.onReceiveMouseValue(xDiff, yDiff, inputMessage, mouseType);
        }
    }

    @Override
    protected void receiveKeyBoardData(int inputMessage, HmVirtualViewBean.KeysDTO key, int sequence) {
        if (mListener != null) {
            // The key code goes out as keyCode, inputMessage as value and sequence as keyType.
            mListener.onReceiveKeyboardBtnValue(key.getCode(), inputMessage, sequence);
        }
    }

    /**
     * ORs together the codes of all pressed keys, giving 0 when none are pressed. Because OR is
     * order-independent, the HashMap iteration order does not matter.
     */
    private int calcStickValue() {
        int stickValue = 0;
        for (Map.Entry<Integer, Boolean> entry : stickKeyMaps.entrySet()) {
            if (entry.getValue()) {
                stickValue |= entry.getKey();
            }
        }
        return stickValue;
    }

    /**
     * These are the eight direction codes that receiveStickData clears as a group.
     */
    private boolean isStickDirection(int code) {
        return code == 5
                || code == 9
                || code == 8
                || code == 6
                || code == 10
                || code == 2
                || code == 1
                || code == 4;
    }


    public interface DataListener {
        void onReceiveMouseValue(int xDiff, int yDiff, int btnCode, GSSDK.OneInputOPData.InputOP mouseType);

        void onReceiveKeyboardBtnValue(int keyCode, int value, int keyType);

        void onReceiveLTRTValue(int value, String flag);

        void onReceiveStickBtnValue(int value);

        void onReceiveStickRockerValue(float xDiff, float yDiff, int stickType);

        void useSpecificSensitivity(boolean isShake, float specificSensitivity);

        void editKeyboardConfigNotify(String name, EditStatus status);
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setListener(DataListener listener) {
        mListener = listener;
    }
}
