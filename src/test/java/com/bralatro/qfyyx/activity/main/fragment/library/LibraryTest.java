/*
 * Checks the game library reached from the home page. It covers the category grid in
 * ComprehensiveGameFragment with its paging, and a reply that arrives for a category no longer
 * chosen. It also covers the newest-games tab in LatestGameFragment and the library tab outliving
 * a stop and restart of the activity. Each test taps a home view that switches the bottom tabs to
 * index 1, then finds the fragments and counts RecyclerView rows with helpers from HomeTest. When
 * a test needs more games than the default catalogue, it adds them to the backend store before
 * launch.
 */
package com.bralatro.qfyyx.activity.main.fragment.library;

import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.find;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.rows;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.library.comprehensiveGame.ComprehensiveGameFragment;
import com.bralatro.qfyyx.activity.main.fragment.library.latestGame.LatestGameFragment;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The game library by category (paged grid) and the newest games. */
public class LibraryTest extends AppTestBase {

    private MainActivity openLibraryFromHome(int homeView) {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(homeView).performClick();
        // The waitFor result is not asserted here; each test checks the tab and the rows itself.
        waitFor(() -> ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getCurrentTab() == 1);
        return main;
    }

    @Test
    public void categoriesAndAPagedGridLoadingMoreUpToTheLastPage() {
        // Twenty extra games in category 4 are added before launch, so the first request already
        // sees them.
        for (int i = 1; i <= 20; i++) {
            backend.getStore().addGame(JsonParser.parseString("{\"id\":\"2" + i + "\",\"gameInfoId\":\"20" + i
                    + "\",\"gameName\":\"小游戏" + i + "\",\"defaultStart\":\"hmy\",\"createDate\":\"2023-01-01 10:00:00\",\"categoryIds\":[4]}").getAsJsonObject());
        }
        MainActivity main = openLibraryFromHome(R.id.tabAll);
        LibraryFragment library = find(main.getSupportFragmentManager(), LibraryFragment.class);
        assertEquals(0, ((SlidingTabLayout) library.getView().findViewById(R.id.sortTabLayout)).getCurrentTab());
        View grid = find(main.getSupportFragmentManager(), ComprehensiveGameFragment.class).getView();
        SmartRefreshLayout refresh = grid.findViewById(R.id.refreshLayout);
        // The first page holds 18 rows, matching the page size.
        assertTrue(waitFor(() -> rows(grid, R.id.gameRecyclerView) == 18));
        assertEquals(List.of("全部", "动作", "角色扮演", "策略", "休闲"), visibleTexts(grid.findViewById(R.id.categoryRecyclerView)));

        assertTrue(refresh.autoLoadMore());
        advance(1000);
        // 26 shown games and the end-of-list footer; the last page turns loading more off
        assertTrue(waitFor(() -> rows(grid, R.id.gameRecyclerView) == 27));
        advance(1000);
        assertFalse("past the last page pulling up loads nothing", refresh.autoLoadMore());

        // Picks row 3 of the category list; the grid then holds two games, and 王国纪元 is one of
        // them.
        tapRow(grid.findViewById(R.id.categoryRecyclerView), 3);
        assertTrue(waitFor(() -> rows(grid, R.id.gameRecyclerView) == 2));
        // The text may bind after the row count settles, so the test waits first and then asserts.
        waitFor(() -> visibleTexts(grid.findViewById(R.id.gameRecyclerView)).contains("王国纪元"));
        assertTrue(visibleTexts(grid.findViewById(R.id.gameRecyclerView)).contains("王国纪元"));
    }

    @Test
    public void aReplyForACategoryNoLongerSelectedIsDropped() {
        MainActivity main = openLibraryFromHome(R.id.tabAll);
        ComprehensiveGameFragment fragment = find(main.getSupportFragmentManager(), ComprehensiveGameFragment.class);
        View grid = fragment.getView();
        // Waits for the first grid before switching category, so the reply injected later is the
        // only stale one.
        waitFor(() -> rows(grid, R.id.gameRecyclerView) == 7);
        tapRow(grid.findViewById(R.id.categoryRecyclerView), 3);
        waitFor(() -> rows(grid, R.id.gameRecyclerView) == 2);

        // Builds the same page-1 request as the 全部 category, categoryId 0, and fetches it
        // synchronously.
        RequestBean all = new RequestBean();
        all.currPage = "1";
        all.pageSize = "18";
        all.categoryId = "0";
        PageBean<GameListBean> late = RetrofitClient.getApiService().getCategoryGameList(all).toBlocking().first().data;
        // Handing over a reply tagged with category 0 while another category is selected must
        // leave the two-row grid untouched.
        fragment.onGameListLoaded(late, 0);
        assertEquals(2, rows(grid, R.id.gameRecyclerView));
    }

    @Test
    public void moreOnTheHomeOpensTheNewestGamesNewestFirst() {
        MainActivity main = openLibraryFromHome(R.id.tv_more_lastest);
        LibraryFragment library = find(main.getSupportFragmentManager(), LibraryFragment.class);
        // tv_more_lastest selects the second sort tab, index 1.
        assertEquals(1, ((SlidingTabLayout) library.getView().findViewById(R.id.sortTabLayout)).getCurrentTab());
        View grid = find(main.getSupportFragmentManager(), LatestGameFragment.class).getView();
        // isShown makes the test wait for the tab's page to be visible, not just loaded.
        assertTrue(waitFor(() -> grid.isShown() && rows(grid, R.id.gameRecyclerView) == 7));
        tapRow(grid.findViewById(R.id.gameRecyclerView), 0);
        // Game 105 sits in the first row, so newest-first order puts it on top.
        assertEquals("105", shadowApp().getNextStartedActivity().getStringExtra("gameId"));
    }

    @Test
    public void theLibraryOpenedFromTheHomeIsStillShownAfterLeavingAndComingBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_more_lastest).performClick();
        // After a full stop and restart cycle, the bottom tab chosen before must still be the
        // library at index 1.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ((CommonTabLayout) controller.get().findViewById(R.id.commonTabLayout)).getCurrentTab());
    }

    @Test
    public void newestGamesEmptyTheGridWhenAReloadFails() {
        MainActivity main = openLibraryFromHome(R.id.tv_more_lastest);
        View grid = find(main.getSupportFragmentManager(), LatestGameFragment.class).getView();
        assertTrue(waitFor(() -> rows(grid, R.id.gameRecyclerView) == 7));
        // With the backend down the refresh fails, and the grid is expected to empty rather than
        // keep its old rows.
        backend.stop();
        ((SmartRefreshLayout) grid.findViewById(R.id.refreshLayout)).autoRefresh();
        advance(1000);
        assertTrue(waitFor(() -> rows(grid, R.id.gameRecyclerView) == 0));
    }
}
