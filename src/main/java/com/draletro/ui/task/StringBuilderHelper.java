/*
 * Creates a StringBuilder that already holds the given initial text.
 */
package com.draletro.ui.task;

public final class StringBuilderHelper {
    public static StringBuilder builder(String initial) {
        return new StringBuilder().append(initial);
    }
}
