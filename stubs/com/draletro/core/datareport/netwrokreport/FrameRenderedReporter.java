// Stand-in for the Yt SDK's com.draletro.core.datareport.netwrokreport.FrameRenderedReporter (not in the tree): the switch of the
// rendered-frame delay report. The cloud config that can close it is not loaded in this build, so it stays open.
package com.draletro.core.datareport.netwrokreport;

public final class FrameRenderedReporter {
    private static final FrameRenderedReporter INSTANCE = new FrameRenderedReporter();
    private volatile boolean switchClosed;
    private volatile boolean switchClosedReported;

    private FrameRenderedReporter() {
    }

    public static FrameRenderedReporter getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchClosed() {
        return switchClosed;
    }

    public boolean isSwitchClosedReported() {
        return switchClosedReported;
    }

    public void setSwitchClosedReported(boolean reported) {
        switchClosedReported = reported;
    }
}
