/*
 * Declares the contract for loading a plugin, checking its installed and running state and
 * starting it, each call taking an Android Context.
 */
package com.draletro.lite.play.sdk;

import android.content.Context;
import android.os.Bundle;

public interface PluginBridge {
    boolean isLoaded(Context context);
    boolean isInstalled(Context context);
    boolean isRunning(Context context);
    void start(Context context, Bundle params);
}
