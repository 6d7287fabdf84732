/*
 * Robolectric tests that drive the main activity's cart tab (index 3) against the mall server that
 * startApp returns in @Before, then check both the list's views and the server's stored cart rows.
 * Each test logs in, opens the cart through openCart, acts on rows through tapRow and on the
 * delete dialog through confirmDelete, and reads the server back with cart. The server must be
 * started before logIn runs. Any row tap or row read needs openCart's wait for the list to fill
 * first.
 */
package com.torvelio.huayuan.shopping_cart;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static com.torvelio.huayuan.home.StartJobsTest.opened;
import static com.torvelio.huayuan.home.StartJobsTest.shownTab;
import static com.torvelio.huayuan.home.StartJobsTest.tapTab;
import static com.torvelio.huayuan.home.StartJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.Screens;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.home.MainActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab lists the server's cart; select, change the quantity, delete, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * Set fresh for each test by startServer; cart() reads its "cart" table, so assertions check
     * what the app sent to the server, not only what the screen shows.
     */
    private MallServer server;

    @Before
    public void startServer() {
        server = startApp();
        // the cart asks for these on each showing; the person has allowed them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    @Test
    public void cartChangesQuantitiesAndChecksOutTheSelectedRows() {
        Screens.logIn("13800138000", "123456");
        // The cart(1, …) reads below take this account to be user 1 on the server.
        MainActivity main = openCart();
        ListView rows = main.findViewById(R.id.mListView);
        assertEquals(Arrays.asList("南果红富士苹果 5斤", "花园蓝牙耳机"), texts(rows, R.id.cart_item_name));
        assertEquals(Arrays.asList("39.90", "199.00"), texts(rows, R.id.cart_item_money));
        assertEquals(Arrays.asList("1", "2"), texts(rows, R.id.cart_item_number));

        // Row 0 goes from 1 to 2 and row 1 from 2 to 1; waitUntil is needed because each new
        // number shows only after the server answers.
        tapRow(rows, 0, R.id.cart_item_jia);
        waitUntil(() -> texts(rows, R.id.cart_item_number).equals(Arrays.asList("2", "2")));
        tapRow(rows, 1, R.id.cart_item_jian);
        waitUntil(() -> texts(rows, R.id.cart_item_number).equals(Arrays.asList("2", "1")));
        // The server's nums column, in its own row order, must match what the list shows.
        assertEquals(Arrays.asList("2", "1"), cart(1, "nums"));

        // Worked numbers: selecting row 0 alone gives 2 × 39.90 = 79.80, and the button counts
        // items, not rows, so it reads (2).
        tapRow(rows, 0, R.id.cart_item_checkbox);
        assertEquals("79.80", text(main, R.id.cast_totals));
        assertEquals("去结算(2)", text(main, R.id.cart_reckoning));
        Screens.tap(main, R.id.cart_checkbox);
        // Select-all adds row 1: 79.80 + 1 × 199.00 = 278.80, and 2 + 1 = 3 items.
        assertEquals("278.80", text(main, R.id.cast_totals));
        assertEquals("去结算(3)", text(main, R.id.cart_reckoning));
        Screens.tap(main, R.id.cart_reckoning);
        Intent checkout = opened(main);
        assertEquals("com.torvelio.huayuan.order.ShoopingCartSureOrderFillYouAddressActivity", checkout.getComponent().getClassName());
        // The selected rows' cart ids, joined by a comma in list order; id 1 is the apple row that
        // stays in the server after the delete test.
        assertEquals("1,801", checkout.getStringExtra("shop_id"));
    }

    @Test
    public void deleteTheSelectedRowsUntilTheCartIsEmpty() {
        Screens.logIn("13800138000", "123456");
        MainActivity main = openCart();
        ListView rows = main.findViewById(R.id.mListView);
        // Only the second row, the earphones, is selected, so the delete must leave just the apple
        // row.
        tapRow(rows, 1, R.id.cart_item_checkbox);
        Screens.tap(main, R.id.tv_right);
        confirmDelete("确定删除选中商品？");
        waitForToast("删除成功");
        waitUntil(() -> rows.getCount() == 1);
        assertEquals(Arrays.asList("南果红富士苹果 5斤"), texts(rows, R.id.cart_item_name));
        assertEquals(Arrays.asList("1"), cart(1, "id"));

        // After the first delete, select-all picks the one row left, so this second delete empties
        // the cart.
        Screens.tap(main, R.id.cart_checkbox);
        Screens.tap(main, R.id.tv_right);
        confirmDelete("确定删除选中商品？");
        // An empty cart swaps the list for the empty view and hides both the bottom bar and the
        // edit button.
        waitUntil(() -> main.findViewById(R.id.shoppingcart_gwc_null_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.buy_bootom).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_right).getVisibility());
        assertEquals(Collections.emptyList(), cart(1, "id"));

        // The empty view's link must take the user back to tab 0.
        Screens.tap(main, R.id.shopingcart_tv_qgg);
        assertEquals(0, shownTab(main));
    }

    @Test
    public void cartRefusesAnEmptySelectionAndMoreThanTheStock() {
        // This account's one row already holds 6, the amount the test treats as the stock limit.
        Screens.logIn("13900139000", "123456");
        MainActivity main = openCart();
        ListView rows = main.findViewById(R.id.mListView);
        Screens.tap(main, R.id.cart_reckoning);
        assertEquals("你还没有选中商品", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion can only pass on a toast from the delete button, not the
        // one left by checkout.
        ShadowToast.reset();
        Screens.tap(main, R.id.tv_right);
        assertEquals("你还没有选中商品", ShadowToast.getTextOfLatestToast());

        tapRow(rows, 0, R.id.cart_item_jia);
        waitForToast("库存不足");
        // The refused increment must leave the row at 6, both on screen and on the server.
        assertEquals(Arrays.asList("6"), texts(rows, R.id.cart_item_number));
        assertEquals(Arrays.asList("6"), cart(2, "nums"));
    }

    @Test
    public void cartTabSendsALoggedOutUserToLogIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tapTab(main, 3);
        assertEquals(LoginActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals(4, shownTab(main));
    }

    private static MainActivity openCart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tapTab(main, 3);
        ListView rows = main.findViewById(R.id.mListView);
        // The rows arrive from the server after the tab shows; tapRow uses getChildAt, which only
        // sees rows that have views.
        waitUntil(() -> rows.getChildCount() > 0);
        return main;
    }

    private static void tapRow(ListView rows, int position, int id) {
        // Lets main-thread work due within the next second run first. The position is a child
        // index of the views on screen, not an adapter position. The idle() after the click runs
        // whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rows.getChildAt(position).findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmDelete(String question) {
        // Reads the dialog most recently shown. Checking its title makes sure the click goes to
        // the delete confirmation and not to another dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.collection_dialog_title)).getText().toString());
        assertTrue(dialog.findViewById(R.id.collection_dialog_commit).performClick());
    }

    /** One column of this user's rows in the server's cart. */
    private List<String> cart(int userId, String key) {
        List<String> out = new ArrayList<>();
        // Rows come back in server order. user_id is compared as a string, so both a numeric and a
        // string JSON value match. A user with no rows gives an empty list, which the delete test
        // relies on.
        for (JsonElement e : server.rows("cart")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(String.valueOf(userId))) {
                out.add(e.getAsJsonObject().get(key).getAsString());
            }
        }
        return out;
    }
}
