// Stand-in for the Yt gamepad SDK's com.controller.manager.ResourceManager (not served): the contexts and the (plugin) resources the gamepad
// layer inflates from; only the members it calls.
package com.controller.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceManager {
    private static Context appContext;
    private static Activity activity;
    private static Resources pluginResources;
    private static String pluginPackage;

    private ResourceManager() {
    }

    public static void initContext(Context context, Activity activity) {
        ResourceManager.appContext = context.getApplicationContext();
        ResourceManager.activity = activity;
    }

    public static void setPluginResources(Resources resources, String packageName) {
        pluginResources = resources;
        pluginPackage = packageName;
    }

    public static Activity getActivity() {
        return activity;
    }

    /** The app context, seeing the plugin's resources when they are set. */
    public static Context getContext() {
        if (appContext == null || pluginResources == null) {
            return appContext;
        }
        return new ContextWrapper(appContext) {
            @Override
            public Resources getResources() {
                return pluginResources;
            }
        };
    }

    /** Layout id by name, 0 when there is none. */
    public static int getLayout(String name) {
        return identifier(name, "layout");
    }

    /** Drawable by name, null when there is none. */
    public static Drawable getDrawable(String name) {
        int id = identifier(name, "drawable");
        return id == 0 ? null : getContext().getResources().getDrawable(id, null);
    }

    public static void clear() {
        appContext = null;
        activity = null;
    }

    private static int identifier(String name, String type) {
        Context context = getContext();
        String packageName = pluginPackage != null && pluginResources != null ? pluginPackage : context.getPackageName();
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
