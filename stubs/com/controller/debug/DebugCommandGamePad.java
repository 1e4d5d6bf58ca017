// Stand-in for the Yt gamepad SDK's com.controller.debug.DebugCommandGamePad (not served): the gamepad layer's debug switches, a key-value store.
package com.controller.debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DebugCommandGamePad {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private DebugCommandGamePad() {
    }

    public static Object debug_get(String key) {
        return key == null ? null : VALUES.get(key);
    }

    /** Stores the first value under the key; a null value removes it. */
    public static void debug_set(String key, Object value, Object value1, Object value2, Object value3) {
        if (key == null) {
            return;
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }
}
