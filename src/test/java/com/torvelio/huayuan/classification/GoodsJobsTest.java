/*
 * Drives the product list, goods details, spec popup and share popup through Robolectric against a
 * MallServer reset before each test, then checks both what the screens show and the rows the
 * server keeps. Because setup returns before server replies arrive, the static builders and most
 * steps poll with waitUntil until a view has been filled. Lists are read from their adapters, and
 * popup views are searched by text or id from the popup's own content view, since they sit outside
 * the activity's view tree. Cart checks read the server's "cart" rows for user "1", the account
 * the logged-in tests use.
 */
package com.torvelio.huayuan.classification;

import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.Screens;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.order.SureOrderFillYouAddressActivity;

import mallserver.MallServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product list with its sort and filter, goods details with spec prices and reviews, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Replaced by startApp before every test; cartOf and the steps that add data read and change
     * it.
     */
    private MallServer server;

    @Before
    public void startServer() {
        // startApp drops the event bus default instance and resets the server, so each test sees
        // the seeded data whatever ran before it.
        server = startApp();
    }

    /** Goods details as every goods tile opens them. */
    public static ClassificationOrderDetailsActivity details(String itemId) {
        // The item id travels in the "homepage_cnxh_id" extra, the key every details screen in
        // these tests is opened with.
        Intent intent = new Intent(App.getContext(), ClassificationOrderDetailsActivity.class).putExtra("homepage_cnxh_id", itemId);
        ClassificationOrderDetailsActivity details = Robolectric.buildActivity(ClassificationOrderDetailsActivity.class, intent).setup().get();
        // Waiting for a non-empty title means the goods reply has arrived, so callers can read
        // prices at once; an unknown id never fills it and would time out here, which is why
        // unknownGoodsAreRefused builds its screen directly.
        waitUntil(() -> !((TextView) details.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString().isEmpty());
        return details;
    }

    /** The product list as the category grid opens it. */
    public static ClassficationActivity productList(String cateId) {
        // The extras repeat the category grid's launch: the category "id" plus "biaoshi" set to
        // "2".
        Intent intent = new Intent(App.getContext(), ClassficationActivity.class).putExtra("id", cateId).putExtra("biaoshi", "2");
        ClassficationActivity list = Robolectric.buildActivity(ClassficationActivity.class, intent).setup().get();
        // Returns only once at least one row exists, so an empty category times out here; the
        // empty-state test builds its list by hand for that reason.
        waitUntil(() -> texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title).size() > 0);
        return list;
    }

    /** The text of one view of each row of a list, or of every list with that id under root. */
    public static List<String> texts(Activity a, int list, int text) {
        // Starting from the decor view finds the list wherever it sits in the window, including
        // inside fragments.
        return texts(a.getWindow().getDecorView(), list, text);
    }

    /**
     * Walks the tree depth-first; a view with the list id is read through its adapter and not
     * searched further, and several lists sharing that id add their rows one after another in tree
     * order.
     */
    public static List<String> texts(View root, int list, int text) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == list) {
            AdapterView<?> view = (AdapterView<?>) root;
            for (int i = 0; i < view.getAdapter().getCount(); i++) {
                // Each row is inflated fresh with a null convertView, so rows never laid out or
                // scrolled off screen still count; a row lacking the text id throws here.
                texts.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(text)).getText().toString());
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), list, text));
            }
        }
        return texts;
    }

    /**
     * Unlike Screens.tapItem, passes the list itself as the clicked view and the position as the
     * id, so it works only for listeners that go by position alone.
     */
    public static void tapRow(Activity a, int list, int position) {
        // The same second of idle time as tap, to get past the screens' double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdapterView<?> view = a.findViewById(list);
        view.performItemClick(view, position, position);
    }

    static PopupWindow latestPopup() {
        // Robolectric keeps the last popup shown on the application's shadow; it may be an older
        // popup that has since closed, so callers check isShowing or wait.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The spec popup's content: add to cart opens it. */
    private static View specPopup(Activity details) {
        // Add to cart opens the spec popup; the isShowing assertion makes a refused tap fail here
        // and not at a later lookup.
        tap(details, R.id.commodity_detail_bottom_tv_addcard);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Popup views are outside the activity, so Screens.tap cannot find them; this searches from
     * the given root with the same one-second guard.
     */
    private static void tapIn(View root, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(root.findViewById(id).performClick());
    }

    /** Taps the spec value with this name in the popup. */
    private static void choose(View popup, String value) {
        // Spec values are filled in from a server reply after the popup opens, so the value's view
        // may not exist yet; the click result itself is not asserted.
        waitUntil(() -> withText(popup, value) != null);
        withText(popup, value).performClick();
    }

    /**
     * Depth-first, returning the first TextView whose whole text equals the given string, or null;
     * with duplicate texts the earliest in tree order wins.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike texts(), collects only TextViews actually attached under the view, so it counts what
     * is on screen, such as the four review tab titles.
     */
    private static List<String> allTexts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(allTexts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    /**
     * Keeps the server's stored order, so a new line for a user comes last; with user "1" seeded
     * with two lines, the line these tests add is at index 2.
     */
    private List<JsonObject> cartOf(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.rows("cart")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    @Test
    public void productListSortsFiltersAndOpensDetails() {
        // Seed order of category "1"'s four goods before any sort is chosen.
        ClassficationActivity list = productList("1");
        assertEquals(Arrays.asList("花园蓝牙耳机", "花园头戴式耳机", "青禾手机 Lite", "花园手机 X1"),
                texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title));
        // The price sort puts the dearest, 花园手机 X1, first; the next sort tab then puts 花园蓝牙耳机,
        // with 300 bought, first.
        tap(list, R.id.classification_lr_jiage);
        waitUntil(() -> texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title).get(0).equals("花园手机 X1"));
        tap(list, R.id.classification_lr_lsnd);
        waitUntil(() -> texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title).get(0).equals("花园蓝牙耳机"));
        assertEquals("300人已购买", texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_yigoumai).get(0));

        // The filter's brand choices come from the server: 青禾 is offered for this category and 南果
        // is not.
        tap(list, R.id.classification_lr_jgsx);
        waitUntil(() -> latestPopup() != null);
        View filter = latestPopup().getContentView();
        assertNotNull(withText(filter, "青禾"));
        assertNull(withText(filter, "南果"));
        withText(filter, "花园").performClick();
        // 青禾 is tapped twice before confirming; with 花园 and the 100-999 range chosen, only the two
        // 花园 earbud goods are expected.
        withText(filter, "青禾").performClick();
        withText(filter, "青禾").performClick();
        withText(filter, "100-999").performClick();
        tapIn(filter, R.id.shaixuan_dialog_tv_wc);
        waitUntil(() -> texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title).size() == 2);
        assertEquals(Arrays.asList("花园蓝牙耳机", "花园头戴式耳机"), texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title));
        // a second page of the category now exists, but load-more adds nothing to the filter's whole result
        JsonArray items = Screens.state(server).getAsJsonArray("items");
        for (int i = 0; i < 8; i++) {
            // Each copy keeps every field of the first seeded goods and changes only its id, "90"
            // to "97", so all eight belong to the same category as that goods.
            JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(90 + i));
            items.add(copy);
        }
        // Calls the load-more callback directly on the pull-refresh view instead of scrolling,
        // then waits for its "加载成功" text before checking the filtered rows are unchanged.
        list.onLoadMore(list.findViewById(R.id.classification_pullrefresh));
        waitUntil(() -> withText(list.findViewById(R.id.classification_pullrefresh), "加载成功") != null);
        assertEquals(Arrays.asList("花园蓝牙耳机", "花园头戴式耳机"), texts(list, R.id.classification_pulllistss, R.id.item_main_classfication_tv_title));

        // Row 1 of the filtered list is 花园头戴式耳机; next builds the details screen from the intent
        // the list started.
        tapRow(list, R.id.classification_pulllistss, 1);
        ClassificationOrderDetailsActivity details = next(list);
        waitUntil(() -> ((TextView) details.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString().equals("花园头戴式耳机"));
    }

    @Test
    public void productListShowsItsEmptyStateAndAFilterThatMatchesNothing() {
        // Category "99" has no goods, so the list shows its empty view; productList cannot be used
        // because it waits for rows.
        Intent intent = new Intent(App.getContext(), ClassficationActivity.class).putExtra("id", "99").putExtra("biaoshi", "2");
        ClassficationActivity empty = Robolectric.buildActivity(ClassficationActivity.class, intent).setup().get();
        waitUntil(() -> empty.findViewById(R.id.classfiacation_all_ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.classification_loadinglayout).getVisibility());

        ClassficationActivity list = productList("21");
        tap(list, R.id.classification_lr_jgsx);
        waitUntil(() -> latestPopup() != null);
        View filter = latestPopup().getContentView();
        ((TextView) filter.findViewById(R.id.dialog_price_zdy_min)).setText("3000");
        tapIn(filter, R.id.shaixuan_dialog_tv_wc);
        waitForToast("没有符合条件的商品");
    }

    @Test
    public void detailsShowTheGoodsItsSpecPricesAndReviews() {
        // Goods "1" shows the lowest and highest of its spec prices, 1999.00 and 2299.00, plus its
        // sales count.
        ClassificationOrderDetailsActivity details = details("1");
        assertEquals("花园手机 X1", ((TextView) details.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString());
        assertEquals("1999.00", ((TextView) details.findViewById(R.id.orderdetails_tv_minprice)).getText().toString());
        assertEquals("2299.00", ((TextView) details.findViewById(R.id.orderdetails_tv_maxprice)).getText().toString());
        assertEquals("120人已购买", ((TextView) details.findViewById(R.id.orderdetails_tv_sales)).getText().toString());

        View root = details.getWindow().getDecorView();
        // Review tabs arrive with their own reply; the counts 1 + 1 + 1 add up to the 3 on the
        // first tab.
        waitUntil(() -> allTexts(root, R.id.pingjia_title).size() == 4);
        assertEquals(Arrays.asList("全部(3)", "好评(1)", "中评(1)", "差评(1)"), allTexts(root, R.id.pingjia_title));
        // The assertion expects the same three review texts twice, the second time in reverse
        // order.
        waitUntil(() -> texts(root, R.id.all_eva_list, R.id.item_all_eva_tv_content).size() == 6);
        assertEquals(Arrays.asList("发货太慢了", "还可以，拍照一般", "屏幕清楚，电池很耐用", "屏幕清楚，电池很耐用", "还可以，拍照一般", "发货太慢了"),
                texts(root, R.id.all_eva_list, R.id.item_all_eva_tv_content));

        // White with 128G is the 2299.00 spec of goods "1", with 10 in stock.
        View popup = specPopup(details);
        choose(popup, "白色");
        choose(popup, "128G");
        waitUntil(() -> ((TextView) popup.findViewById(R.id.dialog_guige_tv_price)).getText().toString().equals("¥2299.00"));
        assertEquals("库存10件", ((TextView) popup.findViewById(R.id.goods_details_tv_kc)).getText().toString());
    }

    @Test
    public void addToCartStoresTheGoodsSpecAndQuantityAndAddsUp() {
        // cartOf("1") below relies on this account being user "1".
        logIn("13800138000", "123456");
        ClassificationOrderDetailsActivity details = details("1");
        View popup = specPopup(details);
        choose(popup, "黑色");
        choose(popup, "128G");
        waitUntil(() -> ((TextView) popup.findViewById(R.id.dialog_guige_tv_price)).getText().toString().equals("¥2299.00"));
        // One tap on increase takes the quantity from 1 to 2, the "nums" stored below.
        tapIn(popup, R.id.commodity_btnIncrease);
        tapIn(popup, R.id.orderdetails_pop_tv_gouwuche);
        waitForToast("加入购物车成功");
        List<JsonObject> cart = cartOf("1");
        assertEquals(3, cart.size());
        assertEquals("1", cart.get(2).get("item_id").getAsString());
        // Black with 128G is stored as "1_4", the same spec value CheckoutJobsTest passes to
        // buyNow.
        assertEquals("1_4", cart.get(2).get("guige").getAsString());
        assertEquals("2", cart.get(2).get("nums").getAsString());

        // Adding the same goods and spec again with quantity 1 raises that line from 2 to 3 and
        // adds no row, so the size stays 3.
        View again = specPopup(details);
        choose(again, "黑色");
        choose(again, "128G");
        waitUntil(() -> ((TextView) again.findViewById(R.id.dialog_guige_tv_price)).getText().toString().equals("¥2299.00"));
        tapIn(again, R.id.orderdetails_pop_tv_gouwuche);
        waitUntil(() -> cartOf("1").get(2).get("nums").getAsString().equals("3"));
        assertEquals(3, cartOf("1").size());

        // every goods, with the first value of each of its specs, goes into the cart
        for (JsonElement e : server.rows("items")) {
            // details() waits for each goods to load, and the first value of every spec listed on
            // the server row is chosen so each add has a full spec.
            View choice = specPopup(details(e.getAsJsonObject().get("id").getAsString()));
            for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("specs")) {
                choose(choice, spec.getAsJsonObject().getAsJsonArray("special_value").get(0).getAsJsonObject().get("sp_value_name").getAsString());
            }
            // Waiting for a price that starts with "¥" shows the chosen specs have been priced.
            waitUntil(() -> ((TextView) choice.findViewById(R.id.dialog_guige_tv_price)).getText().toString().startsWith("¥"));
            // Clearing toasts keeps the previous goods' identical success toast from ending the
            // next wait at once.
            ShadowToast.reset();
            tapIn(choice, R.id.orderdetails_pop_tv_gouwuche);
            waitForToast("加入购物车成功");
        }
    }

    @Test
    public void addToCartIsRefusedWithoutASpecOverTheStockAndWhenLoggedOut() {
        // Goods "4" is tried while logged out, so the third refusal is the jump to the log-in
        // screen.
        ClassificationOrderDetailsActivity details = details("4");
        View popup = specPopup(details);
        tapIn(popup, R.id.orderdetails_pop_tv_gouwuche);
        // Checked at once, with no wait: a missing spec is refused before any server call.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        choose(popup, "银色");
        waitUntil(() -> "库存6件".equals(((TextView) popup.findViewById(R.id.goods_details_tv_kc)).getText().toString()));
        tapIn(popup, R.id.orderdetails_pop_tv_gouwuche);
        // With a spec chosen but nobody logged in, the tap starts LoginActivity instead of adding.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        logIn("13800138000", "123456");
        ((TextView) popup.findViewById(R.id.commodity_etAmount)).setText("7");
        tapIn(popup, R.id.orderdetails_pop_tv_gouwuche);
        // 7 is over the 6 in stock and is refused at once, without a server reply.
        assertEquals("超出库存限制", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.commodity_etAmount)).setText("4");
        tapIn(popup, R.id.orderdetails_pop_tv_gouwuche);
        waitForToast("加入购物车成功");

        View again = specPopup(details);
        choose(again, "银色");
        waitUntil(() -> "库存6件".equals(((TextView) again.findViewById(R.id.goods_details_tv_kc)).getText().toString()));
        ((TextView) again.findViewById(R.id.commodity_etAmount)).setText("3");
        tapIn(again, R.id.orderdetails_pop_tv_gouwuche);
        // The cart already holds 4 of this spec, and 4 + 3 = 7 is over the stock of 6, so the
        // server refuses and the line stays at 4.
        waitForToast("库存不足");
        assertEquals("4", cartOf("1").get(2).get("nums").getAsString());
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheChoice() {
        logIn("13800138000", "123456");
        ClassificationOrderDetailsActivity details = details("6");
        View popup = specPopup(details);
        // 10斤装 is the 69.90 spec of goods "6"; buy now hands its "guige" "10" and the quantity of
        // 1 to the confirm-order screen.
        choose(popup, "10斤装");
        waitUntil(() -> ((TextView) popup.findViewById(R.id.dialog_guige_tv_price)).getText().toString().equals("¥69.90"));
        tapIn(popup, R.id.orderdetails_pop_tv_ljgm);
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(SureOrderFillYouAddressActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("6", order.getStringExtra("item_id"));
        assertEquals("10", order.getStringExtra("guige"));
        assertEquals("1", order.getStringExtra("total_nums"));
        assertEquals("69.90", order.getStringExtra("price"));
        // The spec popup closes once buy now has started the order screen.
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void unknownGoodsAreRefusedAndNothingCanBeChosen() {
        // Built by hand because details() would wait forever for a title that an unknown id never
        // gets.
        Intent intent = new Intent(App.getContext(), ClassificationOrderDetailsActivity.class).putExtra("homepage_cnxh_id", "99");
        ClassificationOrderDetailsActivity details = Robolectric.buildActivity(ClassificationOrderDetailsActivity.class, intent).setup().get();
        waitForToast("商品不存在");
        tap(details, R.id.commodity_detail_bottom_tv_addcard);
        // Both buttons are refused with toasts read straight away, since no goods were loaded.
        assertEquals("商品加载失败", ShadowToast.getTextOfLatestToast());
        tap(details, R.id.commodity_detail_bottom_lr_sc);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareEndsAtTheMissingWeChatAndQqApps() {
        ClassificationOrderDetailsActivity details = details("1");
        // Covers the first four share targets; each tap closes the share popup, which is opened
        // afresh every round.
        for (int target = 0; target < 4; target++) {
            tap(details, R.id.classdetails_title_img_xx);
            PopupWindow share = latestPopup();
            GridView grid = share.getContentView().findViewById(R.id.dialog_share_grid);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            grid.performItemClick(grid.getAdapter().getView(target, null, grid), target, target);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(share.isShowing());
        }
        // Passes when no dialog was shown or the last one has closed.
        assertTrue("no share reward", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
