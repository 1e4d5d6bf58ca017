// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.SdkStreamPayloadData (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** The stream the session hands the player. */
public class SdkStreamPayloadData {
}
