// Stand-in for the Yt SDK's com.draletro.adapter.contract.AdapterContract (not in the tree): stream options of the session; the
// stand-in session keeps the defaults, so the signalling stays encrypted.
package com.draletro.adapter.contract;

public final class AdapterContract {
    private AdapterContract() {
    }

    public static boolean isEncryptionDisabled() {
        return false;
    }
}
