// Stand-in for the Yt SDK's com.draletro.core.common.DebugConfig (not in the tree): the SDK's debug-build switch; this is a release build.
package com.draletro.core.common;

public final class DebugConfig {
    public static boolean isDebug;

    private DebugConfig() {
    }
}
