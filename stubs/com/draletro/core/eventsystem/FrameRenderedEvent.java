// Stand-in for the Yt SDK's com.draletro.core.eventsystem.FrameRenderedEvent (not in the tree): a frame was rendered at eventTime.
package com.draletro.core.eventsystem;

public final class FrameRenderedEvent {
    public final long eventTime;

    public FrameRenderedEvent(long eventTime) {
        this.eventTime = eventTime;
    }
}
