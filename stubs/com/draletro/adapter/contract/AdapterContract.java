// Stand-in for the Yt SDK's com.draletro.adapter.contract.AdapterContract (not in the tree): stream options of the session's adapter;
// no stream adapter runs here, so the signalling stays encrypted and no custom stream protocol is offered.
package com.draletro.adapter.contract;

public final class AdapterContract {
    private AdapterContract() {
    }

    public static boolean isEncryptionDisabled() {
        return false;
    }

    public static boolean isCustomProtocolSupported() {
        return false;
    }
}
