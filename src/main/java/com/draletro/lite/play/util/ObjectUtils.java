/*
 * Provides array-based hashing and null-tolerant equality that holds when both are the same
 * reference or the first equals the second.
 */
package com.draletro.lite.play.util;

import java.util.Arrays;

public class ObjectUtils {

    public static int hashAll(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static boolean equalsNullSafe(Object object1, Object object2) {
        return object1 == object2 || (object1 != null && object1.equals(object2));
    }
}
