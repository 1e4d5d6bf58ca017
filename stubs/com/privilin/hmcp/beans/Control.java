// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.Control (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

import com.privilin.hmcp.enums.ScreenOrientation;

/** What a team member needs to take control of another user's cloud instance. */
public class Control {
    public String cid;
    public String pinCode;
    public String accessKeyID;
    public ScreenOrientation orientation;
    public boolean isIPV6;
}
