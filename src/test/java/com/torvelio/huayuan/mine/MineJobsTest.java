/*
 * Tests the Mine tab of MainActivity: the numbers a logged-in user sees, where each row leads when
 * logged in or out, logging out from settings, and the customer service popup with its call and
 * online chat. openMine grants the permissions the tab asks for, starts MainActivity and switches
 * to the tab. The ROWS table drives both row tests. Screens started by a tap are read back with
 * opened from StartJobsTest.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.waitUntil;
import static com.torvelio.huayuan.home.StartJobsTest.opened;
import static com.torvelio.huayuan.home.StartJobsTest.tapTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.Screens;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.home.MainActivity;

import mallserver.MallServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab with the user's numbers and its rows; customer service and its online chat. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /** The Mine tab's rows: the screen each opens, and the order tab it asks for (order_zt). */
    private static final Object[][] ROWS = {
            {R.id.mine_heard_img, "mine.MineInforMationActivity", null},
            {R.id.mine_lr_setting, "mine.MineSettingActivity", null},
            {R.id.mine_ll_yuer, "mine.MineBalanceActivity", null},
            {R.id.mine_ll_integral, "mine.integralshop.IntegralShopActivity", null},
            {R.id.mine_ll_yhq, "mine.CouPonsActivity", null},
            {R.id.mine_myorder, "mine.MineMyOrderActivity", null},
            {R.id.mine_ll_order_dfk, "mine.MineMyOrderActivity", "1"},
            {R.id.mine_ll_order_dfh, "mine.MineMyOrderActivity", "2"},
            {R.id.mine_ll_order_dsh, "mine.MineMyOrderActivity", "3"},
            {R.id.mine_ll_order_dpj, "mine.MineMyOrderActivity", "4"},
            {R.id.mine_ll_order_tksh, "order.AfterSaleActivity", null},
            {R.id.mine_ll_hsdd, "order.RecoveryOrderActivity", null},
            {R.id.mine_ll_wxdd, "order.MaintenanceOrderActivity", null},
            {R.id.mine_ll_mycollect, "mine.MineMyCollectionActivity", null},
            {R.id.mine_ll_lljl, "mine.CookiesActivity", null},
            {R.id.mine_ll_shdz, "mine.MineManageAddressActivity", null},
            {R.id.mine_ll_tjyj, "mine.RecommendedPriceActivity", null},
            {R.id.mine_ll_yjfk, "mine.MineFeedbackActivity", null},
    };

    @Before
    public void startServer() {
        // Tests that need a user log in themselves, and the logged-out test relies on no one being
        // logged in after this.
        startApp();
    }

    @Test
    public void mineTabShowsTheUsersNumbersAndOpensEachRow() {
        MainActivity main = openMine();
        Screens.tap(main, R.id.mine_tv_loginregister);
        Screens.logIn(Screens.next(main), "13800138000", "123456");
        // The balance of 500.00 appearing shows the tab has loaded the user's data after the login
        // screen returns.
        waitUntil(() -> "500.00".equals(text(main, R.id.mine_tv_money)));
        assertEquals("小花", text(main, R.id.mine_tv_header_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_header_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv_loginregister).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_sign_in).getVisibility());
        assertEquals("200", text(main, R.id.mine_tv_integral));
        assertEquals("1", text(main, R.id.mine_coupons_tv_sl));
        // Each of the five order counters shows 1 for this user; the log-out test sees the first
        // of them hidden again.
        for (int id : new int[]{R.id.mine_tv_dfk_order_sl, R.id.mine_tv_dfh_order_sl, R.id.mine_tv_dsh_order_sl, R.id.mine_tv_dpj_order_sl, R.id.mine_tv_sqsh_order_sl}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
            assertEquals("1", text(main, id));
        }

        // Rows are tapped in table order. The expected class name is the package plus the row's
        // suffix, and order_zt must equal the third column, which is null where the screen gets no
        // extra.
        for (Object[] row : ROWS) {
            Screens.tap(main, (Integer) row[0]);
            Intent next = opened(main);
            assertEquals("com.torvelio.huayuan." + row[1], next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("order_zt"));
            // The recommendation screen also gets its title through
            // RecommendedPriceActivity.INVITE_TITLE.
            if (row[1].equals("mine.RecommendedPriceActivity")) {
                assertEquals("推荐有奖", next.getStringExtra(RecommendedPriceActivity.INVITE_TITLE));
            }
        }
        // The sign-in button is not in ROWS because it is hidden while logged out.
        Screens.tap(main, R.id.tv_sign_in);
        assertEquals("com.torvelio.huayuan.mine.signIn.SignInHomeActivity", opened(main).getComponent().getClassName());
    }

    @Test
    public void mineRowsSendALoggedOutUserToLogIn() {
        MainActivity main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_loginregister).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_sign_in).getVisibility());
        // While logged out, every row of ROWS opens the login screen instead of its own.
        for (Object[] row : ROWS) {
            Screens.tap(main, (Integer) row[0]);
            assertEquals(LoginActivity.class.getName(), opened(main).getComponent().getClassName());
        }
        // The customer service row also asks for a login first.
        Screens.tap(main, R.id.mine_ll_phone);
        assertEquals(LoginActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void logOutInTheSettingsShowsTheMineTabLoggedOut() {
        Screens.logIn("13800138000", "123456");
        MainActivity main = openMine();
        waitUntil(() -> "500.00".equals(text(main, R.id.mine_tv_money)));
        Screens.tap(main, R.id.mine_lr_setting);
        MineSettingActivity settings = Screens.next(main);
        Screens.tap(settings, R.id.mine_setting_tcdl);
        // The confirm dialog's commit button logs out and closes the settings at once. The Mine
        // tab behind it then shows 0.00 and the login button again.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.collection_dialog_commit).performClick());
        assertTrue(settings.isFinishing());
        waitUntil(() -> "0.00".equals(text(main, R.id.mine_tv_money)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_loginregister).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_sign_in).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv_dfk_order_sl).getVisibility());
    }

    @Test
    public void customerServiceCallsTheServersNumberOnceCallsAreAllowed() {
        Screens.logIn("13800138000", "123456");
        MainActivity main = openMine();
        waitUntil(() -> "500.00".equals(text(main, R.id.mine_tv_money)));
        PopupWindow popup = showCustomerService(main);
        TextView number = popup.getContentView().findViewById(R.id.tv_call_phone);
        assertEquals("400-800-1234", number.getText().toString());
        tapIn(popup, R.id.tv_call_phone);
        assertTrue(popup.isShowing());
        // Without CALL_PHONE, the first tap keeps the popup open and starts the permission
        // request, whose intent names the permission in the standard extra.
        assertArrayEquals(new String[]{"android.permission.CALL_PHONE"}, opened(main).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));

        // Once the permission is granted, the same tap starts ACTION_CALL on the number shown and
        // closes the popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        tapIn(popup, R.id.tv_call_phone);
        Intent call = opened(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        assertFalse(popup.isShowing());

        // The popup is shown again because the call closed it.
        popup = showCustomerService(main);
        assertEquals("在线客服", ((TextView) popup.getContentView().findViewById(R.id.tv_call_huanxin)).getText().toString());
        tapIn(popup, R.id.tv_call_huanxin);
        assertFalse(popup.isShowing());
        assertEquals(ChatActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    /** The app on its Mine tab. */
    public static MainActivity openMine() {
        // the Mine tab asks for these each time it shows; the person has allowed them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Index 4 of tapTab selects the Mine tab.
        tapTab(main, 4);
        return main;
    }

    private static PopupWindow showCustomerService(MainActivity main) {
        // Opens the popup through the customer service row and checks it is on screen before
        // returning it.
        Screens.tap(main, R.id.mine_ll_phone);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void tapIn(PopupWindow popup, int id) {
        // Idles a second first, as OrderJobsTest.click does. The assert then checks that the view
        // had a click listener and that it ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.getContentView().findViewById(id).performClick());
    }
}
