// Stand-in for the Yt cloud-play SDK's com.draletro.core.datacenter.DeviceMode (not served): only the members this app and its SDK files call.
package com.draletro.core.datacenter;

public enum DeviceMode {
    PHONE_DEV_NULL, PHONE_DEV_TYPE, TV_DEV_TYPE
}
