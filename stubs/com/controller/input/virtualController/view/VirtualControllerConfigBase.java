// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.view.VirtualControllerConfigBase (not served): the
// factories of the controller's keys; every kind of key is a plain labelled button that sends its key codes.
package com.controller.input.virtualController.view;

import android.content.Context;

import com.controller.input.virtualController.entity.VirtualViewEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class VirtualControllerConfigBase {

    static VirtualControllerElementNew createDigitalButton(int type, int leftKey, int rightKey, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, int viewType, int pressMode, int pressMoveAction) {
        return new VirtualControllerElementNew(vc, context, id, viewType, codes(leftKey, rightKey), text);
    }

    static VirtualControllerElementNew createLeftStick(VirtualControllerNew vc, Context context, String bgN, String src, String fontSize, int id, int key, int viewType) {
        return new VirtualControllerElementNew(vc, context, id, viewType, codes(key), "L");
    }

    static VirtualControllerElementNew createRightStick(VirtualControllerNew vc, Context context, String bgN, String src, String fontSize, int id) {
        return new VirtualControllerElementNew(vc, context, id, 0, codes(), "R");
    }

    static VirtualControllerElementNew createLeftTrigger(int type, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, int pressMode, int pressMoveAction) {
        return new VirtualControllerElementNew(vc, context, id, type, codes(), text);
    }

    static VirtualControllerElementNew createRightTrigger(int type, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, int pressMode, int pressMoveAction) {
        return new VirtualControllerElementNew(vc, context, id, type, codes(), text);
    }

    static VirtualControllerElementNew createKeyBoardButton(int type, int key, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, int pressMode, int pressMoveAction) {
        return new VirtualControllerElementNew(vc, context, id, type, codes(key), text);
    }

    static VirtualControllerElementNew createMouseButton(int keyType, int key, int flags, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id) {
        return new VirtualControllerElementNew(vc, context, id, keyType, codes(key), desc);
    }

    static VirtualControllerElementNew createDirectionStick(VirtualControllerNew vc, Context context, String bgN, String src, String fontSize, int id, List<Integer> cmd, int doubleClick) {
        return new VirtualControllerElementNew(vc, context, id, 0, cmd, "+");
    }

    static VirtualControllerElementNew createCombinationKey(int type, List<Integer> cmd, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id) {
        return new VirtualControllerElementNew(vc, context, id, type, cmd, text);
    }

    static VirtualControllerElementNew createCombinationKeyAny(int type, List<Integer> cmd, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, List<VirtualViewEntity.KeyData> children) {
        return new VirtualControllerElementNew(vc, context, id, type, cmd, text);
    }

    static VirtualControllerElementNew createScrollButton(int type, List<Integer> cmd, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, List<VirtualViewEntity.KeyData> children) {
        return new VirtualControllerElementNew(vc, context, id, type, cmd, text);
    }

    static VirtualControllerElementNew createClickStick(VirtualControllerNew vc, Context context, String bgN, String bgH, String src, String fontSize, int id, int key, int viewType, String name, String desc, List<VirtualViewEntity.KeyData> children) {
        return new VirtualControllerElementNew(vc, context, id, viewType, codes(key), name);
    }

    static VirtualControllerElementNew createMenuViewButton(int type, int leftKey, int rightKey, int flags, String text, String desc, String bgN, String bgH, String src, VirtualControllerNew vc, Context context, String fontSize, int id, int viewType, List<VirtualViewEntity.KeyData> children) {
        return new VirtualControllerElementNew(vc, context, id, viewType, codes(leftKey, rightKey), text);
    }

    /** The non-zero codes, in order. */
    private static List<Integer> codes(int... values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            if (value != 0) {
                list.add(value);
            }
        }
        return list;
    }
}
