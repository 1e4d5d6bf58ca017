// Stand-in for the Yt SDK's WebRTC stream adapter com.draletro.adapter.xrtc.base.XrtcAdapter (not in the tree): the WebRTC engine is not
// rebuilt, so this is only the shape the SDK files call on it.
package com.draletro.adapter.xrtc.base;

import com.draletro.adapter.contract.StreamAdapter;

public interface XrtcAdapter extends StreamAdapter {
    XrtcRenderer getRenderer();
}
