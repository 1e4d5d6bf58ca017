// Stand-in for the renamed WebRTC fork's io.welvilio.BitrateAdjuster (not served): the encoder bitrate adjuster that BaseBitrateAdjuster implements.
package io.welvilio;

interface BitrateAdjuster {
    void setTargets(int targetBitrateBps, double targetFramerateFps);

    void reportEncodedFrame(int size);

    int getAdjustedBitrateBps();

    double getAdjustedFramerateFps();
}
