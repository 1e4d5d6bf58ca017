/*
 * Tests the search screen opened from the home search bar, reusing HomeTest's find and rows
 * helpers. Typing goes through the EditText, so the screen's delay decides which keyword is
 * searched. After typing, the tests advance the clock 300 ms and poll which of the result, no-data
 * and hot-search sections is visible. The backend keeps the search history, so one test fills it
 * through the API before opening the screen.
 */
package com.bralatro.qfyyx.activity.search;

import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.find;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.dialog.GameApplyDialog;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search: debounced search by name, history, the two charts, no-result view, the apply button. */
public class SearchTest extends AppTestBase {

    private static SearchActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.searchBar).performClick();
        return (SearchActivity) followStartedActivity();
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
    }

    private static boolean shown(SearchActivity search, int id) {
        return search.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchingByNameShowsMatchesOrTheNoResultViewAndKeepsTheHistory() {
        // Launched directly while logged out, the screen keeps the history heading hidden.
        assertFalse("logged out: no history heading", shown(launch(SearchActivity.class), R.id.tv_history_title));
        loginAs("13800000002");
        SearchActivity search = openFromHome();
        // Both charts must load seven rows from the backend before anything else is checked.
        assertTrue(waitFor(() -> rows(search.getWindow().getDecorView(), R.id.recyclerViewPeople) == 7
                && rows(search.getWindow().getDecorView(), R.id.recyclerViewLastest) == 7));
        assertTrue(shown(search, R.id.ll_hot_search));
        assertTrue("no history yet", waitFor(() -> !shown(search, R.id.tv_history_title)));
        List<String> latest = visibleTexts(search.findViewById(R.id.fl_lastest_chart));
        // In the latest chart, the first rank is followed by the game's name and then its
        // category, in text order.
        assertEquals(List.of("1", "方块乐园", "休闲"), latest.subList(latest.indexOf("1"), latest.indexOf("1") + 3));
        assertTrue(latest.contains("动作 / 休闲"));

        type(search, "星河");
        advance(300);
        assertTrue(waitFor(() -> shown(search, R.id.ll_search_result)));
        // The matches for the keyword are listed in the order the backend returns them.
        assertEquals(List.of("星河远征", "星河远征 豪华版"), visibleTexts(search.findViewById(R.id.recyclerView_search_resul)));

        type(search, "没有这个游戏");
        advance(300);
        assertTrue(waitFor(() -> shown(search, R.id.ll_no_data)));
        search.findViewById(R.id.btn_apply_game).performClick();
        assertTrue(waitFor(() -> find(search.getSupportFragmentManager(), GameApplyDialog.class) != null));
        // The apply button passes the keyword that had no match to GameApplyDialog as its
        // searchKey argument.
        assertEquals("没有这个游戏", find(search.getSupportFragmentManager(), GameApplyDialog.class).getArguments().getString("searchKey"));

        SearchActivity again = launch(SearchActivity.class);
        // A new search screen lists both keywords, newest first, including the one that found
        // nothing.
        assertTrue(waitFor(() -> shown(again, R.id.tv_history_title)
                && List.of("没有这个游戏", "星河").equals(visibleTexts(again.findViewById(R.id.recyclerViewHistory)))));
    }

    @Test
    public void onlyTheLastKeywordWithin300msIsSearchedAnEmptyOneNotAtAllAndHistoryShowsAt15() throws Exception {
        loginAs("13800000003");
        // Sixteen searches through the API are one more than the history list shows, so the screen
        // lists 15.
        for (int i = 1; i <= 16; i++) {
            RequestBean q = new RequestBean();
            q.gameName = "词" + i;
            RetrofitClient.getApiService().searchGame(q).toBlocking().first();
        }
        SearchActivity search = launch(SearchActivity.class);
        assertTrue(waitFor(() -> rows(search.getWindow().getDecorView(), R.id.recyclerViewHistory) == 15));

        type(search, "幻");
        advance(200);
        // The first keyword is replaced after 200 ms, inside the 300 ms window, so only the second
        // is searched. The server history then starts with it and not with the first.
        type(search, "幻境");
        advance(300);
        assertTrue(waitFor(() -> shown(search, R.id.ll_search_result)));
        List<String> history = RetrofitClient.getApiService().getSearchHistory(new RequestBean()).toBlocking().first().data;
        assertEquals(List.of("幻境", "词16"), history.subList(0, 2));

        // with the server gone, a request would end in the network error toast
        backend.stop();
        // With the server stopped, clearing the box brings back the hot-search view and shows no
        // toast, so an empty keyword sends no request.
        search.findViewById(R.id.btn_clear).performClick();
        advance(300);
        // The real sleep and a further advance let any work the clear scheduled run before the
        // checks.
        Thread.sleep(300);
        advance(0);
        assertTrue(shown(search, R.id.ll_hot_search));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
