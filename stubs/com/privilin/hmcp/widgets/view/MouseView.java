// Stand-in for the Hm cloud-play SDK's cursor view com.privilin.hmcp.widgets.view.MouseView (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.widgets.view;

/** The numbers of the frames of the animated cursor, for the working and the busy cursor. */
public class MouseView {
    public static final int[] WORKING_FRAMES = {0, 1, 2, 3};
    public static final int[] BUSY_FRAMES = {4, 5, 6, 7};
}
