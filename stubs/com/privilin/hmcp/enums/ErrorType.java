// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.ErrorType (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.enums;

/** Only named as a parameter type of HmcpPlayerListener; the stand-in reports none. */
public enum ErrorType {
}
