package com.bralatro.qfyyx.model;

public class ResultBean {


    /**
     * name : 测试数据
     * result : true
     */

    public String name;
    /**
     * result is a primitive, so an unset value reads as false, not null.
     */
    public boolean result;
}
