// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.ProvideVirtualControlEntity (not served): a controller type offered to the app.
package com.controller.input.virtualController.entity;

public class ProvideVirtualControlEntity {
    private int mode;
    private String name;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
