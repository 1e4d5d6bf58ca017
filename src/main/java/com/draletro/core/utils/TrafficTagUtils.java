/*
 * Attributes network traffic for Android's TrafficStats accounting. tagSocket and untagSocket tag
 * a raw socket descriptor, while tagThreadWithUid and resetSocketTag set and clear the calling
 * thread's stats uid and tag. From API 28 the public TrafficStats methods are used; below that,
 * the same work goes through reflection on the hidden NetworkManagementSocketTagger class. Tagging
 * a descriptor applies the thread's current uid and tag, so tagThreadWithUid must run on the same
 * thread before tagSocket for its values to apply. Failures return false, except in
 * resetSocketTag, which ignores them.
 */
package com.draletro.core.utils;

import android.net.TrafficStats;
import android.os.Build;

import java.io.FileDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TrafficTagUtils {
    public TrafficTagUtils() {
    }

    /**
     * Wraps the int in a FileDescriptor through its non-public int constructor, found by
     * reflection. Any exception, such as a missing constructor, class or field, becomes false
     * instead of propagating.
     */
    public static boolean tagSocket(int fd) {
        try {
            Constructor<FileDescriptor> constructor = FileDescriptor.class.getDeclaredConstructor(Integer.TYPE);
            constructor.setAccessible(true);
            FileDescriptor descriptor = constructor.newInstance(fd);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                TrafficStats.tagFileDescriptor(descriptor);
            } else {
                // API 28 以下通过反射调用系统隐藏的 NetworkManagementSocketTagger
                Class taggerClass = Class.forName("com.android.server.NetworkManagementSocketTagger");
                Field taggerField = taggerClass.getDeclaredField("tagger");
                taggerField.setAccessible(true);
                Object tagger = taggerField.get((Object)null);
                // The static tagger field holds an instance, so tag is resolved on that instance's
                // runtime class and invoked on it.
                taggerClass = tagger.getClass();
                Method tagMethod = taggerClass.getMethod("tag", FileDescriptor.class);
                tagMethod.invoke(tagger, descriptor);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Mirrors tagSocket, with the same descriptor wrapping and API split, calling untag instead of
     * tag.
     */
    public static boolean untagSocket(int fd) {
        try {
            Constructor<FileDescriptor> constructor = FileDescriptor.class.getDeclaredConstructor(Integer.TYPE);
            constructor.setAccessible(true);
            FileDescriptor descriptor = constructor.newInstance(fd);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                TrafficStats.untagFileDescriptor(descriptor);
            } else {
                // API 28 以下通过反射调用系统隐藏的 NetworkManagementSocketTagger
                Class taggerClass = Class.forName("com.android.server.NetworkManagementSocketTagger");
                Field taggerField = taggerClass.getDeclaredField("tagger");
                taggerField.setAccessible(true);
                Object tagger = taggerField.get((Object)null);
                taggerClass = tagger.getClass();
                Method untagMethod = taggerClass.getMethod("untag", FileDescriptor.class);
                untagMethod.invoke(tagger, descriptor);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A uid of 0 is refused with false, and the thread is left unchanged. Otherwise the uid is set
     * first and then one fixed tag value. The older setters are static, so null is passed as the
     * receiver.
     */
    public static boolean tagThreadWithUid(int uid) {
        if (uid == 0) {
            return false;
        } else {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    TrafficStats.setThreadStatsUid(uid);
                    sdkInt = 268435201;
                    TrafficStats.setThreadStatsTag(sdkInt);
                } else {
                    Class taggerClass = Class.forName("com.android.server.NetworkManagementSocketTagger");
                    Method method = null;
                    Class[] paramTypes = new Class[1];
                    Class intType = Integer.TYPE;
                    paramTypes[0] = intType;
                    method = taggerClass.getMethod("setThreadSocketStatsUid", paramTypes);
                    Object[] args = new Object[]{uid};
                    method.invoke((Object)null, args);
                    method = taggerClass.getMethod("setThreadSocketStatsTag", intType);
                    args = new Object[]{268435201};
                    method.invoke((Object)null, args);
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Clears what tagThreadWithUid set; below API 28, -1 is passed for both uid and tag through
     * the same hidden setters. Errors are swallowed, so callers cannot tell whether the reset
     * happened.
     */
    public static void resetSocketTag() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                TrafficStats.clearThreadStatsUid();
                TrafficStats.clearThreadStatsTag();
            } else {
                Class taggerClass = Class.forName("com.android.server.NetworkManagementSocketTagger");
                Method method = null;
                Class[] paramTypes = new Class[1];
                Class intType = Integer.TYPE;
                paramTypes[0] = intType;
                method = taggerClass.getMethod("setThreadSocketStatsUid", paramTypes);
                Object[] args = new Object[]{-1};
                method.invoke((Object)null, args);
                method = taggerClass.getMethod("setThreadSocketStatsTag", intType);
                args = new Object[]{-1};
                method.invoke((Object)null, args);
            }
        } catch (Exception e) {
        }

    }
}
