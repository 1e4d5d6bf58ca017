/*
 * Plain holder for a user id, an app user id and a token.
 */
package com.bralatro.qfyyx.model;

/**
 * 美易需要的token
 */
public class GameTokenBean {

    public String userid;
    public String app_userid;
    public String token;
}
