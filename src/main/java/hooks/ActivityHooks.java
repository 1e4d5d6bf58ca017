package hooks;

import android.app.Activity;
import android.view.Window;

/**
 * Work every screen needs before its window gets content. BaseActivity calls onPreCreate first in
 * onCreate, ahead of super.onCreate and setContentView.
 */
public final class ActivityHooks {

    private ActivityHooks() {}

    public static void onPreCreate(Activity activity) {
        // Screens draw their own title rows; a window feature can only be requested before content
        // is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
