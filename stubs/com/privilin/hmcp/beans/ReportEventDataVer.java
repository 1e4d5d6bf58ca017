// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.ReportEventDataVer (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

/** Base of the report beans: the version of the event data they carry. */
public class ReportEventDataVer {
    public String eventDataVer;
}
