/*
 * Checks collecting goods and the browsing history through the screens against the MallServer that
 * startApp returns, then reads the collects and cookies tables. Goods details open through
 * GoodsJobsTest.details, list rows are tapped with tapRow, and row titles are read with texts.
 * Each test logs in itself when it needs to, so the logged-out cases run from the same start.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static com.torvelio.huayuan.classification.GoodsJobsTest.details;
import static com.torvelio.huayuan.classification.GoodsJobsTest.tapRow;
import static com.torvelio.huayuan.classification.GoodsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.home.LoginActivity;

import mallserver.MallServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Collect goods from their details and keep my collection; the browsing history. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndHistoryJobsTest {
    private MallServer server;

    @Before
    public void startServer() {
        // The returned server is kept so itemsOf can read its tables.
        server = startApp();
    }

    /** The item ids of a user's rows in a table. */
    private List<String> itemsOf(String table, String userId) {
        // Keeps the table's order and any repeated ids, so callers compare exact lists. For
        // example, ["3", "1"] results when item 1 is added for a user who already had item 3.
        List<String> items = new ArrayList<>();
        for (JsonElement e : server.rows(table)) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                items.add(e.getAsJsonObject().get("item_id").getAsString());
            }
        }
        return items;
    }

    private static int collectIcon(ClassificationOrderDetailsActivity details) {
        // The drawable's shadow records the resource it was made from, which tells the collected
        // and uncollected icons apart.
        return shadowOf(((ImageView) details.findViewById(R.id.commodity_detail_bottom_img_sc)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectFromDetailsListOpenAndUncollect() {
        logIn("13800138000", "123456");
        ClassificationOrderDetailsActivity details = details("1");
        assertEquals(R.mipmap.details_sc_nomal, collectIcon(details));
        tap(details, R.id.commodity_detail_bottom_lr_sc);
        waitForToast("收藏成功");
        assertEquals(R.mipmap.details_sc_select, collectIcon(details));
        // Item 1 is added after the seeded item 3, and the collection screen lists them the other
        // way round, X1 before the earphones.
        assertEquals(Arrays.asList("3", "1"), itemsOf("collects", "1"));

        MineMyCollectionActivity mine = Robolectric.setupActivity(MineMyCollectionActivity.class);
        waitUntil(() -> texts(mine, R.id.mycollect_list, R.id.item_collect_tv_title).size() == 2);
        assertEquals(Arrays.asList("花园手机 X1", "花园蓝牙耳机"), texts(mine, R.id.mycollect_list, R.id.item_collect_tv_title));
        assertEquals("¥199.00", texts(mine, R.id.mycollect_list, R.id.item_collect_tv_price).get(1));

        tapRow(mine, R.id.mycollect_list, 0);
        ClassificationOrderDetailsActivity opened = next(mine);
        waitUntil(() -> collectIcon(opened) == R.mipmap.details_sc_select);
        assertEquals("花园手机 X1", ((TextView) opened.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString());

        ListView list = mine.findViewById(R.id.mycollect_list);
        // The row is built straight from the adapter instead of being taken from the laid-out
        // children. The looper then idles a second so the tap gets past the double-tap guard.
        View row = list.getAdapter().getView(1, null, list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.item_collect_img_sc).performClick();
        waitUntil(() -> ShadowToast.showedToast("取消收藏成功"));
        // Uncollecting row 1 removes item 3, which leaves item 1 alone both on screen and on the
        // server.
        waitUntil(() -> texts(mine, R.id.mycollect_list, R.id.item_collect_tv_title).equals(Arrays.asList("花园手机 X1")));
        assertEquals(Arrays.asList("1"), itemsOf("collects", "1"));

        // The details screen opened earlier can still uncollect item 1 with its own button. A new
        // collection screen then shows its empty view.
        tap(opened, R.id.commodity_detail_bottom_lr_sc);
        waitForToast("取消收藏");
        assertEquals(R.mipmap.details_sc_nomal, collectIcon(opened));
        MineMyCollectionActivity emptied = Robolectric.setupActivity(MineMyCollectionActivity.class);
        waitUntil(() -> emptied.findViewById(R.id.mine_mycollect_ll_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void collectingNeedsALogIn() {
        ClassificationOrderDetailsActivity details = details("1");
        tap(details, R.id.commodity_detail_bottom_lr_sc);
        // While logged out, the collect button opens the login screen, and the seeded row stays
        // the only one.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("3"), itemsOf("collects", "1"));
    }

    @Test
    public void goodsViewedAreListedLatestFirstAndCanBeCleared() {
        // Viewing goods while logged out adds nothing to the cookies table.
        details("3");
        assertEquals(0, server.rows("cookies").size());
        logIn("13800138000", "123456");
        // Items 2, 1 and 2 are viewed. The history holds each item once with the latest view
        // first, so 青禾手机 Lite (item 2) comes before 花园手机 X1.
        details("2");
        details("1");
        details("2");

        CookiesActivity history = Robolectric.setupActivity(CookiesActivity.class);
        waitUntil(() -> texts(history, R.id.cookies_list, R.id.item_cookies_tv_title).size() == 2);
        assertEquals(Arrays.asList("青禾手机 Lite", "花园手机 X1"), texts(history, R.id.cookies_list, R.id.item_cookies_tv_title));
        tapRow(history, R.id.cookies_list, 1);
        ClassificationOrderDetailsActivity opened = next(history);
        waitUntil(() -> ((TextView) opened.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString().equals("花园手机 X1"));

        // The right title button clears the history on the server and shows the empty view.
        tap(history, R.id.tv_right);
        waitForToast("浏览记录已清空");
        assertEquals(View.VISIBLE, history.findViewById(R.id.cookies_ll_null).getVisibility());
        assertEquals(Collections.emptyList(), itemsOf("cookies", "1"));
    }
}
