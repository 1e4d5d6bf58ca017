// Stand-in for the Yt gamepad SDK's com.controller.manager.TouchWrapperView (not served): the overlay that holds the touch view and the controller's keys.
package com.controller.manager;

import android.content.Context;
import android.widget.RelativeLayout;

public class TouchWrapperView extends RelativeLayout {
    public TouchWrapperView(Context context) {
        super(context);
    }
}
