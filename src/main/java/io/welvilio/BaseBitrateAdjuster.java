/*
 * Passes the targets through unchanged: setTargets stores the bitrate and frame rate, and both
 * getters return them exactly as stored.
 */
package io.welvilio;

class BaseBitrateAdjuster implements BitrateAdjuster {
    protected int targetBitrateBps;
    protected double targetFramerateFps;

    @Override
    public void setTargets(int targetBitrateBps, double targetFramerateFps) {
        this.targetBitrateBps = targetBitrateBps;
        this.targetFramerateFps = targetFramerateFps;
    }

    /**
     * Ignores frame sizes, so encoded output never moves the adjusted values; subclasses can read
     * the protected fields to behave otherwise.
     */
    @Override
    public void reportEncodedFrame(int size) {}

    @Override
    public int getAdjustedBitrateBps() {
        return targetBitrateBps;
    }

    @Override
    public double getAdjustedFramerateFps() {
        return targetFramerateFps;
    }
}
