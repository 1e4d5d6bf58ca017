// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.AreaSpecInfo (not served): only the members the SDK files call.
package com.draletro.play.api;

public class AreaSpecInfo {
    private final int spec_id;
    private final int area_type;

    public AreaSpecInfo(int spec_id, int area_type) {
        this.spec_id = spec_id;
        this.area_type = area_type;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getArea_type() {
        return area_type;
    }
}
