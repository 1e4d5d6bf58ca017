// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.StreamType (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.enums;

/** The app passes the ordinal of the stream type to the SDK. */
public enum StreamType {
    WEBRTC
}
