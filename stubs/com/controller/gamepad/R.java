// Stand-in for the Yt gamepad SDK's generated com.controller.gamepad.R (not served): its ids are looked up by name in the resources the
// gamepad layer inflates its layouts from (ResourceManager), when first used.
package com.controller.gamepad;

import android.content.Context;

import com.controller.manager.ResourceManager;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int text_handle = lookup("text_handle");
        public static final int text_keyboard = lookup("text_keyboard");

        private static int lookup(String name) {
            Context context = ResourceManager.getContext();
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }
    }
}
