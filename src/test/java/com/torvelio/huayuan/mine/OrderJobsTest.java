/*
 * Tests My orders against a MallServer that is reset for each test, with the user logged in. It
 * covers listing by status, paying, cancelling, buying again, confirming receipt, deleting,
 * invoices and courier traces. The static helpers orders, rows, row, click, confirm and order are
 * shared with AfterSaleJobsTest: they open the screen, wait for a tab's list, scroll to an order's
 * row, tap after the guard time and read the orders table. The asserts follow an order's status on
 * the server: 1 before payment, 2 after it, 4 after receipt, 9 when cancelled, and 8 once every
 * goods is reviewed in AfterSaleJobsTest.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.ImagePagerActivity;
import com.torvelio.huayuan.mine.bean.OrderListsBean;
import com.torvelio.huayuan.order.LookLogisticsActivity;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.bean.TracesBean;

import mallserver.MallServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders by status, an order's details and actions, its invoice and its courier. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The field is kept for the balance and cart checks.
     */
    private MallServer server;

    @Before
    public void startServer() {
        server = MallServer.start();
        // Resetting before logging in gives every test the same seeded orders: five in all, one on
        // each status tab.
        server.reset();
        logIn("13800138000", "123456");
    }

    /** My orders as Mine opens it: order_zt picks the first tab ("1".."4"), none is all. */
    static MineMyOrderActivity orders(String orderZt) {
        Intent intent = new Intent(App.getContext(), MineMyOrderActivity.class);
        if (orderZt != null) {
            intent.putExtra("order_zt", orderZt);
        }
        return Robolectric.buildActivity(MineMyOrderActivity.class, intent).setup().get();
    }

    /** The rows of the tab on show, once that many have come. */
    static ListView rows(MineMyOrderActivity screen, int count) {
        ViewPager pager = screen.findViewById(R.id.order_viewpager);
        // The list lives in the fragment of the page now on show, so it is looked up in that
        // fragment's view and not on the activity.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        ListView list = page.findViewById(R.id.order_all_list);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // A count of zero needs no laid-out child, which lets a test wait for a tab to empty.
            // Any other count also needs a row on screen before callers read children.
            return list.getAdapter().getCount() == count && (count == 0 || list.getChildCount() > 0);
        });
        return list;
    }

    /** Taps a view after a second of idle time, so the double-tap guard lets it through. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails here.
        assertTrue(view.performClick());
    }

    static void confirm() {
        // Confirms the latest dialog, which is the confirm dialog that cancel and delete show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.collection_dialog_commit));
    }

    /** The row of this order, scrolled to. */
    static View row(ListView list, String orderId) {
        // Selecting the order's adapter position scrolls the list so that its row gets laid out.
        for (int i = 0; i < list.getCount(); i++) {
            if (((OrderListsBean) list.getItemAtPosition(i)).getOrder_id().equals(orderId)) {
                list.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the list settles, the laid-out child whose number text is the order id is returned.
        // Adapter positions and child positions differ after scrolling, so the child is matched by
        // its text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.item_minorder_tv_number).equals(orderId)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when the order never appears among the laid-out rows.
        throw new AssertionError("no row of order " + orderId);
    }

    private static PopupWindow popup() {
        // Returns whichever popup window was shown last, so it follows the pay-choice popup being
        // replaced by the password one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Pays the unpaid order of this row from the balance with this pay password. */
    private static void payFromBalance(View row, String password) {
        click(row.findViewById(R.id.item_mine_order_tv_go_to_payment));
        View choice = popup().getContentView();
        ((RadioButton) choice.findViewById(R.id.view_apay_dialog_radiobutton_yuer)).setChecked(true);
        click(choice.findViewById(R.id.view_apay_dialog_tv_qd));
        // The wait ends when the latest popup is no longer the choice view, that is, when the
        // password popup is up. Nothing is tapped after the password is typed; callers go straight
        // to waiting for the result toast.
        waitUntil(() -> popup().getContentView() != choice);
        ((EditText) popup().getContentView().findViewById(R.id.pass_valitation_et_password)).setText(password);
    }

    static JsonObject order(String orderId) {
        // MallServer.start is used instead of the instance field so this method can stay static
        // for AfterSaleJobsTest.
        for (JsonElement e : MallServer.start().rows("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        // Null means the order is gone, which the delete test checks.
        return null;
    }

    private String balance() {
        // Takes the first users row as the logged-in user. Starting from the 500.00 the Mine tab
        // shows for this user, a 199.00 payment leaves 301.00, which matches.
        return server.rows("users").get(0).getAsJsonObject().get("balance").getAsString();
    }

    @Test
    public void listByStatusAndCancelAnUnpaidOrder() {
        MineMyOrderActivity screen = orders("1");
        // Tab 1 holds order 1 alone, unpaid, one goods at 199.00.
        View row = row(rows(screen, 1), "1");
        assertEquals("待付款", text(row, R.id.item_minorder_tv_statuss));
        assertEquals("共1件", text(row, R.id.item_minorder_tv_spnumber));
        assertEquals("199.00", text(row, R.id.item_minorder_tv_price));
        click(row.findViewById(R.id.item_mine_order_tv_cancel_order));
        confirm();
        waitForToast("取消成功");
        // Cancelling sets status 9 and empties tab 1, and the order stays among the five on the
        // all tab, now shown as 已取消.
        assertEquals("9", order("1").get("status").getAsString());
        rows(screen, 0);
        assertEquals("已取消", text(row(rows(orders(null), 5), "1"), R.id.item_minorder_tv_statuss));
    }

    @Test
    public void payAnUnpaidOrderFromTheBalanceWithThePayPassword() {
        MineMyOrderActivity screen = orders("1");
        // The login password is not the pay password, so the first payment is refused and the
        // order stays at status 1.
        payFromBalance(row(rows(screen, 1), "1"), "123456");
        waitForToast("支付密码错误");
        assertEquals("1", order("1").get("status").getAsString());
        // With 888888 the payment goes through. The status becomes 2, and the balance drops from
        // 500.00 by the order's 199.00 to 301.00.
        payFromBalance(row(rows(screen, 1), "1"), "888888");
        waitForToast("支付成功");
        assertEquals("2", order("1").get("status").getAsString());
        assertEquals("301.00", balance());
        // The paid order leaves the unpaid tab.
        rows(screen, 0);
    }

    @Test
    public void cancelAPaidOrderGivesTheMoneyBackAndBuyAgainFillsTheCart() {
        MineMyOrderActivity screen = orders("2");
        View row = row(rows(screen, 1), "2");
        assertEquals(View.GONE, row.findViewById(R.id.item_mine_order_tv_go_to_payment).getVisibility());
        // Buying again closes My orders and fills the first cart row with guige 9 and nums 3.
        click(row.findViewById(R.id.item_mine_order_tv_single_again));
        waitUntil(screen::isFinishing);
        JsonObject cart = server.rows("cart").get(0).getAsJsonObject();
        assertEquals("9", cart.get("guige").getAsString());
        assertEquals("3", cart.get("nums").getAsString());
        // A new screen is opened because the last one finished. Cancelling this paid order returns
        // its money, taking the balance from 500.00 to 579.80.
        screen = orders("2");
        click(row(rows(screen, 1), "2").findViewById(R.id.item_mine_order_tv_cancel_order));
        confirm();
        waitForToast("取消成功");
        assertEquals("579.80", balance());
    }

    @Test
    public void detailsShowTheOrderAndConfirmTheReceipt() {
        MineMyOrderActivity screen = orders("3");
        ListView list = rows(screen, 1);
        // Idling a second lets the item click past the double-tap guard, and the click opens the
        // details of order 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        OrderDetailsActivity details = next(screen);
        // The status text 待收货 marks the details as loaded before the other texts are read.
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.order_details_tv_status).equals("待收货"));
        assertEquals("小花", text(details.getWindow().getDecorView(), R.id.order_details_tv_name));
        assertEquals("广东省广州市天河区花城大道1号", text(details.getWindow().getDecorView(), R.id.order_details_tv_address));
        assertEquals("余额支付", text(details.getWindow().getDecorView(), R.id.order_details_tv_zffs));
        assertEquals("¥1999.00", text(details.getWindow().getDecorView(), R.id.order_details_tv_sfk));
        assertEquals(View.GONE, details.findViewById(R.id.mine_order_details_tv_cancel_order).getVisibility());
        // A shipped order has no cancel button in its details. Confirming receipt closes the
        // details and sets the status to 4.
        tap(details, R.id.mine_order_details_tv_confirm_goods);
        waitUntil(details::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", order("3").get("status").getAsString());
    }

    @Test
    public void deleteAFinishedOrder() {
        MineMyOrderActivity screen = orders(null);
        View row = row(rows(screen, 5), "4");
        // Order 4 shows no invoice button, unlike order 5. Deleting it drops the all tab to four
        // rows and removes the order from the server.
        assertEquals(View.GONE, row.findViewById(R.id.item_mine_order_tv_check_invoice).getVisibility());
        click(row.findViewById(R.id.item_mine_order_tv_delete_order));
        confirm();
        waitForToast("删除成功");
        rows(screen, 4);
        assertEquals(null, order("4"));
    }

    @Test
    public void seeTheInvoiceOfAnOrderAndItsPicture() {
        MineMyOrderActivity screen = orders(null);
        click(row(rows(screen, 5), "5").findViewById(R.id.item_mine_order_tv_check_invoice));
        MineInvoiceDetailsActivity invoice = next(screen);
        // The invoice status text marks the load. The invoice picture then opens alone in the
        // pager, as 1/1.
        waitUntil(() -> text(invoice.getWindow().getDecorView(), R.id.invoice_details_tv_fp_status).equals("已开具"));
        assertEquals("5", text(invoice.getWindow().getDecorView(), R.id.invoice_details_tv_fp_order_number));
        assertEquals("电子发票", text(invoice.getWindow().getDecorView(), R.id.invoice_details_tv_fp_type));
        assertEquals("小花", text(invoice.getWindow().getDecorView(), R.id.invoice_details_tv_fp_taitou));
        tap(invoice, R.id.invoice_details_tv_look_fp);
        ImagePagerActivity pictures = next(invoice);
        assertEquals("1/1", text(pictures.getWindow().getDecorView(), R.id.image_pager_tv_indicator));
    }

    @Test
    public void followTheCourierOfAShippedOrder() {
        MineMyOrderActivity screen = orders("3");
        click(row(rows(screen, 1), "3").findViewById(R.id.item_mine_order_tv_check_logistics));
        LookLogisticsActivity logistics = next(screen);
        View page = logistics.getWindow().getDecorView();
        // The courier company text marks the load. The list then holds three traces, with the
        // newest at position 0.
        waitUntil(() -> text(page, R.id.looklogistics_tv_kdgs).equals("顺丰速运"));
        assertEquals("SF1234567890", text(page, R.id.looklogistics_tv_ysdh));
        assertEquals("运输中", text(page, R.id.looklogistics_tv_wlzt));
        ListView traces = logistics.findViewById(R.id.looklogistics_list_wuliu);
        waitUntil(() -> traces.getAdapter().getCount() == 3);
        TracesBean newest = (TracesBean) traces.getAdapter().getItem(0);
        assertEquals("【广州市】快件交给派送员，正在派送途中", newest.getAcceptStation());
    }
}
