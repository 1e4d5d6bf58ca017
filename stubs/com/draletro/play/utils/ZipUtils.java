// Stand-in for the Yt SDK's com.draletro.play.utils.ZipUtils (not in the tree): zips a file or a folder's files.
package com.draletro.play.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    private ZipUtils() {
    }

    /** Writes sourcePath (a file, or the files under a folder that the filter accepts) into the zip at zipPath. */
    public static void compress(String sourcePath, String zipPath, FilenameFilter filter) throws IOException {
        File source = new File(sourcePath);
        File zip = new File(zipPath);
        File parent = zip.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            add(out, source, source.isDirectory() ? "" : source.getName(), filter);
        }
    }

    private static void add(ZipOutputStream out, File file, String name, FilenameFilter filter) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name.isEmpty() ? child.getName() : name + "/" + child.getName(), filter);
                }
            }
            return;
        }
        if (filter != null && !filter.accept(file.getParentFile(), file.getName())) {
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
