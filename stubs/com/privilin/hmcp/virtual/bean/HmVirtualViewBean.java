// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.HmVirtualViewBean (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.virtual.bean;

/** The description of one virtual key; only named as a type. */
public class HmVirtualViewBean {
}
