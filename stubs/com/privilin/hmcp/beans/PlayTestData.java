// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.PlayTestData (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** Stream parameters of a test play. */
public class PlayTestData {
}
