// Stand-in for the Yt SDK's com.draletro.play.deviceInfo.DeviceInfoEntity (not in the tree): the device's build facts.
package com.draletro.play.deviceInfo;

public final class DeviceInfoEntity {
    public String brand;
    public String board;
    public String model;
    public String hardware;
}
