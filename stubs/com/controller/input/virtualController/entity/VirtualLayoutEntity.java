// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.VirtualLayoutEntity (not served): a key's place and size in the
// 1280x720 reference layout, as the controller layout JSON holds it.
package com.controller.input.virtualController.entity;

public class VirtualLayoutEntity {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
    public String fontSize;
}
