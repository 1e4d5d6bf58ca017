// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.bean;

import java.util.List;

/** One key of the full virtual keyboard: its name and the keys it sends together. */
public class HmVirFullKeyBoardInfoBean {
    private final String name;
    private final List<HmVirtualViewBean.KeysDTO> keys;

    public HmVirFullKeyBoardInfoBean(String name, List<HmVirtualViewBean.KeysDTO> keys) {
        this.name = name;
        this.keys = keys;
    }

    public String getName() {
        return name;
    }

    public List<HmVirtualViewBean.KeysDTO> getKeys() {
        return keys;
    }
}
