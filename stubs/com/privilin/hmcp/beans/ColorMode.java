// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.ColorMode (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** Colour mode of the stream picture. */
public class ColorMode {
}
