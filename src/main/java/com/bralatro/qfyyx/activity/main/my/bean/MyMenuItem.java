/*
 * Label text and drawable resource ID for one entry of a menu list.
 */
package com.bralatro.qfyyx.activity.main.my.bean;

public class MyMenuItem {
    public String label;
    public int iconRes;

    public MyMenuItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
