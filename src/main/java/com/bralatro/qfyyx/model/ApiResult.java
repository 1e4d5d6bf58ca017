/*
 * Generic server response wrapper; isSuccess is true only when code equals 200.
 */
package com.bralatro.qfyyx.model;

public class ApiResult<T>{
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess(){
        return code == 200;
    }
}
