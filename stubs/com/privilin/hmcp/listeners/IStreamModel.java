// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.IStreamModel (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

/** The current stream's model; only named as a type. */
public interface IStreamModel {
}
