/*
 * Drives the points-shop screens under Robolectric against the MallServer that startApp returns,
 * then checks both what the screens show and what the server stored. Each test logs in, opens a
 * screen, waits for its server data to appear, and acts through taps and typed text. It follows
 * started intents to the next screen, or hands a result back by hand with receiveResult. The
 * numbers come from the seeded data as the asserts show it: the demo user holds 200 pay points,
 * item 501 costs 100 with 20 in stock, and integral_orders starts with two rows. The private
 * helpers open the confirm page directly, fill the pay-password popup, idle the main looper and
 * read server rows.
 */
package com.torvelio.huayuan.mine.integralshop;

import static com.torvelio.huayuan.Screens.tapItem;
import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.MainActivity;
import com.torvelio.huayuan.mine.SelectAddressActivity;
import com.torvelio.huayuan.mine.signIn.SignInHomeActivity;
import com.torvelio.huayuan.order.LookLogisticsActivity;

import mallserver.MallServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The points shop, my points exchanges, the points history. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * Handle from startApp; tests read table rows through it to check what each action stored.
     */
    private MallServer server;

    @Before
    public void startServer() {
        // Every test assumes the same seeded rows at its start, such as two integral_orders rows
        // and 200 points.
        server = startApp();
    }

    @Test
    public void exchangeAnItemForPointsThenGoBackHome() {
        logIn("13800138000", "123456");
        IntegralShopActivity shop = Robolectric.setupActivity(IntegralShopActivity.class);
        // 200 is the demo user's pay_points, so waiting for it means the shop's data has arrived
        // before the grid is read.
        waitUntil(() -> text(shop, R.id.integral_shop_tv_integral_number).equals("200"));
        AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.integral_shop_grideview_bottom);
        // Three children means the item grid is filled; child 0 is item 501, the one exchanged
        // below.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("100积分", text(grid.getChildAt(0), R.id.item_integral_shop_tv_price));
        tapItem(grid, 0);
        IntegralShopDetailsActivity details = next(shop);
        // The details are loaded after the page opens, so the title is awaited before the price
        // and stock are read.
        waitUntil(() -> text(details, R.id.integralshop_details_tv_sp_title).equals("花园保温杯"));
        assertEquals("100积分", text(details, R.id.integralshop_details_tv_jf_price));
        assertEquals("剩余20件", text(details, R.id.integralshop_details_tv_inventory));

        // The exchange button leads to the confirm page, which shows the default address and a
        // total of 100.
        tap(details, R.id.integralshop_details_tv_ljdh);
        IntegralShopSureOrderActivity confirm = next(details);
        waitUntil(() -> text(confirm, R.id.sure_order_tv_name).equals("小花"));
        assertEquals("广东省广州市天河区花城大道1号", text(confirm, R.id.sure_order_tv_address_dz));
        assertEquals("100", text(confirm, R.id.sure_order_tv_zzprice));
        tap(confirm, R.id.sure_order_ll_address_has);
        // The address picker is not run; the test only checks that it was started, then returns
        // what it would return for address 2.
        Intent picker = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("slect_address_id", "2")
                .putExtra("slect_address_name", "小花").putExtra("slect_address_mobile", "13800138000")
                .putExtra("slect_address_dizhi", "北京市北京市朝阳区建国路8号"));
        // The new address shows right after receiveResult, with no wait, so the confirm page fills
        // its views from the returned extras.
        assertEquals("北京市北京市朝阳区建国路8号", text(confirm, R.id.sure_order_tv_address_dz));
        type(confirm, R.id.sure_order_et_ly, "工作日送");
        tap(confirm, R.id.sureorder_address_ljzf);
        // 888888 is the demo user's correct pay password; 123123 is the wrong one used in the next
        // test.
        typePayPassword("888888");
        // The confirm page finishing is the sign that the exchange went through.
        waitUntil(confirm::isFinishing);

        ExchangeSuccessActivity success = next(confirm);
        tap(success, R.id.exchange_success_tv_go_main);
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both flags together start Home as the only page of a new task, which drops the shop
        // pages behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // Worked number: 200 points minus the item's 100 leaves 100.
        assertEquals("100", demo().get("pay_points").getAsString());
        JsonObject exchange = last("integral_orders");
        assertEquals("501", exchange.get("integral_item_id").getAsString());
        assertEquals("1", exchange.get("status").getAsString());
        assertEquals("工作日送", exchange.get("memos").getAsString());
        // The stored address is only the street part of address 2, not the full text shown on the
        // page.
        assertEquals("建国路8号", exchange.get("address").getAsString());
        // Stock of the first item row falls by one, from 20 to 19.
        assertEquals("19", server.rows("integral_items").get(0).getAsJsonObject().get("inventory").getAsString());
        tap(success, R.id.exchange_success_tv_ck_details);
        IntegralShopOrderDetailsActivity order = next(success);
        // The new order's status 1 is shown as 待发货.
        waitUntil(() -> text(order, R.id.integral_order_details_tv_status).equals("待发货"));
        assertEquals(exchange.get("id").getAsString(), text(order, R.id.integral_order_details_tv_order_num));
    }

    @Test
    public void anExchangeIsRefusedForAWrongPayPasswordOrTooFewPoints() {
        logIn("13800138000", "123456");
        // Item 502 goes straight to the confirm page without the shop and details pages.
        IntegralShopSureOrderActivity confirm = confirmPage("502");
        tap(confirm, R.id.sureorder_address_ljzf);
        typePayPassword("123123");
        waitForToast("支付密码错误");
        tap(confirm, R.id.sureorder_address_ljzf);
        typePayPassword("888888");
        // With the right password the server still refuses for lack of points, so the page stays
        // open.
        waitForToast("积分不足");
        assertFalse(confirm.isFinishing());
        // Neither refusal changed anything: the points stay at 200 and no row joins the two seeded
        // orders.
        assertEquals("200", demo().get("pay_points").getAsString());
        assertEquals(2, server.rows("integral_orders").size());
    }

    @Test
    public void anExchangeNeedsAnAddress() {
        // This user has no address, so the empty-address block shows instead of an address.
        logIn("13700137000", "123456");
        IntegralShopSureOrderActivity confirm = confirmPage("503");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.sure_order_ll_address_null).getVisibility());
        tap(confirm, R.id.sureorder_address_ljzf);
        // The toast is read at once rather than awaited, so the missing address is caught on the
        // page before any pay-password step.
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.rows("integral_orders").size());
    }

    @Test
    public void confirmTheReceiptOfAShippedExchangeOnce() {
        logIn("13800138000", "123456");
        MyExchangeActivity mine = Robolectric.setupActivity(MyExchangeActivity.class);
        AdapterView<?> all = (AdapterView<?>) mine.findViewById(R.id.my_exchange_all_list);
        // Two rows in the all list; row 0 is order 502, shipped and awaiting receipt.
        waitUntil(() -> all.getChildCount() == 2);
        View shipped = all.getChildAt(0);
        assertEquals("待收货", text(shipped, R.id.item_my_exchange_tv_status));
        assertEquals("花园数据线", text(shipped, R.id.item_my_exchange_tv_title));
        assertEquals("50积分", text(shipped, R.id.item_my_exchange_tv_jf_number));

        tapItem(all, 0);
        IntegralShopOrderDetailsActivity details = next(mine);
        waitUntil(() -> text(details, R.id.integral_order_details_tv_status).equals("待收货"));
        assertEquals("小花", text(details, R.id.integral_order_details_tv_name));
        assertEquals("50积分", text(details, R.id.integral_order_details_tv_sfk));
        // The bottom bar with the logistics action shows for an order awaiting receipt.
        assertEquals(View.VISIBLE, details.findViewById(R.id.integral_order_details_ll_bottom).getVisibility());
        tap(details, R.id.integral_order_details_tv_ckwl_hui);
        Intent logistics = shadowOf(details).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // Logistics is opened for order 502 with order_type 2.
        assertEquals("502", logistics.getStringExtra("order_id"));
        assertEquals("2", logistics.getStringExtra("order_type"));

        // row builds a fresh row view from the adapter now, so it keeps the pre-confirm data and
        // its button after the list reloads.
        View beforeReload = row(all, 0);
        // Lets due main-looper work run before the confirm tap.
        idle();
        assertTrue(shipped.findViewById(R.id.item_my_exchange_tv_qr_sh).performClick());
        // Confirming reloads the list: row 0 shows 已完成 and its confirm button is hidden.
        waitUntil(() -> text(all.getChildAt(0), R.id.item_my_exchange_tv_status).equals("已完成"));
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.item_my_exchange_tv_qr_sh).getVisibility());
        // Row 1 of integral_orders is order 502; its status 3 is what 已完成 stands for here.
        assertEquals("3", server.rows("integral_orders").get(1).getAsJsonObject().get("status").getAsString());
        // A second tap that left before the list was reloaded, on the row as it stood then.
        idle();
        assertTrue(beforeReload.findViewById(R.id.item_my_exchange_tv_qr_sh).performClick());
        // The server refuses to confirm an order that is no longer awaiting receipt.
        waitForToast("该订单不能确认收货");
    }

    @Test
    public void thePointsHistoryShowsTodaysSignIn() {
        logIn("13800138000", "123456");
        // Built through a controller so the page can be torn down at the end of the test.
        ActivityController<SignInHomeActivity> page = Robolectric.buildActivity(SignInHomeActivity.class).setup();
        SignInHomeActivity signIn = page.get();
        waitUntil(() -> signIn.findViewById(R.id.ll_no_sign).getVisibility() == View.VISIBLE);
        tap(signIn, R.id.ll_no_sign);
        // Signing in adds 5 points: 200 becomes 205.
        waitUntil(() -> text(signIn, R.id.tv_account_score).equals("205"));
        tap(signIn, R.id.tv_right);
        // The history intent is taken from the application's shadow and the page is built from it
        // by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IntegralDetailsActivity history = Robolectric.buildActivity(IntegralDetailsActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycleview);
        // Four rows, newest first: today's +5 sign-in, then the earlier 50-point exchange.
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals("每日签到", text(list.getChildAt(0), R.id.item_tcjl_tv_title));
        assertEquals("+5", text(list.getChildAt(0), R.id.item_tcjl_tv_money));
        assertEquals("积分兑换花园数据线", text(list.getChildAt(1), R.id.item_tcjl_tv_title));
        assertEquals("-50", text(list.getChildAt(1), R.id.item_tcjl_tv_money));
        // Tears the sign-in page down through pause, stop and destroy.
        page.pause().stop().destroy();
    }

    /** Opens the confirm page as the item's details page does, and waits for the server's order preview. */
    private static IntegralShopSureOrderActivity confirmPage(String item) {
        // jf_id carries the item id to the confirm page.
        Bundle bundle = new Bundle();
        bundle.putString("jf_id", item);
        IntegralShopSureOrderActivity confirm = Robolectric.buildActivity(IntegralShopSureOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralShopSureOrderActivity.class).putExtras(bundle)).setup().get();
        // The total stays empty until the preview arrives, and callers tap pay only after it is
        // filled.
        waitUntil(() -> !text(confirm, R.id.sure_order_tv_zzprice).isEmpty());
        return confirm;
    }

    /** Types the pay password into the popup that the confirm page opens after the server says one is set. */
    private static void typePayPassword(String password) {
        // The popup appears only after a server answer, so it is polled; isShowing rules out an
        // older popup that was already closed.
        waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.pass_valitation_et_password)).setText(password);
    }

    private static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new row, detached from the list, that keeps
        // its bound data when the list reloads.
        return list.getAdapter().getView(position, null, list);
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next second of the fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private JsonObject demo() {
        // Row 0 of users is the demo user 13800138000, whose points the tests check.
        return server.rows("users").get(0).getAsJsonObject();
    }

    private JsonObject last(String table) {
        // The last row of a table, where a newly created order lands.
        JsonElement row = server.rows(table).get(server.rows(table).size() - 1);
        return row.getAsJsonObject();
    }
}
