// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.view.OnVirtualClickListener (not served): a key of the virtual controller was clicked.
package com.controller.input.virtualController.view;

public interface OnVirtualClickListener {
    void onClicked(int code, int id);
}
