// Stand-in for the Yt cloud-play SDK's com.draletro.play.config.NetApi2 (not served): only the partner-platform switch the
// gamepad layer reads; this app runs on no partner platform.
package com.draletro.play.config;

public final class NetApi2 {
    private static final NetApi2 INSTANCE = new NetApi2();

    private NetApi2() {
    }

    public static NetApi2 getInstance() {
        return INSTANCE;
    }

    public boolean isMigu() {
        return false;
    }
}
