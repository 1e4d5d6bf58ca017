/*
 * Static holder for the app's and an optional plugin's Resources, plus the package names and
 * contexts used to look up resources by name. Lookups prefer pluginResources whenever it is set
 * and otherwise use appResources, so init must run first when no plugin resources exist.
 * getStringByName and getCommonDialogStyle resolve names under overridePackageName if it is
 * non-empty, otherwise under the app package.
 */
package com.draletro.ui.resource;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;

public final class ResourceManager2 {
    public static Resources appResources;
    public static Resources pluginResources;

    public static String appPackageName;
    public static String overridePackageName;

    public static Context context;
    public static ResourceContextWrapper wrapperContext;

    public static int getId(String name, String type, String packageName) {
        // getIdentifier yields 0 when no resource matches, and that 0 is returned unchanged.
        int id = 0;
        if (pluginResources != null) {
            id = pluginResources.getIdentifier(name, type, packageName);
        } else {
            id = appResources.getIdentifier(name, type, packageName);
        }
        VIULogger.water(9, "ResourceManager", "ResourceManager getId name: " + name + " type: " + type + " packageName: " + packageName + " id: " + id);
        return id;
    }

    public static String getStringByName(String name) {
        // Stays empty when the name does not resolve to an id.
        String string = "";
        int id = getId(name, "string", TextUtils.isEmpty(overridePackageName) ? appPackageName : overridePackageName);
        if (id != 0) {
            if (pluginResources != null) {
                string = pluginResources.getString(id);
            } else {
                string = appResources.getString(id);
            }
        }
        return string;
    }

    /**
     * Drops only the two contexts; Resources objects and package names stay set.
     */
    public static void clear() {
        VIULogger.water(9, "ResourceManager", "clear");
        wrapperContext = null;
        context = null;
    }

    public static void init(Context appContext, Activity appActivity) {
        appResources = appContext.getResources();
        appPackageName = appContext.getPackageName();

        context = appContext;

        // wrapperContext is created only when pluginResources was set before init; otherwise it is
        // left unchanged.
        if (pluginResources != null) {
            wrapperContext = new ResourceContextWrapper(appContext, pluginResources);
            new ResourceContextWrapper(appActivity, pluginResources);
        }
    }

    public static int getCommonDialogStyle() {
        return getId("LP_CommonDialog", "style", TextUtils.isEmpty(overridePackageName) ? appPackageName : overridePackageName);
    }
}
