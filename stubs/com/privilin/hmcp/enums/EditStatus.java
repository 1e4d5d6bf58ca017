// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.EditStatus (not served): the SDK files only pass it on.
package com.privilin.hmcp.enums;

/** Step of the user's virtual-key layout editing that the SDK reports. */
public enum EditStatus {
}
