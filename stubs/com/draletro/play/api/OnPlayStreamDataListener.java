// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnPlayStreamDataListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

import io.welvilio.VideoFrame;
import java.nio.ByteBuffer;

public interface OnPlayStreamDataListener {
    void decodeFrame(ByteBuffer data, int width, int height, int flags);
    void decodeInit(int width, int height, VideoCodecType codecType);
    void onDecodedFrameData(VideoFrame.I420Buffer buffer, int width, int height, int rotation, int format, long timestampNs);
}
