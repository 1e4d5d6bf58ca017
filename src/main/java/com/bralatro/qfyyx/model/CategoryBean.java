package com.bralatro.qfyyx.model;

/**
 * One game category of the library. isSelected is the chip state kept by CategoryAdapter; the
 * server does not send it.
 */
public class CategoryBean {
    private int id;
    private String categoryName;
    // 分类选中状态
    public boolean isSelected;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
