// Stand-in for the Yt cloud-play SDK's com.draletro.core.datacenter.entity.UserResourceInfo (not served): only the members the SDK files call.
package com.draletro.core.datacenter.entity;

public class UserResourceInfo {
    private long uuid;
    private long vPad;

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setvPad(long vPad) {
        this.vPad = vPad;
    }
}
