// Stand-in for the Yt gamepad SDK's com.controller.manager.TouchCaptureView (not served): the transparent view that takes the touches on the game.
package com.controller.manager;

import android.content.Context;
import android.view.View;

public class TouchCaptureView extends View {
    public TouchCaptureView(Context context) {
        super(context);
    }
}
