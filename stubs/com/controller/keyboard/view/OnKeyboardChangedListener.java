// Stand-in for the Yt gamepad SDK's com.controller.keyboard.view.OnKeyboardChangedListener (not served): the cloud keyboard's key events.
package com.controller.keyboard.view;

import java.util.HashMap;
import java.util.Map;

public interface OnKeyboardChangedListener {
    void saveEditView(HashMap<Integer, Map<Integer, Integer>> keys);

    void onTextKey(String text, byte keyCode, byte modifiers);

    void onDeleteKey();

    void onConfirmKey();
}
