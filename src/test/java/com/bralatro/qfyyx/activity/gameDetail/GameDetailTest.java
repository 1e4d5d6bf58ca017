/*
 * Opens game detail screens against a test backend and checks what they show and where their
 * buttons lead. open reaches a detail the way a tile does, from a main screen, and waits until the
 * game name is filled in. The tests use HomeTest's find, rows and tapRow to reach fragments and
 * lists, and use the backend store to add games. They rebuild activities by hand to cover new
 * intents, rotation and recreation.
 */
package com.bralatro.qfyyx.activity.gameDetail;

import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.find;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.rows;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.gameDetail.dialog.OtherVersionDialog;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.recommend.content.RecommendFragment;
import com.bralatro.qfyyx.activity.web.HtmlContentActivity;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Game detail: banner, labels, description, strategies, recommendations, other versions, maintenance. */
public class GameDetailTest extends AppTestBase {

    /** Opens the detail of a game as a game tile does. */
    public static GameDetailActivity open(String id) {
        GameDetailActivity.launch(launch(MainActivity.class), id);
        GameDetailActivity detail = (GameDetailActivity) followStartedActivity();
        // A non-empty name is the sign that the game's data has been applied; a timeout fails the
        // assert.
        assertTrue(waitFor(() -> text(detail, R.id.tv_game_name).length() > 0));
        return detail;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hotGameOpensItsDetailWithStrategiesRecommendationsAndOtherVersions() {
        MainActivity main = launch(MainActivity.class);
        // The home page fragment is found in the main screen's fragment manager, and its hot list
        // must reach 3 rows before the first row is tapped.
        View home = find(main.getSupportFragmentManager(), RecommendFragment.class).getView();
        waitFor(() -> rows(home, R.id.recyclerViewHot) == 3);
        tapRow(home.findViewById(R.id.recyclerViewHot), 0);
        GameDetailActivity detail = (GameDetailActivity) followStartedActivity();
        // Waiting for the recommendation list to reach 4 rows lets the detail finish loading
        // before its fields are checked.
        assertTrue(waitFor(() -> rows(detail.getWindow().getDecorView(), R.id.recyclerView_recommend) == 4));

        assertEquals("星河远征", text(detail, R.id.tv_game_name));
        assertEquals(2, ((Banner<?, ?>) detail.findViewById(R.id.banner)).getRealCount());
        assertEquals(List.of("动作", "角色扮演"), visibleTexts(detail.findViewById(R.id.recyclerView_label)));
        assertTrue(text(detail, R.id.tv_game_desc).startsWith("驾驶星舰穿越未知星域"));
        assertEquals("立即秒玩", text(detail, R.id.tv_play));
        assertTrue(visibleTexts(detail.findViewById(R.id.recyclerView_recommend)).contains("幻境之旅"));

        tapRow(detail.findViewById(R.id.recyclerView_strategy), 1);
        HtmlContentActivity strategy = (HtmlContentActivity) followStartedActivity();
        assertEquals("组队技巧", text(strategy, R.id.tv_title));
        WebView web = strategy.findViewById(R.id.webview);
        // The strategy page's WebView must have JavaScript off, and its HTML is checked in what
        // was passed to loadDataWithBaseURL.
        assertFalse(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("维修专精"));

        detail.findViewById(R.id.btn_other_version).performClick();
        // The other-version dialog is a fragment shown after the click, so the test waits for it
        // before reading its list.
        waitFor(() -> find(detail.getSupportFragmentManager(), OtherVersionDialog.class) != null);
        View versions = find(detail.getSupportFragmentManager(), OtherVersionDialog.class).getDialog().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> visibleTexts(versions).equals(List.of("豪华版"))));
        tapRow((androidx.recyclerview.widget.RecyclerView) versions, 0);
        Intent other = shadowApp().getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), other.getComponent().getClassName());
        // Tapping a version starts another GameDetailActivity whose gameId extra is the other
        // version's id, here 102.
        assertEquals("102", other.getStringExtra("gameId"));
    }

    @Test
    public void gameUnderMaintenanceOrForSuperMembersOnlyShowsMaintenanceOnThePlayButton() {
        // Game 106 is under maintenance in the test data, so the play button reads 维护中 and a click
        // shows the maintenance notice.
        GameDetailActivity kingdom = open("106");
        assertEquals("维护中", text(kingdom, R.id.tv_play));
        kingdom.findViewById(R.id.btn_play).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("当前游戏正在维护中"));

        // Game 301 is added straight to the backend store with superVip 1 and a maintenance time,
        // to show that the member rule applies only once a user is logged in.
        backend.getStore().addGame(JsonParser.parseString("{\"id\":\"301\",\"gameInfoId\":\"3001\",\"gameName\":\"会员专区\","
                + "\"defaultStart\":\"hmy\",\"categoryIds\":[1],\"versionGroup\":\"vip\",\"createDate\":\"2024-01-01 10:00:00\",\"superVip\":1,\"maintenanceTime\":\"3小时\"}").getAsJsonObject());
        assertEquals("logged out, no member check", "立即秒玩", text(open("301"), R.id.tv_play));
        loginAs("13800000004");
        GameDetailActivity vip = open("301");
        // For the logged-in user the label changes after the detail opens, hence the wait; the
        // notice then includes the stored time 3小时.
        assertTrue(waitFor(() -> "维护中".equals(text(vip, R.id.tv_play))));
        vip.findViewById(R.id.btn_play).performClick();
        assertTrue(waitFor(() -> visibleTexts(latestDialog().getWindow().getDecorView()).contains("当前游戏正在维护中，预计维护时间3小时")));
    }

    @Test
    public void aRecreatedDetailShowsTheGameLastOpenedInItAndARecreatedStrategyKeepsItsText() {
        GameDetailActivity.launch(launch(MainActivity.class), "101");
        // The detail is built through a controller rather than followStartedActivity so the test
        // can drive newIntent and the lifecycle itself.
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class, shadowApp().getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> "星河远征".equals(text(c.get(), R.id.tv_game_name))));
        c.newIntent(new Intent(c.get(), GameDetailActivity.class).putExtra("gameId", "106")); // a tile tapped on the shown detail
        assertTrue(waitFor(() -> "王国纪元".equals(text(c.get(), R.id.tv_game_name))));
        // turning the screen: the platform starts the new instance with the old one's current intent
        Bundle state = new Bundle();
        // State is saved and the old instance destroyed; the new instance is built from the old
        // one's current intent and that state, and it must show 106, not the 101 it first opened.
        c.pause().saveInstanceState(state).stop().destroy();
        GameDetailActivity turned = Robolectric.buildActivity(GameDetailActivity.class, c.get().getIntent()).setup(state).get();
        assertTrue(waitFor(() -> "王国纪元".equals(text(turned, R.id.tv_game_name))));

        GameDetailActivity detail = open("101");
        tapRow(detail.findViewById(R.id.recyclerView_strategy), 1);
        ActivityController<HtmlContentActivity> strategy = Robolectric.buildActivity(HtmlContentActivity.class, shadowApp().getNextStartedActivity()).setup();
        // After recreate the strategy page must still show its title and the same HTML.
        strategy.recreate();
        assertEquals("组队技巧", text(strategy.get(), R.id.tv_title));
        assertTrue(shadowOf((WebView) strategy.get().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("维修专精"));
    }
}
