// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.VirtualGroupEntity (not served): one controller layout (a mode) and its keys.
package com.controller.input.virtualController.entity;

import java.util.List;

public class VirtualGroupEntity {
    public int mode;
    public String name;
    public List<VirtualViewEntity> keys;

    @Override
    public String toString() {
        return "VirtualGroupEntity{mode=" + mode + ", name=" + name + ", keys=" + (keys == null ? 0 : keys.size()) + "}";
    }
}
