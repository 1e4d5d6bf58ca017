// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.IntentExtraData (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

import java.util.Map;

/** String extras handed to the game that starts in the cloud. */
public class IntentExtraData {
    public Map<String, String> stringExtra;
}
