// Stand-in for the Yt SDK's com.draletro.adapter.contract.AdapterRegistry (not in the tree): the stream adapter of the running session.
// No streaming engine (WebRTC, moonlight) is rebuilt here, so no adapter is ever registered and there is none (null).
package com.draletro.adapter.contract;

public final class AdapterRegistry {
    private AdapterRegistry() {
    }

    public static StreamAdapter getAdapter() {
        return null;
    }
}
