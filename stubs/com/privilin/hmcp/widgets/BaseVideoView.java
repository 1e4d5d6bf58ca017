// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.widgets.BaseVideoView (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the SDK's player views. */
public class BaseVideoView extends FrameLayout {
    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
