/*
 * Covers selling for recycling, the recycling orders, booking an appliance repair and the repair
 * orders, against a MallServer started before every test with 13800138000 logged in. Forms are
 * filled with type and tap. List items and views are clicked through clickItem and click, which
 * both idle the main looper one second first. Results of started pages are handed back by hand
 * with receiveResult. The order lists sit in the fragments of a ViewPager, and row finds a list
 * row by order number and status, polling until that pair shows. The asserts start from three
 * recover_orders, four repair_orders and a balance of 500.00.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.PriceEvaluationActivity;
import com.torvelio.huayuan.classification.PriceEvaluationLJHSActivity;
import com.torvelio.huayuan.classification.RecyclingClassificationActivity;
import com.torvelio.huayuan.classification.ScreeningActivity;
import com.torvelio.huayuan.home.HomeApplianceRepairActivity;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;
import com.torvelio.huayuan.recycling.HighPriceRecoveryActivity;

import mallserver.MallServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sell for recycling, the recycling orders, book a repair, the repair orders. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderJobsTest {
    /** The ids of a row's order number and status, in the recycling and the repair lists. */
    private static final int[] RECOVER = {R.id.item_recovery_order_tv_number, R.id.item_recovery_order_tv_status};
    private static final int[] REPAIR = {R.id.item_maintain_order_tv_number, R.id.item_maintain_order_tv_status};
    /**
     * Handle from startApp; tests read recover_orders, repair_orders and users through it.
     */
    private MallServer server;

    @Before
    public void startServer() {
        server = startApp();
        logIn("13800138000", "123456");
    }

    @Test
    public void sellForRecyclingBooksAPickUp() {
        Activity sell = Robolectric.setupActivity(HighPriceRecoveryActivity.class);
        AdapterView<?> kinds = sell.findViewById(R.id.high_price_recovery_grideview);
        // The grid of recycling kinds is filled from the server; a count of 3 means it has loaded.
        waitUntil(() -> kinds.getAdapter().getCount() == 3);
        // Kind 1 is 旧电脑, as the stored order line shows.
        clickItem(kinds, 1);
        type(sell, R.id.high_price_recovery_et_name, "小花");
        type(sell, R.id.high_price_recovery_et_phone, "13800138000");
        type(sell, R.id.high_price_recovery_et_address, "花城大道2号");
        tap(sell, R.id.high_price_recovery_tv_tj);
        // The page finishing after the 提交成功 toast means the order was accepted.
        waitUntil(sell::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = last(server.rows("recover_orders"));
        // The new order gets id 404 and status 1, with the typed address.
        assertEquals("404", order.get("id").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals("花城大道2号", order.get("address").getAsString());
        assertEquals("旧电脑", order.getAsJsonArray("lines").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void sellForRecyclingAsksForAKindAndAValidPhone() {
        Activity sell = Robolectric.setupActivity(HighPriceRecoveryActivity.class);
        AdapterView<?> kinds = sell.findViewById(R.id.high_price_recovery_grideview);
        waitUntil(() -> kinds.getAdapter().getCount() == 3);
        type(sell, R.id.high_price_recovery_et_name, "小花");
        // Seven digits, so the phone check fails once a kind is chosen.
        type(sell, R.id.high_price_recovery_et_phone, "1380013");
        type(sell, R.id.high_price_recovery_et_address, "花城大道2号");
        tap(sell, R.id.high_price_recovery_tv_tj);
        // The kind is checked first, so the bad phone is reported only after a kind is chosen.
        assertEquals("请选择回收类别", ShadowToast.getTextOfLatestToast());
        clickItem(kinds, 0);
        tap(sell, R.id.high_price_recovery_tv_tj);
        assertEquals("填写手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(sell.isFinishing());
        // Both refusals leave recover_orders at its three seeded rows.
        assertEquals(3, server.rows("recover_orders").size());
    }

    /** Nothing in the app opens these; they lead on to each other as their code says. */
    @Test
    public void priceEvaluationScreensLeadOnToEachOther() {
        Activity classes = Robolectric.setupActivity(RecyclingClassificationActivity.class);
        AdapterView<?> grid = classes.findViewById(R.id.recycle_grideview);
        // Ten categories are read right after setup, without waiting for the server.
        assertEquals(10, grid.getAdapter().getCount());
        clickItem(grid, 2);
        Activity evaluation = next(classes);
        assertTrue(evaluation instanceof PriceEvaluationActivity);
        tap(evaluation, R.id.ljhs_tv_ksxj);
        Activity estimate = next(evaluation);
        assertTrue(estimate instanceof PriceEvaluationLJHSActivity);
        // The estimate page opens with ljhs_djq already checked.
        assertTrue(((RadioButton) estimate.findViewById(R.id.ljhs_djq)).isChecked());
        // ScreeningActivity is only set up, to show it starts without failing.
        Robolectric.setupActivity(ScreeningActivity.class);
    }

    @Test
    public void recyclingOrdersCancelASubmittedOne() {
        Activity orders = Robolectric.setupActivity(RecoveryOrderActivity.class);
        // Page 0 of the pager is the list of all orders.
        ListView all = list(orders, 0);
        View row = row(all, RECOVER, "401", "已提交");
        // A submitted order shows cancel but not delete.
        assertEquals(View.GONE, row.findViewById(R.id.item_recovery_tv_sxdd_hui).getVisibility());
        click(row, R.id.item_recovery_tv_qxdd_lan);
        // The cancel is seen when the list shows 401 as 已取消.
        row(all, RECOVER, "401", "已取消");
        // The last row is opened; its details page shows a cancelled order with name, address and
        // a ¥300.00 total.
        clickItem(all, all.getAdapter().getCount() - 1);
        Activity details = next(orders);
        waitUntil(() -> "已取消".equals(text(details, R.id.recoverty_order_details_tv_status)));
        assertEquals("小花", text(details, R.id.recoverty_order_details_tv_name));
        assertEquals("广东省广州市天河区花城大道1号", text(details, R.id.recoverty_order_details_tv_address));
        assertEquals("¥300.00", text(details, R.id.recoverty_order_details_tv_z_price));
    }

    @Test
    public void recyclingOrdersDeleteAClosedOneAndRefuseAStaleCancel() {
        Activity orders = Robolectric.setupActivity(RecoveryOrderActivity.class);
        ListView all = list(orders, 0);
        // stale is taken from page 1 before the cancel below, so its 401 row keeps 已提交 and its
        // cancel button.
        View stale = row(list(orders, 1), RECOVER, "401", "已提交");
        // Delete shows on the cancelled 403; deleting it takes the list and the table from three
        // rows to two.
        click(row(all, RECOVER, "403", "已取消"), R.id.item_recovery_tv_sxdd_hui);
        waitUntil(() -> all.getAdapter().getCount() == 2);
        assertEquals(2, server.rows("recover_orders").size());
        click(row(all, RECOVER, "401", "已提交"), R.id.item_recovery_tv_qxdd_lan);
        row(all, RECOVER, "401", "已取消");
        // The stale cancel reaches the server, which refuses it as 401 is already cancelled.
        click(stale, R.id.item_recovery_tv_qxdd_lan);
        waitForToast("该订单不能取消");
    }

    @Test
    public void bookARepair() {
        HomeApplianceRepairActivity repair = Robolectric.setupActivity(HomeApplianceRepairActivity.class);
        // Position 2 of the appliance list is 空调.
        chooseAppliance(repair, 2);
        assertEquals("空调", text(repair, R.id.select_dq_tv));
        type(repair, R.id.appliance_repair_et_name, "小花");
        type(repair, R.id.appliance_repair_et_phone, "13800138000");
        chooseTheFirstRegion(repair);
        type(repair, R.id.appliance_repair_et_address, "花城大道3号");
        type(repair, R.id.appliance_repair_et_ms, "不制冷");
        addAPhoto(repair);
        RecyclerView photos = repair.findViewById(R.id.rv_check_photo);
        // With a photo added, the first cell is that photo, and tapping it opens a preview titled
        // 预览1/1.
        click(photos.getChildAt(0), R.id.img_photo);
        assertEquals("预览1/1", text(next(repair), R.id.tv_title));
        tap(repair, R.id.appliance_repair_tv_tj);
        waitUntil(repair::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = last(server.rows("repair_orders"));
        // The new repair order gets id 425 and status 1.
        assertEquals("425", order.get("id").getAsString());
        assertEquals("空调", order.get("title").getAsString());
        assertEquals("1", order.get("status").getAsString());
        // The region shown on the form equals the stored province, city and country joined
        // together.
        assertEquals(text(repair, R.id.add_address_tv_szdq),
                order.get("province").getAsString() + order.get("city").getAsString() + order.get("country").getAsString());
    }

    @Test
    public void bookARepairAsksForTheMissingFields() {
        HomeApplianceRepairActivity repair = Robolectric.setupActivity(HomeApplianceRepairActivity.class);
        // Fields are checked in order: appliance, then region, then description; name, phone and
        // address are filled so they never stop it.
        tap(repair, R.id.appliance_repair_tv_tj);
        assertEquals("请选择维修电器", ShadowToast.getTextOfLatestToast());
        chooseAppliance(repair, 0);
        type(repair, R.id.appliance_repair_et_name, "小花");
        type(repair, R.id.appliance_repair_et_phone, "13800138000");
        type(repair, R.id.appliance_repair_et_address, "花城大道3号");
        tap(repair, R.id.appliance_repair_tv_tj);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        chooseTheFirstRegion(repair);
        tap(repair, R.id.appliance_repair_tv_tj);
        assertEquals("请填写电器描述", ShadowToast.getTextOfLatestToast());
        assertFalse(repair.isFinishing());
        // No refusal stores anything, so repair_orders keeps its four seeded rows.
        assertEquals(4, server.rows("repair_orders").size());
    }

    @Test
    public void repairOrdersPayAQuoteWithThePayPassword() {
        Activity orders = Robolectric.setupActivity(MaintenanceOrderActivity.class);
        ListView all = list(orders, 0);
        // Order 423 is 已完成 with a ¥120.00 quote left to pay.
        View row = row(all, REPAIR, "423", "已完成");
        assertEquals("¥120.00", text(row, R.id.item_maintain_order_tv_price));
        payFromBalance(row, "888888");
        waitForToast("支付成功");
        // Worked number: 500.00 minus 120 leaves 380.00.
        assertEquals("380.00", server.rows("users").get(0).getAsJsonObject().get("balance").getAsString());
        // Order 421 still shows 审核中 after the payment.
        row(all, REPAIR, "421", "审核中");
        // 423 now shows 已付款, and its details page is opened from the row.
        click(row(all, REPAIR, "423", "已付款"), R.id.item_maintain_order_tv_ckdd_hui);
        Activity details = next(orders);
        waitUntil(() -> "已付款".equals(text(details, R.id.maintain_order_details_tv_status)));
        assertEquals("空调", text(details, R.id.maintain_order_details_tv_title));
        assertEquals("¥120.00", text(details, R.id.maintain_order_details_tv_price));
        assertEquals("漏水", text(details, R.id.maintain_order_details_tv_info));
    }

    @Test
    public void repairOrdersRefuseAWrongPayPasswordAndCancelAnOrderUnderReview() {
        Activity orders = Robolectric.setupActivity(MaintenanceOrderActivity.class);
        ListView all = list(orders, 0);
        View quoted = row(all, REPAIR, "423", "已完成");
        payFromBalance(quoted, "123123");
        waitForToast("支付密码错误");
        // A second pay attempt is confirmed on the sheet and ends with 支付取消.
        click(quoted, R.id.item_maintain_order_tv_ljfk_lan);
        click(latestPopup(), R.id.view_apay_dialog_tv_qd);
        waitForToast("支付取消");
        // Neither attempt touched the balance, and row 2 of repair_orders keeps status 3.
        assertEquals("500.00", server.rows("users").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("3", server.rows("repair_orders").get(2).getAsJsonObject().get("status").getAsString());
        // Cancelling 421 asks in a dialog, whose commit view is clicked directly.
        click(row(all, REPAIR, "421", "审核中"), R.id.item_maintain_order_tv_qxwx_lan);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.collection_dialog_commit), View.NO_ID);
        row(all, REPAIR, "421", "已取消");
    }

    // ---- helpers ----

    /** Pays an order of the list from the balance: pay, choose the balance, confirm, type the pay password. */
    private static void payFromBalance(View row, String password) {
        click(row, R.id.item_maintain_order_tv_ljfk_lan);
        View sheet = latestPopup();
        ((RadioButton) sheet.findViewById(R.id.view_apay_dialog_radiobutton_yuer)).setChecked(true);
        click(sheet, R.id.view_apay_dialog_tv_qd);
        // The payment sheet has no password field, so this waits until the latest popup is the
        // password one.
        waitUntil(() -> latestPopup().findViewById(R.id.pass_valitation_et_password) != null);
        ((TextView) latestPopup().findViewById(R.id.pass_valitation_et_password)).setText(password);
    }

    private static View latestPopup() {
        // The content view of the most recent popup, which may be the payment sheet or the
        // password popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the add cell and picks one picture in the system's picker. */
    private static void addAPhoto(Activity repair) {
        // Both permissions are granted on the shadow application before the add cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = repair.findViewById(R.id.rv_check_photo);
        // One cell means only the add cell shows.
        waitUntil(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0), R.id.img_photo);
        Intent picker = shadowOf(repair).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A 40 by 30 PNG written to the cache dir is the picture handed back as picked.
        File picture = new File(repair.getCacheDir(), "fridge.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(repair).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two cells: the new photo and the add cell.
        waitUntil(() -> photos.getChildCount() == 2);
    }

    /** Opens the appliance list from the repair form, picks one, and hands the choice back. */
    private static void chooseAppliance(Activity repair, int position) {
        tap(repair, R.id.jdwx_ll_xzdq);
        // peek keeps the intent the form asked with, for the receiveResult below.
        Intent asked = shadowOf(repair).peekNextStartedActivityForResult().intent;
        Activity select = next(repair);
        AdapterView<?> appliances = select.findViewById(R.id.select_electric_grideview);
        waitUntil(() -> appliances.getAdapter().getCount() == 4);
        clickItem(appliances, position);
        // The appliance page finishes as soon as an item is picked; its result code and intent are
        // passed back to the form by hand.
        assertTrue(select.isFinishing());
        shadowOf(repair).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private static void chooseTheFirstRegion(Activity repair) {
        tap(repair, R.id.add_address_lr_xzdq);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.findViewById(R.id.pickerview_options_tv_submit).performClick());
        // Submitting the picker replaces the 请选择省市区 prompt with the first region.
        assertFalse("请选择省市区".equals(text(repair, R.id.add_address_tv_szdq)));
    }

    /** The list of a page of an order screen's pager. */
    private static ListView list(Activity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.recoverorder_viewpager);
        // Both order screens use the same pager and list ids; the list is found in the view of the
        // pager adapter's fragment for that page.
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recoverorder_list);
    }

    /** Waits until the list shows the order in this status, and returns its row. */
    private static View row(ListView list, int[] ids, String orderId, String status) {
        // A one-cell array lets the lambda store its match.
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                // A later match replaces an earlier one, so the last matching row is returned.
                if (orderId.equals(text(r, ids[0])) && status.equals(text(r, ids[1]))) {
                    row[0] = r;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Clicks a view inside v (or v itself with View.NO_ID), a second after the last click. */
    private static void click(View v, int id) {
        // The one-second idle runs pending main-looper work and keeps clicks at least a second
        // apart on the fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue((id == View.NO_ID ? v : v.findViewById(id)).performClick());
    }

    private static void clickItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row view is built fresh from the adapter; both the position and the id passed are
        // the index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static JsonObject last(JsonArray rows) {
        // The last row of a table, where a new order lands.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
