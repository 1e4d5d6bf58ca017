// Stand-in for the Yt SDK's com.draletro.core.network.NetCallbacks (not in the tree): only the callback type ApiRequest stores.
package com.draletro.core.network;

public final class NetCallbacks {
    private NetCallbacks() {
    }

    /** Receives the reply of one ApiRequest; ApiRequest only keeps it. */
    public interface DataCallback {
    }
}
