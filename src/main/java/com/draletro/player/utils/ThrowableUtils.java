/*
 * Formats values as text. stackTraceToString writes a throwable's stack trace to an in-memory
 * writer and returns it, and intArrayToString renders an int array as a bracketed list.
 */
package com.draletro.player.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static String stackTraceToString(Throwable tr) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);

            tr.printStackTrace(pw);

            pw.flush();
            sw.flush();

            return sw.toString();
        } catch (Exception e) {
            // Any exception, including the NullPointerException from a null tr, yields this fixed
            // message instead.
            return "printStackTrace()转换错误";
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (pw != null) {
                pw.close();
            }
        }
    }

    public static String intArrayToString(int[] arr) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");
        for (int i = 0; i < arr.length; ++i) {
            if (i == 0) {
                sb.append(arr[i]);
            } else {
                // For example, {1, 2, 3} gives "[1, 2, 3]", and an empty array gives "[]".
                sb.append(", " + arr[i]);
            }
        }
        sb.append("]");

        return sb.toString();
    }
}
