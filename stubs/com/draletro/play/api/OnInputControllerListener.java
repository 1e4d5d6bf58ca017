// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnInputControllerListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

import android.view.InputEvent;
import android.view.View;

public interface OnInputControllerListener {
    void onInputEvent(View v, int keyCode, InputEvent event);
}
