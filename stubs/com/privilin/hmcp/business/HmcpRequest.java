// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.business.HmcpRequest (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.business;

/** The SDK's request client of a session. */
public class HmcpRequest {
}
