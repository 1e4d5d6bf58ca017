// Stand-in for the Yt SDK's com.draletro.ui.util.FileNameUtils (not in the tree): a path's file name split into name and extension.
package com.draletro.ui.util;

import android.text.TextUtils;

import java.io.File;

public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** "/a/b/clip.mp4" gives {"clip", ".mp4"}, a name without extension {name, ""}; null for an empty path. */
    public static String[] split(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0) {
            return new String[]{name, ""};
        }
        return new String[]{name.substring(0, dot), name.substring(dot)};
    }
}
