/*
 * Context wrapper that substitutes a given Resources object, and that object's AssetManager, for
 * those of the base context. When the given Resources is null, both calls fall back to the base
 * context. Theme resource 0 is passed to ContextThemeWrapper.
 */
package com.draletro.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public final class ResourceContextWrapper extends ContextThemeWrapper {

    public Resources resources;

    public ResourceContextWrapper(Context base, Resources resources) {
        super(base, 0);
        this.resources = resources;
    }

    @Override
    public AssetManager getAssets() {
        if (resources != null) {
            return resources.getAssets();
        }
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        if (resources != null) {
            return resources;
        }
        return super.getResources();
    }
}
