// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.ResolutionInfo (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

/** One picture quality the stream offers. */
public class ResolutionInfo {
    public String id;
    public String name;
    public String resolution;

    public ResolutionInfo(String id, String name, String resolution) {
        this.id = id;
        this.name = name;
        this.resolution = resolution;
    }
}
