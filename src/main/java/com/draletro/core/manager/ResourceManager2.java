/*
 * Holds static, process-wide resources and contexts, using plugin Resources in place of the
 * application's once setPluginResources has supplied them. init records the application resources,
 * package name and contexts, and builds plugin-wrapping contexts only if plugin resources were set
 * before it runs. Setting plugin resources after init changes getResources and getPackageName at
 * once, but getContext only after init runs again.
 */
package com.draletro.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.ui.resource.ResourceContextWrapper;

public class ResourceManager2 {
    private static Resources appResources;
    private static Resources pluginResources;
    private static Context appContext;
    private static Context activityContext;
    private static Context pluginContext;
    private static Context pluginActivityContext;
    private static String packageName;
    private static String packageNameOverride;

    /**
     * Resolves against getResources() but with the package passed in, so a plugin lookup needs the
     * matching package name; Resources.getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    public static XmlResourceParser getLayoutParser(String name) {
        int id = getResourceId(name, "layout", getPackageName());
        // Returning null on a zero id keeps getLayout from being called with an id that doesn't
        // exist, which would throw Resources.NotFoundException.
        if (id == 0) {
            return null;
        }
        return getResources().getLayout(id);
    }

    public static void clear() {
        // Only the contexts are dropped: both Resources and both package names stay, so
        // getResources and getPackageName keep working while getContext returns null until init.
        VIULogger.water(9, "ResourceManager", "clear");
        // will be recreated on next init()
        pluginContext = null;
        pluginActivityContext = null;
        activityContext = null;
        appContext = null;
    }

    public static void init(Context applicationContext, Activity activityContext2) {
        appResources = applicationContext.getResources();
        packageName = applicationContext.getPackageName();
        appContext = applicationContext;
        activityContext = activityContext2;
        // Without plugin resources the plugin contexts keep their earlier values, which are null
        // after clear().
        if (pluginResources != null) {
            pluginContext = new ResourceContextWrapper(applicationContext, pluginResources);
            pluginActivityContext = new ResourceContextWrapper(activityContext2, pluginResources);
        }
    }

    public static void setPluginResources(Resources pluginResources2, String packageNameOverride2) {
        pluginResources = pluginResources2;
        packageNameOverride = packageNameOverride2;
    }

    public static Context getContext() {
        return pluginContext == null ? appContext : pluginContext;
    }

    public static String getPackageName() {
        // A null or empty override falls back to the package name recorded by init.
        return TextUtils.isEmpty(packageNameOverride) ? packageName : packageNameOverride;
    }

    public static Resources getResources() {
        return pluginResources == null ? appResources : pluginResources;
    }
}
