// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.UserInfo (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;
    public int userLevel;
    public int userType;
}
