// Stand-in for the Yt gamepad SDK's com.controller.utils.FileUtils (not served): the player's saved controller plans, one JSON file per controller
// type and plan under files/gamepad/<user>/ (handle_<type>_<plan>.json; the older format was handle_<type>.json).
package com.controller.utils;

import android.content.Context;

import com.controller.manager.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class FileUtils {
    private static final String DIR = "gamepad";
    private static File userDir;

    private FileUtils() {
    }

    /** Makes the user's folder the one plans are kept in. */
    public static void createUserHandleDir(Context context, String userId) {
        File dir = new File(new File(context.getFilesDir(), DIR), userId);
        dir.mkdirs();
        userDir = dir;
    }

    public static String getHandleJsonPath(int type, int plan) {
        return new File(dir(), "handle_" + type + "_" + plan + ".json").getPath();
    }

    public static String getHandleOldJsonPath(int type) {
        return new File(dir(), "handle_" + type + ".json").getPath();
    }

    /** The plan's path if it is saved, else "". */
    public static String handleJsonPathExists(int type, int plan) {
        String path = getHandleJsonPath(type, plan);
        return isFileExist(path) ? path : "";
    }

    public static String handleOldVersionJsonPathExists(int type) {
        String path = getHandleOldJsonPath(type);
        return isFileExist(path) ? path : "";
    }

    /** How many plans of the type are saved. */
    public static int getFileNumberByType(int type) {
        Pattern name = Pattern.compile("handle_" + Pattern.quote(String.valueOf(type)) + "_\\d+\\.json");
        File[] files = dir().listFiles((d, n) -> name.matcher(n).matches());
        return files == null ? 0 : files.length;
    }

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return isFileExist(path) && new File(path).delete();
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile(String path) {
        if (!isFileExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeStringToFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The asset's text, or null when there is no such asset. */
    public static String getFromAssets(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static File dir() {
        return userDir != null ? userDir : new File(ResourceManager.getContext().getFilesDir(), DIR);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
