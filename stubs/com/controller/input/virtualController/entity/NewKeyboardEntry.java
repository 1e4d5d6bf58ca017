// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.NewKeyboardEntry (not served): the edit keyboard (editkeyboard.json).
package com.controller.input.virtualController.entity;

import java.util.List;

public class NewKeyboardEntry {
    public List<LineNumberBean> keys;
}
