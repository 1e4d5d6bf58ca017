/*
 * Drives SplashActivity and MainActivity under Robolectric, checking first-launch consent, the
 * delayed hand-off to the main screen and the exit confirmation. The stored FIRST_PRIVACY value
 * decides the path. When it is absent, the splash shows a dialog fragment tagged "normal"; when it
 * is "1", the splash starts MainActivity after a delay. privacyDialog finds that fragment, and
 * shownFragment returns the first visible fragment of the main screen, so tab checks go by which
 * fragment is visible.
 */
package com.bralatro.qfyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.my.MyFragment;
import com.bralatro.qfyyx.activity.main.fragment.recommend.RecommendFragment;
import com.bralatro.qfyyx.activity.splash.SplashActivity;
import com.bralatro.qfyyx.store.MMKVHelper;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Start and the main screen: first launch, the privacy dialog, the four tabs, Back. */
public class StartTest extends AppTestBase {

    private static DialogFragment privacyDialog(SplashActivity splash) {
        // A null result fails with the message instead of a cast error further on.
        Fragment f = splash.getSupportFragmentManager().findFragmentByTag("normal");
        assertNotNull("privacy dialog shown on first launch", f);
        return (DialogFragment) f;
    }

    @Test
    public void agreeingOnFirstLaunchStoresItAndOpensTheMainScreenWithFourTabs() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = privacyDialog(splash).getDialog();
        assertTrue(dialog.isShowing());
        // Both the down and the up event are sent, as a real Back press does, so a dialog that
        // reacts to either half is covered.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("Back doesn't close it: the user must agree or quit", dialog.isShowing());
        dialog.findViewById(ViewIds.btn_agree).performClick();
        // The splash finishing is the sign that the agree click has been handled; only then are
        // the stored flag and the started activity checked.
        waitFor(() -> splash.isFinishing());

        assertEquals("1", MMKVHelper.getValueByKey("FIRST_PRIVACY"));
        assertTrue(splash.isFinishing());
        // The activity the splash started is taken as the main screen; the cast fails if some
        // other activity was started.
        MainActivity main = (MainActivity) followStartedActivity();
        CommonTabLayout tabs = main.findViewById(ViewIds.commonTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
        assertTrue(shownFragment(main) instanceof RecommendFragment);

        tabs.setCurrentTab(3);
        // Switching tabs shows the new fragment later, so the test waits until MyFragment is the
        // visible one.
        waitFor(() -> shownFragment(main) instanceof MyFragment);
        assertTrue(shownFragment(main) instanceof MyFragment);
    }

    @Test
    public void laterLaunchGoesToTheMainScreenAfterTheSplashDelay() {
        MMKVHelper.setKeyAndValue("FIRST_PRIVACY", "1");
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("normal"));
        assertNull(shadowApp().peekNextStartedActivity());
        // Moving time on by 1000 ms is enough to pass the splash delay.
        advance(1000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowApp().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashWithinItsDelayOpensTheMainScreenOnlyAfterComingBack() {
        MMKVHelper.setKeyAndValue("FIRST_PRIVACY", "1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is paused and stopped before its delay ends, so the pending hand-off finds it
        // in the background.
        splash.pause().stop();
        advance(1000);
        assertNull("nothing opens while the user is away", shadowApp().peekNextStartedActivity());
        // After the splash returns to the foreground, another 1000 ms passes before MainActivity
        // is expected.
        splash.restart().start().resume();
        advance(1000);
        assertEquals(MainActivity.class.getName(),
                shadowApp().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitButtonOfThePrivacyDialogFinishesTheAppWithoutAgreeing() {
        SplashActivity splash = launch(SplashActivity.class);
        privacyDialog(splash).getDialog().findViewById(ViewIds.btn_logout).performClick();
        assertTrue(splash.isFinishing());
        assertNull(MMKVHelper.getValueByKey("FIRST_PRIVACY"));
        // The exit button leaves neither the flag nor any started activity behind.
        assertNull(shadowApp().getNextStartedActivity());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeFinishingAllActivities() {
        MainActivity main = launch(MainActivity.class);
        // Back does not finish the main screen directly; it shows a confirmation whose right
        // button finishes it.
        main.onBackPressed();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog ask = latestDialog();
        assertEquals("确定要退出起飞云游吗？", ((TextView) ask.findViewById(ViewIds.tv_content)).getText().toString());
        assertFalse(main.isFinishing());
        ask.findViewById(ViewIds.btn_right).performClick();
        assertTrue(main.isFinishing());
    }

    private static Fragment shownFragment(Activity activity) {
        for (Fragment f : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns null when no fragment is visible.
            if (f.isVisible()) return f;
        }
        return null;
    }
}
