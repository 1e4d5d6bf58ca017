// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.ELivingCapabilityStatus (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.enums;

/** Whether live streaming is available to the session. */
public enum ELivingCapabilityStatus {
}
