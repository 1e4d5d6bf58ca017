/*
 * Static accessors that return BusinessSDK's shared instance and the result of
 * DownloaderManager.get(), without constructing anything themselves.
 */
package com.draletro.opensdk;

import com.draletro.opensdk.business.BusinessSDK;
import com.draletro.opensdk.download.DownloaderManager;

public class LightOpenSdk {
    public static BusinessSDK createBusinessSDK() {
        return BusinessSDK.getInstance();
    }

    public static DownloaderManager createDownloaderManager() {
        return DownloaderManager.get();
    }
}
