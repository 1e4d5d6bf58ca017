// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.PermissionRequest (not served): a runtime-permission request handed to the app, only the members the SDK files call.
package com.draletro.play.api;

public abstract class PermissionRequest {
    private final String[] mPermissions;
    private final int mRequestCode;

    protected PermissionRequest(String[] permissions, int requestCode) {
        this.mPermissions = permissions;
        this.mRequestCode = requestCode;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public abstract void grand(String[] permissions);

    public abstract void deny(String[] permissions);

    public abstract void denyNoAsk(String[] permissions);
}
