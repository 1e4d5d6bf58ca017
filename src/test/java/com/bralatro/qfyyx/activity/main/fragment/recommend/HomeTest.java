/*
 * Drives the main screen's home and recently-played fragments under Robolectric against the
 * backend server held by AppTestBase. It checks what the lists show, where taps lead, and how a
 * failed load and pull-to-refresh behave. The static helpers find, tapRow and rows locate a
 * fragment through nested fragment managers, click a laid-out row and count adapter items;
 * SearchTest imports find and rows as well. Each test launches MainActivity and finds
 * RecommendFragment or RecentlyFragment. Because the lists fill asynchronously, the tests poll
 * with waitFor before asserting.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.recommend.content.RecommendFragment;
import com.bralatro.qfyyx.activity.main.fragment.recommend.recently.RecentlyFragment;
import com.bralatro.qfyyx.dialog.GameApplyDialog;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Home (banner, latest, hot) and recently played. */
public class HomeTest extends AppTestBase {

    /** The fragment of that class anywhere below the manager, shown or not. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // The search is depth-first, and each fragment is tested before its children. A matching
        // parent therefore wins over a matching child, and the first match in list order is
        // returned.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // A fragment's children are searched only while the fragment is added; otherwise inner
            // stays null and the loop moves on to the next sibling.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        // Returns null when no fragment of the class exists at any depth, which lets callers poll
        // for a dialog fragment to appear or go.
        return null;
    }

    /** Taps the row at position as the user would, once the list has laid it out. */
    public static void tapRow(RecyclerView list, int position) {
        // A view holder exists only after the RecyclerView has laid the row out, so the click
        // waits for it first. The result of waitFor is not checked here.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Counts the items in the adapter of the RecyclerView with listId under root. It reads 0 while
     * no adapter is set, so polling conditions can be evaluated before the first load arrives.
     */
    public static int rows(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeShowsBannerLatestAndHotGamesAndOpensATappedGame() {
        MainActivity main = launch(MainActivity.class);
        View home = find(main.getSupportFragmentManager(), RecommendFragment.class).getView();
        // The banner and hot lists must both reach three rows before the latest list is checked;
        // each count is polled because the loads return asynchronously.
        waitFor(() -> rows(home, R.id.recyclerViewBanner) == 3 && rows(home, R.id.recyclerViewHot) == 3);
        waitFor(() -> rows(home, R.id.recyclerViewLatest) > 0);
        RecyclerView hot = home.findViewById(R.id.recyclerViewHot);
        // Waits until the first hot row is laid out and its image view holds a drawable, meaning
        // the picture load has finished.
        assertTrue("a hot game's picture is shown", waitFor(() -> hot.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image)).getDrawable() != null));

        // The shown texts come back in layout order, so the assertions below can index relative to
        // the latest-games heading.
        List<String> texts = visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("星河远征", "豪华版现已上线", "热门游戏", "幻境之旅", "8.8")));
        // newest first; the game that the catalogue hides (Denuvo) is left out
        assertEquals(6, rows(home, R.id.recyclerViewLatest));
        // Two texts past that heading is the first latest row's time, and three past it is that
        // row's game name. Together they pin the newest-first order.
        assertEquals("2024-08-01 10:00:00", texts.get(texts.indexOf("新游上线") + 2));
        assertEquals("方块乐园", texts.get(texts.indexOf("新游上线") + 3));

        // Tapping hot row 1, the second row, records a start of GameDetailActivity carrying that
        // game's id as the gameId extra.
        tapRow(home.findViewById(R.id.recyclerViewHot), 1);
        Intent detail = shadowApp().getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("gameId"));

        // The feedback button opens GameApplyDialog as a fragment, so find locates it through the
        // activity's fragment manager once it is committed.
        home.findViewById(R.id.btn_find_game_feedback).performClick();
        waitFor(() -> find(main.getSupportFragmentManager(), GameApplyDialog.class) != null);
        assertTrue(find(main.getSupportFragmentManager(), GameApplyDialog.class).getDialog().isShowing());
    }

    @Test
    public void failedLoadToastsAndPullToRefreshLoadsTheHomeAgain() throws Exception {
        // Stopping the backend before launch makes the first loads fail, so the home screen shows
        // its error toast and the hot list stays empty.
        backend.stop();
        MainActivity main = launch(MainActivity.class);
        View home = find(main.getSupportFragmentManager(), RecommendFragment.class).getView();
        waitFor(() -> "网络异常，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(home, R.id.recyclerViewHot));

        // Reassigning the backend field keeps later uses of it, including any teardown, on the
        // newly started server.
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        advance(1000);
        // The outcome is kept rather than asserted directly so that the failure message can report
        // all three row counts.
        boolean ok = waitFor(() -> rows(home, R.id.recyclerViewHot) == 3 && rows(home, R.id.recyclerViewLatest) == 6
                && rows(home, R.id.recyclerViewBanner) == 3);
        assertTrue("rows of hot, latest, banner: " + rows(home, R.id.recyclerViewHot) + " " + rows(home, R.id.recyclerViewLatest)
                + " " + rows(home, R.id.recyclerViewBanner), ok);
    }

    @Test
    public void aRefreshWithFewerBannersAfterPickingTheLastOneShowsTheNewBanners() {
        MainActivity main = launch(MainActivity.class);
        View home = find(main.getSupportFragmentManager(), RecommendFragment.class).getView();
        // all three first loads are back, so none of them ends the pull below before it reloads
        assertTrue(waitFor(() -> rows(home, R.id.recyclerViewBanner) == 3 && rows(home, R.id.recyclerViewHot) == 3
                && rows(home, R.id.recyclerViewLatest) == 6));
        // Selects banner position 2, the last of three, before a refresh that will bring back
        // fewer banners than that position.
        tapRow(home.findViewById(R.id.recyclerViewBanner), 2);
        MVPApp.HM_ONLY = "1"; // the banner of the game that starts elsewhere drops out
        // The finally block resets the static HM_ONLY flag even when the assertion fails, so it
        // cannot leak into later tests.
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
            advance(1000);
            assertTrue(waitFor(() -> rows(home, R.id.recyclerViewBanner) == 2));
        } finally {
            MVPApp.HM_ONLY = "0";
        }
    }

    @Test
    public void recentTabListsTheGamesTheUserPlayedLastFirst() {
        loginAs("13800000001");
        // Each startGame call blocks until the server answers, so the two plays are recorded in
        // this order before the screen loads. The later play is expected to be listed first.
        for (String game : new String[]{"1003", "1001"}) {
            RequestBean play = new RequestBean();
            play.gameInfoId = game;
            RetrofitClient.getApiService().startGame(play).toBlocking().first();
        }
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabRecent).performClick();
        View recent = find(main.getSupportFragmentManager(), RecentlyFragment.class).getView();
        // The isShown check is part of the condition because the tab switch shows the fragment
        // asynchronously.
        assertTrue(waitFor(() -> recent.isShown() && rows(recent, R.id.recyclerView) == 3));
        List<String> texts = visibleTexts(recent);
        assertTrue(texts.toString(), texts.indexOf("星河远征") < texts.indexOf("幻境之旅"));
        assertTrue(texts.contains("轻松上手的奇幻冒险"));
    }

    @Test
    public void loggedOutRecentTabIsEmptyAndPullAsksToLogIn() {
        // No loginAs call here, so the recent tab runs logged out.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabRecent).performClick();
        View recent = find(main.getSupportFragmentManager(), RecentlyFragment.class).getView();
        waitFor(recent::isShown);
        ((SmartRefreshLayout) recent.findViewById(R.id.refreshLayout)).autoRefresh();
        advance(1000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("暂无常玩游戏"), visibleTexts(recent.findViewById(R.id.recyclerView)));
    }
}
