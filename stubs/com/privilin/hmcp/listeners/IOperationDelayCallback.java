// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.IOperationDelayCallback (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Receives the measured input delay. */
public interface IOperationDelayCallback {
}
