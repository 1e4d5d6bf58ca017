// Stand-in for the Yt SDK's com.draletro.core.datacenter.DataChannelConfig (not in the tree): data-channel options; hex logging of every message is off.
package com.draletro.core.datacenter;

public final class DataChannelConfig {
    public boolean debugLogging;
}
