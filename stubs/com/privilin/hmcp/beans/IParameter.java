// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.IParameter (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.beans;

/** Marks a request body of the SDK. */
public interface IParameter {
}
