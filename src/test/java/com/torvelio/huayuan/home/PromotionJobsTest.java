/*
 * Checks the promotion screens against MallServer's data after reset. Each test builds a screen
 * with Robolectric, waits until the server's reply has filled its rows, compares the rows' texts,
 * and follows a tap to the details screen. The lucky-wheel tests also log in, read the HTML the
 * WebView was given, and send the page's draw request over HTTP themselves. They then check the
 * reply, the server's tables and the mine tab. Helpers at the end reach a pager's page through its
 * adapter, collect one text per row, and tap views after a second of idle time.
 */
package com.torvelio.huayuan.home;

import static com.torvelio.huayuan.Screens.tapItem;
import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.mine.MineJobsTest;
import com.torvelio.huayuan.widgets.webview.LuckyDrawHtmlActivity;

import mallserver.MallServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Flash sale, today's specials, hot-sale and new products, lucky wheel. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    private MallServer server;

    @Before
    public void startServer() {
        // Each test starts from startApp's reset server, so goods, stock and chances match the
        // same data every time.
        server = startApp();
    }

    @Test
    public void flashSaleOpensOnTheRunningSlotWhoseGoodsOpenTheirDetails() {
        FlashSaleActivity sale = Robolectric.setupActivity(FlashSaleActivity.class);
        ViewGroup slots = sale.findViewById(R.id.xianshi_gridview);
        // The slots come from the server, so the row count shows that the reply has been laid out.
        waitUntil(() -> slots.getChildCount() == 3);
        assertEquals(Arrays.asList("已结束", "热销中", "未开始"), texts(slots, R.id.xianshi_title));
        // The pager opens on the running slot, the second of the three.
        assertEquals(1, ((ViewPager) sale.findViewById(R.id.xianshi_viewpager)).getCurrentItem());
        View running = page(sale, R.id.xianshi_viewpager, 1);
        ViewGroup goods = running.findViewById(R.id.flashsale_list);
        waitUntil(() -> goods.getChildCount() == 3);
        assertEquals(Arrays.asList("花园蓝牙耳机", "南果坚果礼盒", "花园手机 X1"), texts(goods, R.id.item_sxqg_tv_title));
        assertEquals(Arrays.asList("¥149.00", "¥69.00", "¥1799.00"), texts(goods, R.id.item_sxqg_tv_price));
        // The second row has no stock left; the next test taps it.
        assertEquals(Arrays.asList("仅剩38件", "仅剩0件", "仅剩6件"), texts(goods, R.id.item_sxqg_tv_shengyu));
        assertEquals("抢购进行中", text(running, R.id.commodity_detail_top_type));
        // The running slot began an hour before the hour in which the server first served it and
        // lasts three hours, so it ends in one to two hours.
        assertTrue(text(running, R.id.commodity_detail_top_timer).matches("0[12]:\\d\\d:\\d\\d"));
        // Taps the buy button inside the first row, not the row itself.
        tapIn(goods.getChildAt(0), R.id.item_sxqg_tv_qiang);
        // The first row opens the details of item 3.
        assertDetailsOf("3", sale);
        assertTrue(sale.isFinishing());
    }

    @Test
    public void flashSaleTurnsAwaySoldOutNotStartedAndEndedGoods() {
        FlashSaleActivity sale = Robolectric.setupActivity(FlashSaleActivity.class);
        AdapterView<?> slots = sale.findViewById(R.id.xianshi_gridview);
        waitUntil(() -> slots.getChildCount() == 3);
        ViewGroup running = page(sale, R.id.xianshi_viewpager, 1).findViewById(R.id.flashsale_list);
        waitUntil(() -> running.getChildCount() == 3);
        // The sold-out row labels its button differently, yet still takes taps and answers with a
        // toast.
        assertEquals(Arrays.asList("马上抢", "已抢完", "马上抢"), texts(running, R.id.item_sxqg_tv_qiang));
        tapIn(running.getChildAt(1), R.id.item_sxqg_tv_qiang);
        waitForToast("已抢完");

        // Tapping the third slot moves the pager to it.
        tapItem(slots, 2);
        assertEquals(2, ((ViewPager) sale.findViewById(R.id.xianshi_viewpager)).getCurrentItem());
        View later = page(sale, R.id.xianshi_viewpager, 2);
        assertEquals("抢购未开始", text(later, R.id.commodity_detail_top_type));
        ViewGroup laterGoods = later.findViewById(R.id.flashsale_list);
        waitUntil(() -> laterGoods.getChildCount() == 1);
        tapIn(laterGoods.getChildAt(0), R.id.item_sxqg_tv_qiang);
        waitForToast("活动未开始");

        // The ended slot's page is read without selecting its slot, and its list still fills.
        ViewGroup ended = page(sale, R.id.xianshi_viewpager, 0).findViewById(R.id.flashsale_list);
        waitUntil(() -> ended.getChildCount() == 1);
        tapIn(ended.getChildAt(0), R.id.item_sxqg_tv_qiang);
        waitForToast("活动已结束");
        // None of the three refusals started a screen or closed this one.
        assertNull(shadowOf(sale).getNextStartedActivity());
        assertFalse(sale.isFinishing());
    }

    @Test
    public void todaysSpecialsShowOneTabPerCategoryWhoseGoodsOpenTheirDetails() {
        TodaySpecialActivity today = Robolectric.setupActivity(TodaySpecialActivity.class);
        TabLayout tabs = today.findViewById(R.id.today_tablayout);
        // Tabs are built from the categories in the reply, one per category.
        waitUntil(() -> tabs.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's title sits in its custom view.
            titles.add(text(tabs.getTabAt(i).getCustomView(), R.id.jiner_title));
        }
        assertEquals(Arrays.asList("手机数码", "家用电器", "食品生鲜"), titles);
        ViewGroup phones = page(today, R.id.today_viewpager, 0).findViewById(R.id.no_one_pulllist);
        waitUntil(() -> phones.getChildCount() == 2);
        assertEquals(Arrays.asList("花园手机 X1", "花园蓝牙耳机"), texts(phones, R.id.item_main_classfication_tv_title));
        // These prices differ from the flash-sale ones for the same goods: ¥1849.00 against
        // ¥1799.00, and ¥169.00 against ¥149.00.
        assertEquals(Arrays.asList("¥1849.00", "¥169.00"), texts(phones, R.id.item_main_classfication_tv_price));
        assertEquals(Arrays.asList("35人已购买", "88人已购买"), texts(phones, R.id.item_main_classfication_tv_yigoumai));

        // The custom view's parent is the tab's own view, which takes the click that selects the
        // tab.
        tap((View) tabs.getTabAt(2).getCustomView().getParent());
        assertEquals(2, ((ViewPager) today.findViewById(R.id.today_viewpager)).getCurrentItem());
        AdapterView<?> food = page(today, R.id.today_viewpager, 2).findViewById(R.id.no_one_pulllist);
        waitUntil(() -> food.getChildCount() == 2);
        assertEquals(Arrays.asList("南果红富士苹果 5斤", "南果坚果礼盒"), texts(food, R.id.item_main_classfication_tv_title));
        // The second food row opens item 7.
        tapItem(food, 1);
        assertDetailsOf("7", today);
    }

    @Test
    public void hotSaleListsTheBestSellersAndNewProductsTheirOwnGoods() {
        HomeRxQdActivity hot = Robolectric.setupActivity(HomeRxQdActivity.class);
        AdapterView<?> hotGrid = hot.findViewById(R.id.rxqd_grideview);
        // The hot-sale grid has eight cells; only the first three titles are checked, in order.
        waitUntil(() -> hotGrid.getChildCount() == 8);
        assertEquals(Arrays.asList("南果红富士苹果 5斤", "花园蓝牙耳机", "南果坚果礼盒"),
                texts(hotGrid, R.id.item_homepage_youlike_tv_title).subList(0, 3));
        tapItem(hotGrid, 0);
        assertDetailsOf("6", hot);

        HomeXpTjActivity fresh = Robolectric.setupActivity(HomeXpTjActivity.class);
        // The new-products screen uses the same layout, so its grid has the same id.
        AdapterView<?> newGrid = fresh.findViewById(R.id.rxqd_grideview);
        waitUntil(() -> newGrid.getChildCount() == 4);
        assertEquals(Arrays.asList("花园头戴式耳机", "青禾滚筒洗衣机 10公斤", "青禾手机 Lite", "青禾双门冰箱 218升"),
                texts(newGrid, R.id.item_homepage_youlike_tv_title));
        // The price of the second cell, which also opens item 5.
        assertEquals("¥2399.00", text(newGrid.getChildAt(1), R.id.item_homepage_youlike_tv_price));
        tapItem(newGrid, 1);
        assertDetailsOf("5", fresh);
    }

    @Test
    public void luckyWheelDrawsAPrizeFromTheServerAndGivesIt() throws Exception {
        logIn("13800138000", "123456");
        // the server's draws, seeded: 20积分, then 5元优惠券
        Field random = MallServer.class.getDeclaredField("random");
        random.setAccessible(true);
        ((Random) random.get(server)).setSeed(6147);
        List<String> prizes = Arrays.asList("花园蓝牙耳机", "20积分", "5元优惠券", "谢谢参与");
        ShadowWebView.LoadDataWithBaseURL page = wheelPage();
        for (String prize : prizes) {
            // The page lists every prize as a list item.
            assertTrue(page.data.contains("<li>" + prize + "</li>"));
        }
        // The count of chances left starts at 2 for this user.
        assertTrue(page.data.contains("您还有<b id=\"left\">2</b>次抽奖机会"));

        JsonObject reply = draw(page);
        assertEquals("200", reply.getAsJsonObject("status").get("code").getAsString());
        assertEquals("20积分", reply.getAsJsonObject("data").get("prize").getAsString());
        // After one draw the chance row's draws reads 1, the count the reloaded page shows next.
        assertEquals("1", server.rows("lucky_chances").get(0).getAsJsonObject().get("draws").getAsString());
        assertEquals("20积分", server.rows("lucky_wins").get(0).getAsJsonObject().get("prize").getAsString());

        // A new screen fetches the page again, now with one chance left and the prize already won.
        page = wheelPage();
        assertTrue(page.data.contains("您还有<b id=\"left\">1</b>次抽奖机会"));
        assertTrue(page.data.contains("我的奖品：<span>20积分</span>"));
        assertEquals("5元优惠券", draw(page).getAsJsonObject("data").get("prize").getAsString());

        MainActivity main = MineJobsTest.openMine();
        // 220 points include the 20 won, and the coupon count of 2 includes the coupon won.
        waitUntil(() -> "220".equals(text(main, R.id.mine_tv_integral)));
        assertEquals("2", text(main, R.id.mine_coupons_tv_sl));
        JsonArray history = server.rows("integral_log");
        // The last row of the points log is the 20 the first draw gave.
        assertEquals("20", history.get(history.size() - 1).getAsJsonObject().get("integral").getAsString());
    }

    @Test
    public void luckyWheelRefusesAUserWithNoDrawsLeft() throws Exception {
        // This user has no chances left after reset.
        logIn("13900139000", "123456");
        ShadowWebView.LoadDataWithBaseURL page = wheelPage();
        assertTrue(page.data.contains("您还有<b id=\"left\">0</b>次抽奖机会"));
        JsonObject reply = draw(page);
        assertEquals("400", reply.getAsJsonObject("status").get("code").getAsString());
        assertEquals("您的抽奖次数已用完", reply.getAsJsonObject("status").get("message").getAsString());
        // A refused draw records no win.
        assertEquals(0, server.rows("lucky_wins").size());
    }

    /** Opens the lucky wheel as the home page does (no extras) and waits for its page. */
    private static ShadowWebView.LoadDataWithBaseURL wheelPage() {
        LuckyDrawHtmlActivity wheel = Robolectric.setupActivity(LuckyDrawHtmlActivity.class);
        ShadowWebView web = shadowOf((WebView) wheel.findViewById(R.id.html_luckydraw_webview));
        // The HTML arrives after the presenter's reply, so this waits until the shadow has
        // recorded a load.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL();
    }

    /**
     * What the page's draw button does (its script does not run here): posts the page's packet
     * to the page's address, relative to the page's base, and reads the reply.
     */
    private static JsonObject draw(ShadowWebView.LoadDataWithBaseURL page) throws Exception {
        // The packet is whatever follows var packet = up to the semicolon that ends its line.
        Matcher packet = Pattern.compile("var packet = (.*);\n").matcher(page.data);
        // Takes the first POST address opened in the page's script.
        Matcher address = Pattern.compile("x\\.open\\(\"POST\", \"([^\"]+)\"\\)").matcher(page.data);
        assertTrue(packet.find() && address.find());
        // Resolving against the base URL the activity passed makes a relative address reach the
        // host the page itself would.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(page.baseUrl), address.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            // The packet goes as one URL-encoded form field named requestData.
            out.write(("requestData=" + URLEncoder.encode(packet.group(1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so only replies with a success status can
        // be read here. A refusal's 400 is the code inside the JSON body.
        try (InputStreamReader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static void assertDetailsOf(String itemId, Activity from) {
        // getNextStartedActivity also removes the intent from the queue, so each call checks one
        // start.
        Intent details = shadowOf(from).getNextStartedActivity();
        assertEquals(ClassificationOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(itemId, details.getStringExtra("homepage_cnxh_id"));
    }

    /** The view of a pager's page, as its adapter made it. */
    private static View page(Activity a, int pagerId, int position) {
        ViewPager pager = a.findViewById(pagerId);
        // The page is read from the fragment that getItem returns, so this needs getItem to give
        // back the fragment the pager attached.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The text of one view in each row of a list. */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children that are laid out are read, so for a scrolling list just the rows on
        // screen, in order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /** Taps a view within a row; a second of idle time first, for the double-tap guards. */
    private static void tapIn(View row, int id) {
        tap(row.findViewById(id));
    }

    private static void tap(View view) {
        // idleFor moves the looper's clock forward a second, past the double-tap guard's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }
}
