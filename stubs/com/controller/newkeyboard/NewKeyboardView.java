// Stand-in for the Yt gamepad SDK's com.controller.newkeyboard.NewKeyboardView (not served): only its save listener, which KeyBoardDialog calls.
package com.controller.newkeyboard;

import java.util.HashMap;
import java.util.Map;

public final class NewKeyboardView {
    private NewKeyboardView() {
    }

    public interface UserSaveEditListener {
        void saveEdit(HashMap<Integer, Map<Integer, Integer>> keys);

        void cancelEdit();
    }
}
