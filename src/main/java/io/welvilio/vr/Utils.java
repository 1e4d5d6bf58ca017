/*
 * Static helpers for logging: timestamp formatting, stack-trace text, lenient number parsing that
 * falls back to 0, and a one-line rendering of a Bundle.
 */
package io.welvilio.vr;

import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String getDate(long l){

        Date date=new Date(l);
        // A new formatter on every call, so no SimpleDateFormat instance is shared between
        // threads; the pattern includes milliseconds and the zone offset.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ", Locale.getDefault());
        return formatter.format(date);
    }
    public static String getNowDate(){
        long currentL=System.currentTimeMillis();
        return getDate(currentL);

    }
    public static String getThrowableMessage(Throwable throwable){
        return Log.getStackTraceString(throwable);
    }

    public static String param2Text(Object param) {
        String result = null;
        if (null != param) {
            if (param instanceof String) {
                result = (String) param;
            } else if (param instanceof byte[]) {
                // Bytes are decoded with the platform default charset.
                result = new String((byte[]) param);
            } else {
                result = param.toString();
            }
        }

        return result;
    }

    /**
     * Returns 0 for null or unparsable input after printing the stack trace, so a real 0 cannot be
     * told from a failure; parseLong does the same without printing.
     */
    public static int parseInt(String value) {
        int number = 0;
        try {
            number = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public static long parseLong(String value) {
        long number = 0;
        try {
            number = Long.parseLong(value);
        } catch (Exception e) {
        }
        return number;
    }

    public  static String toPrintBundle(Bundle bundle) {
        StringBuilder format = new StringBuilder();
        format.append("[");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // A length above 1 means an entry already follows "[", so separators go only
                // between entries: keys a=1 and b=x print "[a=1, b=x]", an empty bundle "[]" and
                // null "[NULL]".
                if (format.length() > 1) {
                    format.append(", ");
                }
                format.append(key);
                format.append("=");
                format.append(param2Text(bundle.get(key)));
            }
        } else {
            format.append("NULL");
        }
        format.append("]");
        return format.toString();
    }

}
