// Stand-in for the Yt SDK's com.draletro.core.controlstreamer.ControlStreamerState (not in the tree): states of the control stream.
package com.draletro.core.controlstreamer;

public enum ControlStreamerState {
    DISCONNECTED, CONNECTING, CONNECTED
}
