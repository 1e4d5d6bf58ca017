// Stand-in for the Yt SDK's com.draletro.play.binding.video.VideoDecoderInfo (not in the tree): the largest picture width the device's
// H.264 decoders take, read from the platform codec list.
package com.draletro.play.binding.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

public final class VideoDecoderInfo {
    private VideoDecoderInfo() {
    }

    /** Upper end of the supported widths over all AVC decoders, 0 when there is none. */
    public static int getUpperRange() {
        int upper = 0;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)) {
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (video != null) {
                        upper = Math.max(upper, video.getSupportedWidths().getUpper());
                    }
                }
            }
        }
        return upper;
    }
}
