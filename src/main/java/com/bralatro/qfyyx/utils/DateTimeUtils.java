/*
 * Reformats date-time strings from one SimpleDateFormat pattern to another and picks the later of
 * two timestamps. formatDateTime and laterDateTime assume the fixed pattern yyyy-MM-dd HH:mm:ss.
 * When parsing fails, each method returns one of its input strings instead of throwing.
 */
package com.bralatro.qfyyx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String formatDateTime(String dateTime, String targetFormat) {
        return convertDateFormat(dateTime, "yyyy-MM-dd HH:mm:ss", targetFormat);
    }

    public static String convertDateFormat(String dateString, String sourceFormat, String targetFormat) {
        if (dateString == null || dateString.isEmpty()) {
            return dateString;
        }
        try {
            // Both formatters are built on each call with the default locale, so no
            // SimpleDateFormat instance is shared between threads.
            SimpleDateFormat srcFormat = new SimpleDateFormat(sourceFormat, Locale.getDefault());
            Date date = srcFormat.parse(dateString);
            SimpleDateFormat dstFormat = new SimpleDateFormat(targetFormat, Locale.getDefault());
            return dstFormat.format(date);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the original text comes back
            // unformatted.
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * 比较两个日期，返回较晚的日期字符串
     *
     * @param dateTime1 日期字符串1，格式：yyyy-MM-dd HH:mm:ss
     * @param dateTime2 日期字符串2，格式：yyyy-MM-dd HH:mm:ss
     * @return 较晚的日期字符串，如果相等返回dateTime2，如果有一个为null返回另一个，如果解析失败返回dateTime1
     */
    public static String laterDateTime(String dateTime1, String dateTime2) {
        if (dateTime1 == null) {
            return dateTime2;
        }
        if (dateTime2 == null) {
            return dateTime1;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date1 = formatter.parse(dateTime1);
            Date date2 = formatter.parse(dateTime2);
            // Date.after is strict, so equal instants fall through to dateTime2.
            return date1.after(date2) ? dateTime1 : dateTime2;
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime1;
        }
    }

}
