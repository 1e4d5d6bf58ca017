/*
 * Callbacks for editing virtual controls: adding, resetting, deleting, saving and exiting. The
 * two-argument onAdd and onModified have empty defaults, so implementers need not handle them.
 */
package com.privilin.hmcp.virtual.listeners;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;

public interface OperateListener {

    void onAdd(HmVirtualViewBean infoBean);

    default void onAdd(HmVirtualViewBean infoBean, boolean isSync) {
    }

    void onReset();

    void onDelete(HmBaseVirtualView baseVirtualView);

    void onSave(boolean isUserVirtualView);

    void onExit();

    default void onModified(HmVirtualViewBean originalBean, HmVirtualViewBean realBean) {
    }
}
