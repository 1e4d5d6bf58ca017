// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.VirtualViewEntity (not served): one key of a controller layout, as the
// layout JSON holds it; only the fields the gamepad layer reads.
package com.controller.input.virtualController.entity;

import java.util.List;

public class VirtualViewEntity {
    public int id;
    public boolean isHide;
    public KeyData keyData;
    public VirtualLayoutEntity keyLayout;
    public VirtualLayoutEntity keyRealLayout;
    public List<KeyData> childKeyData;

    /** What a key sends and how it looks: images by name, key codes in cmd. */
    public static class KeyData {
        public int viewType;
        public String name;
        public String desc;
        public String bgN;
        public String bgH;
        public String src;
        public List<Integer> cmd;
        public int pressMode;
        public int pressMoveAction;
        public int doubleClick;
        public int isScreenJoystick;
    }
}
