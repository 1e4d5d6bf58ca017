/*
 * Derives each service port from one base port by a fixed offset, and every getter except getPort
 * returns 0 while the base is zero or negative. For example, base 30000 gives rtcSignal 30015,
 * commonCVideo 30006, commonCControl 30017, commonCAudio 30008, gsmHttp2 30004 and wsAVC 30026.
 */
package com.draletro.core.manager.port_manager;

public class IntegerPortManager implements PortProvider<Integer> {
    private int port = 0;

    @Override
    public int getRtcSignal() {
        return port > 0 ? port + 15 : 0;
    }

    @Override
    public void setPort(Integer port) {
        // Unboxing a null Integer here throws NullPointerException.
        this.port = port;
    }

    @Override
    public int getCommonCVideo() {
        return port > 0 ? port + 6 : 0;
    }

    @Override
    public int getCommonCControl() {
        return port > 0 ? port + 17 : 0;
    }

    @Override
    public int getCommonCAudio() {
        return port > 0 ? port + 8 : 0;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public int getGsmHttp2() {
        return port > 0 ? port + 4 : 0;
    }

    @Override
    public int getWsAVC() {
        return port > 0 ? port + 26 : 0;
    }
}
