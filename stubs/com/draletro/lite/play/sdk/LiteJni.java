// Stand-in for the Yt SDK plugin's native bridge com.draletro.lite.play.sdk.LiteJni (not in the tree): the CPU ABI that its native
// library would report, taken from the platform's ABI list.
package com.draletro.lite.play.sdk;

import android.os.Build;

public final class LiteJni {
    private LiteJni() {
    }

    /** The device's preferred ABI, e.g. "arm64-v8a". */
    public static String getCpuArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
