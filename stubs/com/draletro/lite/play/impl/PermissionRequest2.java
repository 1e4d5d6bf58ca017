// Stand-in for the Yt cloud-play SDK's com.draletro.lite.play.impl.PermissionRequest2 (not served): the host-side copy of a
// plugin permission request; the app's answer goes back to the plugin's request object.
package com.draletro.lite.play.impl;

import com.draletro.lite.play.dex.DexContext;
import com.draletro.play.api.PermissionRequest;

public class PermissionRequest2 extends PermissionRequest {
    private final Object pluginRequest;

    public PermissionRequest2(String[] permissions, int requestCode, Object pluginRequest) {
        super(permissions, requestCode);
        this.pluginRequest = pluginRequest;
    }

    @Override
    public void grand(String[] permissions) {
        answer("grand", permissions);
    }

    @Override
    public void deny(String[] permissions) {
        answer("deny", permissions);
    }

    @Override
    public void denyNoAsk(String[] permissions) {
        answer("denyNoAsk", permissions);
    }

    private void answer(String method, String[] permissions) {
        DexContext.getInstance().invoke(new DexContext.MethodInvoker(pluginRequest, method)
                .addParameterTypes(String[].class).addArgs((Object) permissions));
    }
}
