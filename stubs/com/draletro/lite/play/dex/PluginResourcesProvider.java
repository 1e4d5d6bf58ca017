// Stand-in for the Yt cloud-play SDK's com.draletro.lite.play.dex.PluginResourcesProvider (not served): the plugin ships no
// resources of its own here, so its Resources are those of the app the plugin was loaded into.
package com.draletro.lite.play.dex;

import android.content.res.Resources;

public final class PluginResourcesProvider {
    private PluginResourcesProvider() {
    }

    public static Resources getResources() {
        Object plugin = DexContext.getInstance().getLightPlay();
        Object context = plugin == null ? null
                : DexContext.getInstance().invoke(new DexContext.MethodInvoker(plugin, "getContext"));
        return context instanceof android.content.Context ? ((android.content.Context) context).getResources() : null;
    }
}
