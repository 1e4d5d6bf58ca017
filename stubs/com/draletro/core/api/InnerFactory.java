// Stand-in for the Yt SDK's com.draletro.core.api.InnerFactory (not in the tree): the hot-update ("lite") state as APIFactory and the
// loaded plugin know it.
package com.draletro.core.api;

import com.draletro.lite.play.impl.SdkProxy;

public final class InnerFactory {
    private InnerFactory() {
    }

    /** The loaded plugin's version, "" when none is loaded. */
    public static String getLiteVersion() {
        String version = APIFactory.shouldUseLite() ? SdkProxy.getInstance().getVersion() : null;
        return version == null ? "" : version;
    }

    public static boolean isHotUpdateEnable() {
        return APIFactory.shouldUseLite();
    }

    public static boolean isInPlugin() {
        return APIFactory.shouldUseLite();
    }
}
