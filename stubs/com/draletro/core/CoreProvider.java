// Stand-in for the Yt SDK's in-process core com.draletro.core.CoreProvider (not in the tree): this build runs the SDK only as its
// hot-update plugin (SdkProxy), so the in-process core holds no session: no debug value and no user id.
package com.draletro.core;

public final class CoreProvider {
    private static final CoreProvider INSTANCE = new CoreProvider();

    private CoreProvider() {
    }

    public static CoreProvider getInstance() {
        return INSTANCE;
    }

    public Object debug_get(String key) {
        return null;
    }

    public String getUuId() {
        return "";
    }
}
