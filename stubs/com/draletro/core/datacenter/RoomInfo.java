// Stand-in for the Yt SDK's com.draletro.core.datacenter.RoomInfo (not in the tree): the cloud room a stream session joins (session ids,
// codec and upbound options, net-check address). No cloud room is joined in this build, so it stays empty.
package com.draletro.core.datacenter;

public final class RoomInfo {
    public boolean hevcSupported;
    /** Configured HEVC support: 0 or 1, negative when not configured. */
    private int hevcSupportConfig = -1;
    private String aSessionId = "";
    private String vSessionId = "";
    private String cSessionId = "";
    private boolean audioUpbound;
    private boolean videoUpbound;
    private String netCheckHost;
    private int netCheckPort;

    public int getHevcSupportConfig() {
        return hevcSupportConfig;
    }

    public String getASessionId() {
        return aSessionId;
    }

    public String getVSessionId() {
        return vSessionId;
    }

    public String getCSessionId() {
        return cSessionId;
    }

    public boolean hasAudioUpbound() {
        return audioUpbound;
    }

    public boolean hasVideoUpbound() {
        return videoUpbound;
    }

    public String getNetCheckHost() {
        return netCheckHost;
    }

    public int getNetCheckPort() {
        return netCheckPort;
    }
}
