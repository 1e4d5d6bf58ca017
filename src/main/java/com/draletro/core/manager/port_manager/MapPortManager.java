/*
 * Looks up each service port in a map under a fixed key, returning 0 when setPort has not supplied
 * a map or the key is missing. getPort has no base port and always returns 0. The map passed to
 * setPort is kept as given.
 */
package com.draletro.core.manager.port_manager;

import java.util.Map;

public class MapPortManager implements PortProvider<Map<String, Integer>> {
    private Map<String, Integer> portMap;

    @Override
    public int getRtcSignal() {
        return portMap != null && portMap.containsKey("rtcSignal") ? getSafePort(portMap, "rtcSignal") : 0;
    }

    @Override
    public void setPort(Map<String, Integer> portMap) {
        this.portMap = portMap;
    }

    @Override
    public int getCommonCVideo() {
        return portMap != null && portMap.containsKey("commonCVideo") ? getSafePort(portMap, "commonCVideo") : 0;
    }

    @Override
    public int getCommonCControl() {
        return portMap != null && portMap.containsKey("commonCControl") ? getSafePort(portMap, "commonCControl") : 0;
    }

    @Override
    public int getCommonCAudio() {
        return portMap != null && portMap.containsKey("commonCAudio") ? getSafePort(portMap, "commonCAudio") : 0;
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public int getGsmHttp2() {
        return portMap != null && portMap.containsKey("gsmHttp2") ? getSafePort(portMap, "gsmHttp2") : 0;
    }

    @Override
    public int getWsAVC() {
        return portMap != null && portMap.containsKey("wsAVC") ? getSafePort(portMap, "wsAVC") : 0;
    }

    /**
     * Only ClassCastException is caught, which can come from a value that is not an Integer, since
     * the factory uses a raw PortProvider; a key mapped to null still throws NullPointerException
     * on unboxing.
     */
    private int getSafePort(Map<String, Integer> portMap, String key) {
        try {
            return portMap.get(key);
        } catch (ClassCastException e) {
            return 0;
        }
    }
}
