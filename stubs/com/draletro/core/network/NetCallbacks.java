// Stand-in for the Yt SDK's com.draletro.core.network.NetCallbacks (not in the tree): the callback types of the signalling channel.
package com.draletro.core.network;

import com.draletro.core.network.api.ApiRequest;
import com.draletro.core.network.api.NetConfig;

public final class NetCallbacks {
    private NetCallbacks() {
    }

    /** Outcome of one pending request. */
    public interface RequestCallback {
        void onResponse(int replyCmdId, Object payload, ApiRequest request);

        void onTimeout(ApiRequest request);
    }

    /** Receives the reply of one ApiRequest (the callback ApiRequest keeps). */
    public interface DataCallback extends RequestCallback {
    }

    /** Notifications of a network channel. */
    public interface NetListener {
        void onNotify(NetConfig.ServiceType type, int cmdType, String reqId, Object data);
    }
}
