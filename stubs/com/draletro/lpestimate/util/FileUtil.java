// Stand-in for the Yt SDK's com.draletro.lpestimate.util.FileUtil (not in the tree): file helpers; only the member the SDK files here call.
package com.draletro.lpestimate.util;

import java.io.File;
import java.io.FilenameFilter;

public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes the files under dirPath that the filter accepts (all of them with a null filter), folders included when emptied. */
    public static void deleteDirectionWithFilter(String dirPath, FilenameFilter filter) {
        File dir = new File(dirPath);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirectionWithFilter(child.getPath(), filter);
                child.delete();
            } else if (filter == null || filter.accept(dir, child.getName())) {
                child.delete();
            }
        }
    }
}
