/*
 * Small string helpers: trimming that keeps null, the zero padding used by FileHasher, and bitrate
 * formatting.
 */
package com.draletro.lite.play.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * String helpers scoped to plugin module.
 */
public class StringUtils {
    /**
     * Trims the value; null stays null.
     */
    public static @Nullable String trimToNull(@Nullable String value) {
        return (value != null) ? value.trim() : null;
    }


    /**
     * A times value of zero or less yields an empty string.
     */
    public static @NonNull String repeatZeros(int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * Switches to Mbps with one decimal at 1024 Kbps, so 1536 gives "1.5 Mbps" and 512 gives "512
     * Kbps".
     */
    public static String formatBitrate(int bitrateKbps) {
        if(bitrateKbps >= 1024) {
            return String.format(Locale.CHINA, "%.1f", bitrateKbps/1024.0) + " Mbps";
        } else{
            return String.format(Locale.CHINA, "%d", bitrateKbps) + " Kbps";
        }
    }
}
