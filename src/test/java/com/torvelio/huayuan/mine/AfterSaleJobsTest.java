/*
 * Drives the after-sale and review screens through Robolectric against a local MallServer, then
 * checks both what the screens show and what the server's tables hold. Each test starts from a
 * reset server and a logged-in user, and reaches its screen the way the app does. While it waits
 * for replies, it advances the main looper. child waits until a list holds an exact number of
 * rows, refund reads one row of the refunds table, and afterSaleDetails opens one request from the
 * after-sale list. Finding rows, tapping and reading orders are borrowed from OrderJobsTest.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.nextFromApp;
import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static com.torvelio.huayuan.mine.OrderJobsTest.click;
import static com.torvelio.huayuan.mine.OrderJobsTest.order;
import static com.torvelio.huayuan.mine.OrderJobsTest.orders;
import static com.torvelio.huayuan.mine.OrderJobsTest.row;
import static com.torvelio.huayuan.mine.OrderJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.ImagePagerActivity;
import com.torvelio.huayuan.order.AfterSaleActivity;
import com.torvelio.huayuan.order.AfterSaleOrderDetailsActivity;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.OrrderPjSlectActivity;
import com.torvelio.huayuan.order.PjCommentActivity;
import com.torvelio.huayuan.order.RefundCustomerActivity;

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

/** After-sale requests from an order to the goods sent back, and reviews. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    @Before
    public void startServer() {
        // Resetting before logging in gives every test the same seeded rows, so fixed counts and
        // positions, such as the two after-sale requests, hold in each test.
        MallServer.start().reset();
        logIn("13800138000", "123456");
    }

    /** A laid-out row of a list, once the list holds that many. */
    private static View child(ViewGroup list, int count, int index) {
        // Each check advances the main looper by 20 ms so queued work and server replies get
        // handled. The condition holds only on an exact count, so a list that loads more or fewer
        // rows keeps the wait going.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // A ListView counts its adapter items, which can outnumber the rows laid out on
            // screen; any other ViewGroup counts its laid-out children.
            int rows = list instanceof ListView ? ((ListView) list).getAdapter().getCount() : list.getChildCount();
            // Also requiring a laid-out child past index keeps getChildAt below from returning
            // null while the adapter already holds the rows.
            return rows == count && list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    /**
     * Scans the refunds table for the row with this id. Null means there is no such row, which the
     * undo test relies on.
     */
    private static JsonObject refund(String id) {
        for (JsonElement e : MallServer.start().rows("refunds")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The after-sale list as Mine opens it, then the details of its row at this place. */
    private static AfterSaleOrderDetailsActivity afterSaleDetails(int rows, int index, String state) {
        // The list starts with no extras. The rows argument is the count to wait for, index picks
        // the request, and state is the status text the details must reach before they are
        // returned.
        AfterSaleActivity list = Robolectric.setupActivity(AfterSaleActivity.class);
        View row = child(list.findViewById(R.id.after_sale_recycleview), rows, index);
        click(row.findViewById(R.id.item_after_sale_tv_look_details));
        AfterSaleOrderDetailsActivity details = nextFromApp();
        // Waiting for the status text makes sure the details have loaded from the server before
        // the caller reads or taps anything.
        waitUntil(() -> text(details, R.id.after_sale_details_tv_status).equals(state));
        return details;
    }

    @Test
    public void applyForAfterSaleOfGoodsFromTheOrderDetails() {
        Intent intent = new Intent(App.getContext(), OrderDetailsActivity.class).putExtra("order_id", "4").putExtra("tz_lj", "4");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The status text 待评价 shows the order has loaded before the after-sale button is used.
        waitUntil(() -> text(details, R.id.order_details_tv_status).equals("待评价"));
        tap(details, R.id.mine_order_details_tv_apply_after_sales);
        // Ticking the first of the order's two goods turns the bottom button into 确定, which opens
        // the request form; the server later records that goods as line_ids 4.
        click(child(details.findViewById(R.id.order_details_shop_mListView), 2, 0).findViewById(R.id.order_detail_shop_checkbox));
        assertEquals("确定", text(details, R.id.order_details_reckoning));
        tap(details, R.id.order_details_reckoning);
        MineApplyForAfterSalesActivity apply = nextFromApp();
        waitUntil(() -> text(apply, R.id.apply_sales_money).equals("¥89.00"));
        // Submitting before a reason is picked is refused with a toast.
        tap(apply, R.id.apply_sales_btn_submit);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(apply, R.id.apply_sales_ll_select_why);
        // The reasons come in a popup window holding four of them, and the second, 商品质量问题, is
        // picked.
        ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_select_refund_reason_list);
        click(child(reasons, 4, 1).findViewById(R.id.item_bottom_refund_reason_lr_all));
        assertEquals("商品质量问题", text(apply, R.id.apply_sales_tv_select_why));
        tap(apply, R.id.sales_ll_select_return_way);
        ((RadioButton) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_apply_dialog_radiobutton_kd)).setChecked(true);
        assertEquals("快递寄回", text(apply, R.id.sales_tv_select_return_way));
        type(apply, R.id.apply_sales_et_describe, "盒子压坏了");
        tap(apply, R.id.apply_sales_btn_submit);
        // A good submit closes the form and opens the after-sale list. The new request sits on top
        // of the two seeded ones with status 待审核, and the server stores it as refund 303.
        waitUntil(apply::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        AfterSaleActivity list = nextFromApp();
        View newest = child(list.findViewById(R.id.after_sale_recycleview), 3, 0);
        assertEquals("待审核", text(newest, R.id.item_after_sale_tv_statuss));
        assertEquals("4", refund("303").get("line_ids").getAsString());
        // the same goods can't be asked for twice
        Intent again = new Intent(App.getContext(), MineApplyForAfterSalesActivity.class).putExtra("returns_id", "4");
        Robolectric.buildActivity(MineApplyForAfterSalesActivity.class, again).setup();
        waitForToast("该商品已申请售后");
    }

    @Test
    public void sendTheGoodsOfAnApprovedReturnBackByCourier() {
        // Row 1 of the seeded list is the approved refund 301, so its details show the address to
        // send the goods to.
        AfterSaleOrderDetailsActivity details = afterSaleDetails(2, 1, "审核通过");
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_th_ptshtg).getVisibility());
        assertTrue(text(details, R.id.after_sale_details_tv_bhxx).startsWith("广东省广州市天河区花城大道1号"));
        tap(details, R.id.after_sale_details_tv_next);
        MineExpressMailActivity mail = next(details);
        tap(mail, R.id.express_mail_tv_logistics);
        // Waits for the courier company dialog; confirming it as shown sets 顺丰速运.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.school_select_tv_sure));
        assertEquals("顺丰速运", text(mail, R.id.express_mail_tv_logistics));
        type(mail, R.id.et_tracking_number, "SF9876543210");
        // Submitting asks for confirmation in a dialog, and the tracking number is sent from that
        // dialog's ok button.
        mail.findViewById(R.id.tv_submit).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitUntil(mail::isFinishing);
        assertEquals("物流信息提交成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not hand the mail screen's result back by itself, so it is delivered to
        // the details by hand. The details then reload, show 买家已退货 and hide the next-step button.
        shadowOf(details).receiveResult(mail.getIntent(), shadowOf(mail).getResultCode(), shadowOf(mail).getResultIntent());
        waitUntil(() -> text(details, R.id.after_sale_details_tv_status).equals("买家已退货"));
        assertEquals(View.GONE, details.findViewById(R.id.after_sale_details_tv_next).getVisibility());
        assertEquals("SF9876543210", refund("301").get("wuliu_order").getAsString());
    }

    @Test
    public void undoAnApprovedRequestAndAskTheServiceAboutARefusedOne() {
        // Row 0 is the refused request, and its refusal reason shows where an approved request
        // shows the return address.
        AfterSaleOrderDetailsActivity refused = afterSaleDetails(2, 0, "审核失败");
        assertEquals("商品已拆封使用，不支持无理由退货", text(refused, R.id.after_sale_details_tv_bhxx));
        tap(refused, R.id.after_sale_details_tv_contact_kf);
        // The service screen carries over the request's own reason and amount.
        RefundCustomerActivity service = next(refused);
        assertEquals("拍错/多拍/不想要", text(service, R.id.tv_reason_for_return));
        assertEquals("299.00", text(service, R.id.tv_refund_money));
        // A fresh list is opened for the approved request. Undoing it closes the details and
        // deletes refund 301 on the server.
        AfterSaleOrderDetailsActivity approved = afterSaleDetails(2, 1, "审核通过");
        tap(approved, R.id.after_sale_details_tv_cancel_contact);
        waitUntil(approved::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, refund("301"));
    }

    @Test
    public void reviewEveryGoodsOfAReceivedOrderToFinishIt() {
        // Order 4 is the single row of the tab opened with order_zt 4, and its two goods are
        // reviewed one after the other.
        MineMyOrderActivity screen = orders("4");
        click(row(rows(screen, 1), "4").findViewById(R.id.item_mine_order_tv_to_evaluate));
        OrrderPjSlectActivity goods = next(screen);
        ListView list = goods.findViewById(R.id.order_pj_select_list);
        // Each goods line goes through the same steps. Empty text is refused, then missing quality
        // stars are refused, then text plus both ratings is accepted and the line turns to 查看评价.
        for (int line = 0; line < 2; line++) {
            View item = child(list, 2, line);
            assertEquals("去评价", text(item, R.id.item_order_pj_select_tv_pj));
            click(item.findViewById(R.id.item_order_pj_select_tv_pj));
            PjCommentActivity review = next(goods);
            tap(review, R.id.pj_comment_sp_tv_fb);
            assertEquals("这一刻你想说什么...", ShadowToast.getTextOfLatestToast());
            type(review, R.id.pj_comment_sp_ed, "包装完好，味道不错");
            tap(review, R.id.pj_comment_sp_tv_fb);
            assertEquals("请选择商品质量星级", ShadowToast.getTextOfLatestToast());
            ((RatingBar) review.findViewById(R.id.pj_comment_sp_mat_rat_bar1)).setRating(5);
            ((RatingBar) review.findViewById(R.id.pj_comment_service_mat_rat_bar2)).setRating(4);
            tap(review, R.id.pj_comment_sp_tv_fb);
            waitUntil(review::isFinishing);
            assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
            // The loop index is copied into an effectively final local so the lambda below can use
            // it.
            int reviewed = line;
            waitUntil(() -> text(child(list, 2, reviewed), R.id.item_order_pj_select_tv_pj).equals("查看评价"));
        }
        // Once both goods are reviewed, the server sets the order's status to 8.
        assertEquals("8", order("4").get("status").getAsString());
        // After a review exists, the same button opens the user's own review, which shows the text
        // and the five quality stars given above.
        click(child(list, 2, 0).findViewById(R.id.item_order_pj_select_tv_pj));
        MineMyEvaluationActivity mine = next(goods);
        waitUntil(() -> text(mine, R.id.my_evaluation_tv_sp_content).equals("包装完好，味道不错"));
        assertEquals(5f, ((RatingBar) mine.findViewById(R.id.my_evaluation_mat_rating_bar1)).getRating(), 0);
    }

    @Test
    public void seeMyReviewOfAGoodsWithItsPictures() {
        // On the all-orders tab, order 5 is one of five rows and is already reviewed, so it offers
        // the see-review button and its goods list has one line.
        MineMyOrderActivity screen = orders(null);
        click(row(rows(screen, 5), "5").findViewById(R.id.item_mine_order_tv_see_evaluate));
        OrrderPjSlectActivity goods = next(screen);
        click(child(goods.findViewById(R.id.order_pj_select_list), 1, 0).findViewById(R.id.item_order_pj_select_tv_pj));
        MineMyEvaluationActivity mine = next(goods);
        waitUntil(() -> text(mine, R.id.my_evaluation_tv_sp_content).equals("手机很轻，续航够用一天"));
        assertEquals("青禾手机 Lite", text(mine, R.id.my_evaluation_tv_sp_title));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.my_evaluation_mat_rating_bar1)).getRating(), 0);
        // The pictures sit in nested groups, one per row. Tapping the second picture of the first
        // row opens the pager at picture 2 of 2.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.my_evaluation_multi_img)).getChildAt(0);
        click(firstRow.getChildAt(1));
        ImagePagerActivity pictures = next(mine);
        assertEquals("2/2", text(pictures, R.id.image_pager_tv_indicator));
    }
}
