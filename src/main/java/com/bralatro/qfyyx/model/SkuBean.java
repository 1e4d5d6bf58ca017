/*
 * Purchasable item with prices as doubles; vipType starts at 1 unless parsing or a caller sets
 * another value.
 */
package com.bralatro.qfyyx.model;

public class SkuBean {
    public String id;
    public int remainTime;
    public String remark;
    public int gameTime;
    public String logoDesc;
    public String name;
    public double price;
    public double crossedPrice; // 划线原价
    public int vipType = 1;
    public String displayName; // 商品正式的名字

    public boolean selected;
}
