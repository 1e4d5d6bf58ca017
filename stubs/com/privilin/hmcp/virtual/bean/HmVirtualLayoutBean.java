// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.bean;

import java.util.List;

/** A virtual-key layout; its config holds the pictures and drawers shared by the layout's keys. */
public class HmVirtualLayoutBean {
    private ConfigDTO config;

    public ConfigDTO getConfig() {
        return config;
    }

    public static class ConfigDTO {
        public String drawerSelectedBorderColor;
        private String pic_common_drawer_bg_selected_MD5;
        private String pic_common_drawer_bg_unselected_MD5;
        private String pic_common_drawer_icon_MD5;
        private String pic_common_drawer_bg_selected_url;
        private String pic_common_drawer_bg_unselected_url;
        private String pic_common_drawer_icon_url;
        private List<HmVirtualViewBean> drawerList;

        public String getPic_common_drawer_bg_selected_MD5() {
            return pic_common_drawer_bg_selected_MD5;
        }

        public String getPic_common_drawer_bg_unselected_MD5() {
            return pic_common_drawer_bg_unselected_MD5;
        }

        public String getPic_common_drawer_icon_MD5() {
            return pic_common_drawer_icon_MD5;
        }

        public String getPic_common_drawer_bg_selected_url() {
            return pic_common_drawer_bg_selected_url;
        }

        public String getPic_common_drawer_bg_unselected_url() {
            return pic_common_drawer_bg_unselected_url;
        }

        public String getPic_common_drawer_icon_url() {
            return pic_common_drawer_icon_url;
        }

        public List<HmVirtualViewBean> getDrawerList() {
            return drawerList;
        }
    }
}
