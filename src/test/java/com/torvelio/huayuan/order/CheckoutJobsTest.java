/*
 * Drives the confirm-order, payment, invoice and coupon screens against a MallServer reset before
 * each test, comparing screen texts with the server's orders, users, cart and receipts rows.
 * Screens opened for a result go through open() and answer(): open taps, records the pending
 * request in the request field and builds the child screen, and answer waits for that child to
 * finish and hands its result code and intent to the parent, so each open must be answered before
 * the next. Payment runs through payWith, then payPassword when paying from the balance, then a
 * toast. PayTask's answer is cleared after every test.
 */
package com.torvelio.huayuan.order;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.Screens;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.KyPageCouponsActivity;
import com.torvelio.huayuan.home.HomePageCouponsActivity;
import com.torvelio.huayuan.home.MainActivity;
import com.torvelio.huayuan.mine.CouPonsActivity;
import com.torvelio.huayuan.mine.MineJobsTest;

import mallserver.MallServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Confirm an order, pay it, my coupons and the coupon centre. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * Replaced by startApp before every test.
     */
    private MallServer server;
    /**
     * Written by open() and read by answer(); only one pending request is kept, so a second open
     * before an answer would overwrite it.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void startServer() {
        // Resets the seeded data and the event bus so orders and balances from earlier tests don't
        // carry over.
        server = startApp();
    }

    @After
    public void unpaid() {
        // Clears any answer a test gave PayTask, so the next test meets it unanswered, as the
        // first Alipay attempt below expects.
        PayTask.setAnswer(null);
    }

    @Test
    public void confirmABuyNowOrderWithCouponAddressAndInvoice() {
        logIn("13800138000", "123456");
        // Spec "1_4" is black with 128G at 2299.00, so 2 of them total 4598.00; buyNow sends a
        // price of "0", so the total shown comes from the server.
        Activity order = buyNow("1", "1_4", "2");
        waitUntil(() -> "花园手机 X1".equals(text(order, R.id.sure_order_tv_title)));
        assertEquals("黑色 128G ×2 4598.00 包邮", text(order, R.id.sure_order_tv_guige) + " " + text(order, R.id.sure_order_tv_number)
                + " " + text(order, R.id.sure_order_tv_zzprice) + " " + text(order, R.id.sure_order_tv_yunfei));
        assertEquals("广东省广州市天河区花城大道1号", text(order, R.id.sure_order_tv_address_dz));

        // The coupon list is opened for a result and shows the single coupon usable on this order.
        Activity coupons = open(order, R.id.sure_order_tv_has_yhq);
        waitUntil(() -> rows(coupons, R.id.homepage_couponse_list) == 1);
        assertEquals("满100减10", text(row(coupons, R.id.homepage_couponse_list, 0), R.id.item_nouse_tv_title));
        pick(coupons, R.id.homepage_couponse_list, 0);
        answer(order, coupons);
        // Picking 满100减10 takes the total from 4598.00 down to 4588.00.
        waitUntil(() -> "4588.00".equals(text(order, R.id.sure_order_tv_zzprice)));
        assertEquals("-10元", text(order, R.id.sure_order_tv_has_yhq));

        // Picking the second of the two saved addresses replaces the default one.
        Activity addresses = open(order, R.id.sure_order_ll_address_has);
        waitUntil(() -> rows(addresses, R.id.manageaddress_list) == 2);
        pick(addresses, R.id.manageaddress_list, 1);
        answer(order, addresses);
        assertEquals("北京市北京市朝阳区建国路8号", text(order, R.id.sure_order_tv_address_dz));

        Activity invoice = open(order, R.id.sure_order_ll_invoice);
        type(invoice, R.id.set_invoice_information_et_name, "小花");
        type(invoice, R.id.set_invoice_information_et_id_card, "44010619900101123X");
        type(invoice, R.id.set_invoice_information_et_phone, "13800138000");
        type(invoice, R.id.set_invoice_information_et_amail, "xiaohua@example.com");
        tap(invoice, R.id.set_invoice_information_tv_sure);
        // The invoice form saves its data on the server as well as returning to the order, as the
        // receipts row checked below shows.
        answer(order, invoice);
        assertEquals("个人/电子发票", text(order, R.id.sure_order_tv_invoice));
        assertEquals("小花", last(server.rows("receipts")).get("name").getAsString());
    }

    @Test
    public void payFromTheBalance() {
        logIn("13800138000", "123456");
        // Goods "3" with spec "13" costs 199.00, paid from user 1's balance of 500.00.
        Activity order = buyNow("3", "13", "1");
        waitUntil(() -> "199.00".equals(text(order, R.id.sure_order_tv_zzprice)));
        payWith(order, R.id.view_apay_dialog_radiobutton_yuer);
        // 888888 is user 1's pay password in the seed.
        payPassword("888888");
        waitForToast("订单支付成功");
        Activity success = next(order);
        assertEquals("余额 199.00", text(success, R.id.order_success_tv_pay_type) + " " + text(success, R.id.order_success_tv_price));
        JsonObject placed = last(server.rows("orders"));
        // Status "2" marks a paid order, against "1" for one still unpaid.
        assertEquals("2 广东省 花园蓝牙耳机", placed.get("status").getAsString() + " " + placed.getAsJsonObject("address").get("province").getAsString()
                + " " + placed.getAsJsonArray("lines").get(0).getAsJsonObject().get("title").getAsString());
        // 500.00 − 199.00 leaves 301.00.
        assertEquals("301.00", server.rows("users").get(0).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndNoPasswordLeadsToSettingOne() {
        logIn("13800138000", "123456");
        Activity order = buyNow("3", "13", "1");
        waitUntil(() -> "199.00".equals(text(order, R.id.sure_order_tv_zzprice)));
        payWith(order, R.id.view_apay_dialog_radiobutton_yuer);
        payPassword("123123");
        waitForToast("支付密码错误");
        // A wrong password leaves the order at status "1" and the balance untouched at 500.00.
        assertEquals("1", last(server.rows("orders")).get("status").getAsString());
        assertEquals("500.00", server.rows("users").get(0).getAsJsonObject().get("balance").getAsString());

        // This second account has no pay password, so choosing the balance asks for one and starts
        // the password-setting screen.
        logIn("13900139000", "123456");
        Activity other = buyNow("3", "13", "1");
        waitUntil(() -> "199.00".equals(text(other, R.id.sure_order_tv_zzprice)));
        payWith(other, R.id.view_apay_dialog_radiobutton_yuer);
        waitForToast("请设置支付密码");
        assertEquals("com.torvelio.huayuan.home.SettingPayPassWordActivity",
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatEndsUnpaidAndAlipayPaysOnlyWhenItAnswersPaid() {
        logIn("13800138000", "123456");
        Activity order = buyNow("6", "10", "1");
        waitUntil(() -> "69.90".equals(text(order, R.id.sure_order_tv_zzprice)));
        payWith(order, R.id.view_apay_dialog_radiobutton_wx);
        // WeChat payment stops at a toast since no client is installed, and the order stays
        // unpaid.
        waitForToast("请先安装微信客户端");
        payWith(order, R.id.view_apay_dialog_radiobutton_zfb);
        // With no answer set, PayTask reports a cancel.
        waitForToast("支付取消");
        // "9000" as resultStatus is the answer the screen treats as paid.
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        payWith(order, R.id.view_apay_dialog_radiobutton_zfb);
        waitForToast("支付成功");
        assertEquals("支付宝", text(next(order), R.id.order_success_tv_pay_type));
        assertEquals("2", last(server.rows("orders")).get("status").getAsString());
    }

    @Test
    public void checkOutTheCart() {
        logIn("13800138000", "123456");
        // The cart checkout is opened with "shop_id" "1" and loads that shop's cart lines from the
        // server.
        Intent fromCart = new Intent(App.getContext(), ShoopingCartSureOrderFillYouAddressActivity.class).putExtra("shop_id", "1");
        Activity order = Robolectric.buildActivity(ShoopingCartSureOrderFillYouAddressActivity.class, fromCart).setup().get();
        waitUntil(() -> rows(order, R.id.sure_order_list_sp) == 1);
        assertEquals("南果红富士苹果 5斤 5斤装", text(row(order, R.id.sure_order_list_sp, 0), R.id.item_sure_order_shop_tv_title)
                + " " + text(row(order, R.id.sure_order_list_sp, 0), R.id.item_sure_order_shop_tv_guige));
        // The one apple line costs 39.90, and no coupon applies to it.
        assertEquals("39.90 无可用", text(order, R.id.sure_order_tv_zzprice) + " " + text(order, R.id.sure_order_tv_has_yhq));
        payWith(order, R.id.view_apay_dialog_radiobutton_yuer);
        payPassword("888888");
        waitForToast("订单支付成功");
        assertTrue(order.isFinishing());
        for (JsonElement line : server.rows("cart")) {
            // Cart line "1" is removed once its order is paid.
            assertNotEquals("1", line.getAsJsonObject().get("id").getAsString());
        }
        assertEquals("2", last(server.rows("orders")).get("status").getAsString());
    }

    @Test
    public void confirmRefusesMoreThanTheStockAndTheInvoiceKindNotOffered() {
        logIn("13800138000", "123456");
        // Asking for 11 is refused by a toast while the order loads; no order screen is kept.
        buyNow("1", "1_4", "11");
        waitForToast("库存不足");

        // Sets the second entry of the server's "receipt_kinds" to "0" before the invoice screen
        // loads, which leads to the refusals checked below.
        Screens.state(server).getAsJsonArray("receipt_kinds").set(1, new JsonPrimitive("0"));
        Activity invoice = Robolectric.setupActivity(SetInvoiceInformationActivity.class);
        tap(invoice, R.id.set_invoice_information_tv_sure);
        // An empty form is refused before anything is sent, so the toast is read at once.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        AbsListView kinds = invoice.findViewById(R.id.set_invoice_information_grid);
        // The kinds come from a server reply, so the click at position 2 is retried until it gives
        // its toast.
        waitUntil(() -> kinds.performItemClick(null, 2, 2) && "暂不支持专用发票".equals(ShadowToast.getTextOfLatestToast()));
        kinds.performItemClick(null, 0, 0);
        assertEquals("暂不支持电子发票", ShadowToast.getTextOfLatestToast());
        kinds.performItemClick(null, 1, 1);
        // Choosing position 1 hides the bottom part of the form.
        assertEquals(View.GONE, invoice.findViewById(R.id.set_invoice_information_ll_bottom_all).getVisibility());
    }

    @Test
    public void myCouponsShowEachStateOnItsTab() {
        logIn("13800138000", "123456");
        CouPonsActivity coupons = Robolectric.setupActivity(CouPonsActivity.class);
        // Each of the three tabs loads on its own, so all three counts are awaited together.
        waitUntil(() -> couponTab(coupons, 0).getAdapter().getCount() == 1 && couponTab(coupons, 1).getAdapter().getCount() == 1
                && couponTab(coupons, 2).getAdapter().getCount() == 1);
        assertEquals("满100减10", text(row(couponTab(coupons, 0), 0), R.id.item_nouse_tv_title));
        assertEquals("满200减20", text(row(couponTab(coupons, 1), 0), R.id.item_hasbeenuse_tv_title));
        assertEquals("满50减5", text(row(couponTab(coupons, 2), 0), R.id.item_hasbeenuse_tv_title));
    }

    @Test
    public void claimACouponOnceInTheCentreAndUseItAtConfirmOrder() {
        logIn("13800138000", "123456");
        CouPonsActivity mine = Robolectric.setupActivity(CouPonsActivity.class);
        // Waits for the first tab's page view to exist; the go-to-centre button is then found
        // beside its list.
        couponTab(mine, 0);
        assertTrue(((View) couponTab(mine, 0).getParent()).findViewById(R.id.mine_coupons_tv_golqzx).performClick());
        HomePageCouponsActivity centre = next(mine);
        // The coupon centre lists four coupons; row 1 is 满1000减100.
        waitUntil(() -> rows(centre, R.id.homepage_couponse_list) == 4);
        View big = row(centre, R.id.homepage_couponse_list, 1);
        assertEquals("满1000减100", text(big, R.id.item_homepage_coupons_tv_title));
        assertTrue(big.findViewById(R.id.item_homepage_coupons_tv_lq).performClick());
        waitForToast("领取成功");
        // The second tap on the same button needs a second of idle time to get past the double-tap
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row(centre, R.id.homepage_couponse_list, 1).findViewById(R.id.item_homepage_coupons_tv_lq).performClick());
        waitForToast("您已领取过该优惠券");
        CouPonsActivity again = Robolectric.setupActivity(CouPonsActivity.class);
        // A freshly opened coupons screen shows the claimed coupon next to the seeded one, 2
        // unused in all.
        waitUntil(() -> couponTab(again, 0).getAdapter().getCount() == 2);
        MainActivity main = MineJobsTest.openMine();
        waitUntil(() -> "2".equals(text(main, R.id.mine_coupons_tv_sl)));

        // With a total of 1999.00, both the 满100 and the 满1000 coupons are usable.
        Intent fromOrder = new Intent(App.getContext(), KyPageCouponsActivity.class).putExtra("total_price", "1999.00");
        Activity usable = Robolectric.buildActivity(KyPageCouponsActivity.class, fromOrder).setup().get();
        waitUntil(() -> rows(usable, R.id.homepage_couponse_list) == 2);
        assertEquals("满1000减100", text(row(usable, R.id.homepage_couponse_list, 1), R.id.item_nouse_tv_title));
    }

    // ---- helpers ----

    /** The confirm-order screen as the goods details' spec popup opens it. */
    private static Activity buyNow(String item, String guige, String nums) {
        // The price extra is "0"; the confirm-order screen shows the server's price, as the tests'
        // totals show.
        Intent fromDetails = new Intent(App.getContext(), SureOrderFillYouAddressActivity.class)
                .putExtra("guige", guige).putExtra("total_nums", nums).putExtra("price", "0").putExtra("item_id", item);
        return Robolectric.buildActivity(SureOrderFillYouAddressActivity.class, fromDetails).setup().get();
    }

    /** Taps pay, chooses the way of payment in the popup and confirms it. */
    private static void payWith(Activity order, int way) {
        tap(order, R.id.sureorder_address_ljzf);
        View popup = latestPopup().getContentView();
        // The way of payment is clicked without asserting the result; only the confirm click is
        // asserted.
        popup.findViewById(way).performClick();
        // One second of idle time between the two taps so the double-tap guard lets the confirm
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.findViewById(R.id.view_apay_dialog_tv_qd).performClick());
    }

    /** Types the pay password into the pay-password popup once it shows. */
    private static void payPassword(String password) {
        // The password popup appears after the pay popup, so the last popup is polled until it
        // contains the password field.
        waitUntil(() -> latestPopup().getContentView().findViewById(R.id.pass_valitation_et_password) != null);
        ((TextView) latestPopup().getContentView().findViewById(R.id.pass_valitation_et_password)).setText(password);
    }

    private static PopupWindow latestPopup() {
        // The last popup Robolectric recorded, which may be one that has since closed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view that opens a screen for a result, and opens that screen. */
    private <T extends Activity> T open(Activity from, int id) {
        tap(from, id);
        // Peeking leaves the started intent queued for next() to take; reversing the two calls
        // would make next() consume it first.
        request = shadowOf(from).peekNextStartedActivityForResult();
        return next(from);
    }

    /** Waits until the screen opened with open() closes, and hands its result back. */
    private void answer(Activity to, Activity from) {
        // receiveResult is given the same request intent that opened the child, so the parent sees
        // the matching request.
        waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void pick(Activity screen, int list, int position) {
        AbsListView view = screen.findViewById(list);
        // The real row view is passed, so listeners that read the clicked view get an actual row.
        assertTrue(view.performItemClick(row(view, position), position, position));
    }

    private static AbsListView couponTab(CouPonsActivity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.coupons_viewpager);
        // Asks the pager's adapter for the tab's fragment, then waits until that fragment has a
        // view before reaching its list.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.touse_list);
    }

    private static int rows(Activity screen, int list) {
        AbsListView view = screen.findViewById(list);
        // A hidden list counts as 0 rows, so an empty-state screen reads as empty even if its
        // adapter holds old rows.
        return view.getVisibility() == View.VISIBLE ? view.getAdapter().getCount() : 0;
    }

    private static View row(Activity screen, int list, int i) {
        return row(screen.findViewById(list), i);
    }

    private static View row(AbsListView list, int i) {
        // A list that was never laid out has no child views; measuring and laying it out at 1080 ×
        // 4000 creates them, enough room for the few rows these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // i is a child index, which equals the row position only while the first visible row is 0.
        return list.getChildAt(i);
    }

    private static JsonObject last(JsonArray rows) {
        // The most recently added row, such as the order just placed; an empty array throws here.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
