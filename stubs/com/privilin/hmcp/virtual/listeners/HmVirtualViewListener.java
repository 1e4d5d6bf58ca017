// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.listeners.HmVirtualViewListener (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.listeners;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;

import java.util.List;

/** What a virtual key reports: a press (action 0) or release (action 1) of its keys, a tap and a drag while editing. */
public interface HmVirtualViewListener {
    void onBtnTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int sourceType, int keyType);

    void onClickListener(HmBaseVirtualView view);

    void onViewEdit();
}
