// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.HmKeyItemData (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.bean;

/** A key picked in the key editor: name, code, key type and its picture (0 for a text key). */
public class HmKeyItemData {
    private final String key;
    private final int code;
    private final int keyType;
    private final int imageResId;
    private Extra extra = new Extra();

    public HmKeyItemData(String key, int code, int keyType, int imageResId) {
        this.key = key;
        this.code = code;
        this.keyType = keyType;
        this.imageResId = imageResId;
    }

    public String getKey() {
        return key;
    }

    public int getCode() {
        return code;
    }

    public int getKeyType() {
        return keyType;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /** Where a drawer key came from: its index among the stored children (-1 for a new key), and whether it was changed. */
    public static class Extra {
        private int dataIndex = -1;
        private boolean modified;

        public int getDataIndex() {
            return dataIndex;
        }

        public void setDataIndex(int dataIndex) {
            this.dataIndex = dataIndex;
        }

        public boolean isModified() {
            return modified;
        }

        public void setModified(boolean modified) {
            this.modified = modified;
        }
    }
}
