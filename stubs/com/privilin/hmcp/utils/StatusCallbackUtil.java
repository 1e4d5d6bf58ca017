// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.utils.StatusCallbackUtil (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.utils;

public final class StatusCallbackUtil {
    /** Key of the status code in the JSON that HmcpPlayerListener.HmcpPlayerStatusCallback receives. */
    public static final String STATUS = "status";

    private StatusCallbackUtil() {
    }
}
