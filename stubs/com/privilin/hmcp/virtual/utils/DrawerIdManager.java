// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.utils.DrawerIdManager (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.utils;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The ids that drawers of the layout use, and a free one for a new drawer. */
public final class DrawerIdManager {
    private static final Set<Long> USED = new TreeSet<>();

    private DrawerIdManager() {
    }

    public static synchronized void addDrawerIdsFromList(List<HmVirtualViewBean> drawers) {
        if (drawers == null) {
            return;
        }
        for (HmVirtualViewBean drawer : drawers) {
            if (drawer != null && drawer.getDrawerId() != null && drawer.getDrawerId() > 0) {
                USED.add(drawer.getDrawerId());
            }
        }
    }

    public static synchronized void addDrawerId(long drawerId) {
        USED.add(drawerId);
    }

    /** The smallest positive id no drawer uses. */
    public static synchronized long getNewDrawerId() {
        long id = 1;
        while (USED.contains(id)) {
            id++;
        }
        return id;
    }
}
