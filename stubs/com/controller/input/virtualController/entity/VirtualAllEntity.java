// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.VirtualAllEntity (not served): a game's controller layouts and mouse defaults,
// as the controller JSON holds them.
package com.controller.input.virtualController.entity;

import java.util.List;

public class VirtualAllEntity {
    public int gid;
    public int default_mode;
    public int default_mouse_enable;
    public int default_mouse_mode;
    public int game_mouse_sensitivity;
    public List<VirtualGroupEntity> controller_list;
}
