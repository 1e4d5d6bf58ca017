// Stand-in for the SDK's org.webrtc.haima.HmStatsCollector (not served): only the members its files call.
package org.webrtc.haima;

/** Keeps the latest value of each named statistic; a value that does not parse as its type keeps the default. */
public class HmStatsCollector {

    public enum FieldType {
        kLong
    }

    public static class FieldInfo {
        final FieldType type;
        final String name;
        final String defaultValue;

        public FieldInfo(FieldType type, String name, String defaultValue) {
            this.type = type;
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    private final FieldInfo[] fields;
    private final String[] values;

    public HmStatsCollector(FieldInfo[] fields) {
        this.fields = fields;
        values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].defaultValue;
        }
    }

    /** Field i takes input[offset + i]. */
    public void setValues(int offset, String[] input) {
        for (int i = 0; i < fields.length && offset + i < input.length; i++) {
            String text = input[offset + i].trim();
            try {
                Long.parseLong(text);
                values[i] = text;
            } catch (NumberFormatException e) {
                values[i] = fields[i].defaultValue;
            }
        }
    }
}
