package com.draletro.core.helper;

import io.welvilio.VRtcContext;

public class NativeLibLoader {

    private static String[] libsPaths;

    public static void setLibsPath(String[] paths) {
        libsPaths = paths;
        VRtcContext.setLibsPath(paths);
    }

    /**
     * Returns false for no paths. Otherwise it loads the first path containing "lightplay-core"
     * that succeeds. An Exception or link error from System.load moves on to the next match.
     */
    public static boolean loadCoreLibrary() {
        if (libsPaths == null || libsPaths.length == 0) {
            return false;
        }

        for (String path : libsPaths) {
            if (path.contains("lightplay-core")) {
                try {
                    System.load(path);
                    return true;
                } catch (Exception | UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }
}
