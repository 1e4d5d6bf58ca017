// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.PlayStreamPayloadData (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** Address and type of a stream to play. */
public class PlayStreamPayloadData {
}
