// Stand-in for the Yt SDK's com.draletro.core.eventsystem.SurfaceReadyEvent (not in the tree): the video surface exists.
package com.draletro.core.eventsystem;

public final class SurfaceReadyEvent {
}
