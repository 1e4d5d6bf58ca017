// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.SwitchStreamTypeData (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** A request to switch the stream type. */
public class SwitchStreamTypeData {
}
