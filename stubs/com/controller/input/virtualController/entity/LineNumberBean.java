// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.LineNumberBean (not served): one key of the edit keyboard (editkeyboard.json).
package com.controller.input.virtualController.entity;

public class LineNumberBean {
    public int id;
    public VirtualViewEntity.KeyData keyData;
}
