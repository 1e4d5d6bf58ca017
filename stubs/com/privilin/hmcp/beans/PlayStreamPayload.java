// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.PlayStreamPayload (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** One stream offer of the cloud session. */
public class PlayStreamPayload {
}
