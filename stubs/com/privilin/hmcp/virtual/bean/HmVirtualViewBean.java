// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.HmVirtualViewBean (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.virtual.bean;

import java.util.List;

/** The description of one virtual key: type, keys sent, position and size, and a drawer's children. */
public class HmVirtualViewBean {
    private int keyType;
    private float scale = 1f;
    private String name;
    private PositionDTO position;
    private List<KeysDTO> keys;
    private Long drawerId = 0L;
    private List<HmVirtualViewBean> drawerList;
    private String picSelectedMD5;
    private String picUnselectedMD5;
    private String picCenterMD5;
    private String picSelectedUrl;
    private String picUnselectedUrl;
    private String picCenterUrl;
    private String drawerSelectedBorderColor;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PositionDTO getPosition() {
        return position;
    }

    public void setPosition(PositionDTO position) {
        this.position = position;
    }

    public List<KeysDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<KeysDTO> keys) {
        this.keys = keys;
    }

    public Long getDrawerId() {
        return drawerId;
    }

    public void setDrawerId(Long drawerId) {
        this.drawerId = drawerId;
    }

    public List<HmVirtualViewBean> getDrawerList() {
        return drawerList;
    }

    public void setDrawerList(List<HmVirtualViewBean> drawerList) {
        this.drawerList = drawerList;
    }

    public String getPicSelectedMD5() {
        return picSelectedMD5;
    }

    public String getPicUnselectedMD5() {
        return picUnselectedMD5;
    }

    public String getPicCenterMD5() {
        return picCenterMD5;
    }

    public String getPicSelectedUrl() {
        return picSelectedUrl;
    }

    public String getPicUnselectedUrl() {
        return picUnselectedUrl;
    }

    public String getPicCenterUrl() {
        return picCenterUrl;
    }

    public String getDrawerSelectedBorderColor() {
        return drawerSelectedBorderColor;
    }

    /** One key a virtual key sends: its name and its code. */
    public static class KeysDTO {
        private String key;
        private int code;

        public KeysDTO() {
        }

        public KeysDTO(String key, int code) {
            this.key = key;
            this.code = code;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return key + "(0x" + Integer.toHexString(code) + ")";
        }
    }

    /** Centre of the key as fractions of the screen, and its size in 1920x1080 design pixels. */
    public static class PositionDTO {
        private double x;
        private double y;
        private int w;
        private int h;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }
    }
}
