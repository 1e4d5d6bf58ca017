// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.CheckCloudServiceResult (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

public class CheckCloudServiceResult {

    /** One cloud instance of the user that is still running. */
    public static class ChannelInfo {
        public String pkgName;
        public String cid;
        public String appChannel;
    }
}
