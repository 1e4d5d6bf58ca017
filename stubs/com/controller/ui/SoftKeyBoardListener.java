// Stand-in for the Yt gamepad SDK's com.controller.ui.SoftKeyBoardListener (not served): the height the soft keyboard takes on the game screen.
package com.controller.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.controller.manager.ResourceManager;

public final class SoftKeyBoardListener {
    private static int keyboardHeight;

    private SoftKeyBoardListener() {
    }

    /** Measures again, e.g. after the screen turned: the part of the window that the visible frame leaves out. */
    public static void refreshHeight() {
        Activity activity = ResourceManager.getActivity();
        if (activity == null) {
            keyboardHeight = 0;
            return;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        keyboardHeight = Math.max(0, root.getHeight() - visible.bottom);
    }
}
