// Stand-in for the WebRTC fork's io.welvilio.VideoRecvStats (not served): received-video figures of one Stats sample (bitrates in bit/s,
// jank counts and times, stage delays in ms, frame rates), which the fork's native engine fills; only the members the SDK files read.
package io.welvilio;

public class VideoRecvStats {
    long totalBitrate;
    long mediaBitrate;
    long fecBitrate;
    long retransmitBitrate;
    long assembleJankTime;
    long assembleJank;
    long assembleBigJankTime;
    long assembleBigJank;
    long decodeJankTime;
    long decodeJank;
    long decodeBigJankTime;
    long decodeBigJank;
    long rendererJankTime;
    long rendererJank;
    long rendererBigJankTime;
    long rendererBigJank;
    long avgAssembleMs;
    long maxAssembleMs;
    long avgQueueOrScheduleMs;
    long maxQueueOrScheduleMs;
    long avgDecodeMs;
    long maxDecodeMs;
    long avgRecvStartToDecodeEndMs;
    long maxRecvStartToDecodeEndMs;
    long avgRecvStartToRendererEndMs;
    long maxRecvStartToRendererEndMs;
    int frameRateReceived;
    int frameRateDecoded;

    public long getTotalBitrate() {
        return totalBitrate;
    }

    public long getMediaBitrate() {
        return mediaBitrate;
    }

    public long getFecBitrate() {
        return fecBitrate;
    }

    public long getRetransmitBitrate() {
        return retransmitBitrate;
    }

    public long getAssembleJankTime() {
        return assembleJankTime;
    }

    public long getAssembleJank() {
        return assembleJank;
    }

    public long getAssembleBigJankTime() {
        return assembleBigJankTime;
    }

    public long getAssembleBigJank() {
        return assembleBigJank;
    }

    public long getDecodeJankTime() {
        return decodeJankTime;
    }

    public long getDecodeJank() {
        return decodeJank;
    }

    public long getDecodeBigJankTime() {
        return decodeBigJankTime;
    }

    public long getDecodeBigJank() {
        return decodeBigJank;
    }

    public long getRendererJankTime() {
        return rendererJankTime;
    }

    public long getRendererJank() {
        return rendererJank;
    }

    public long getRendererBigJankTime() {
        return rendererBigJankTime;
    }

    public long getRendererBigJank() {
        return rendererBigJank;
    }

    public long getAvgAssembleMs() {
        return avgAssembleMs;
    }

    public long getMaxAssembleMs() {
        return maxAssembleMs;
    }

    public long getAvgQueueOrScheduleMs() {
        return avgQueueOrScheduleMs;
    }

    public long getMaxQueueOrScheduleMs() {
        return maxQueueOrScheduleMs;
    }

    public long getAvgDecodeMs() {
        return avgDecodeMs;
    }

    public long getMaxDecodeMs() {
        return maxDecodeMs;
    }

    public long getAvgRecvStartToDecodeEndMs() {
        return avgRecvStartToDecodeEndMs;
    }

    public long getMaxRecvStartToDecodeEndMs() {
        return maxRecvStartToDecodeEndMs;
    }

    public long getAvgRecvStartToRendererEndMs() {
        return avgRecvStartToRendererEndMs;
    }

    public long getMaxRecvStartToRendererEndMs() {
        return maxRecvStartToRendererEndMs;
    }

    public int getFrameRateReceived() {
        return frameRateReceived;
    }

    public int getFrameRateDecoded() {
        return frameRateDecoded;
    }
}
