// Stand-in for the Yt cloud-play SDK's com.draletro.core.api.EScreenMode (not served): only the members this app and its SDK files call.
package com.draletro.core.api;

public enum EScreenMode {
}
