// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.UserInfo2 (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

public class UserInfo2 {
    public String userId;
    public String userToken;
    public int userLevel;
    public int userType;
}
