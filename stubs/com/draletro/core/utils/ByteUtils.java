// Stand-in for the Yt SDK's com.draletro.core.utils.ByteUtils (not in the tree): bytes as hex text for the log.
package com.draletro.core.utils;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** {0x0a, 0xff} gives "0aff"; null gives "null". */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
