/*
 * Plain result holder: a superVip flag plus a maintenanceTime string.
 */
package com.bralatro.qfyyx.model;

public class CheckMemberBean {

    public boolean superVip;
    public String maintenanceTime;
}
