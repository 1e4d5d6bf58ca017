/*
 * Plain holder of two path strings, hmy and yutian.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

public class SteamPathBean {

    public String hmy;
    public String yutian;
}
