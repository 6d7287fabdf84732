/*
 * Robolectric tests cover the welcome screen and its permission dialog, back-key handling on the
 * main screen, and the home, category and discover tabs. Every test starts from startApp and
 * checks which screen each tap starts by the class name and extras of the started intent. Helpers
 * at the end switch and read tabs, read the texts of attached cells and fetch started intents; the
 * public ones are static so other tests can use them. Some screens are named by string because
 * their classes are compared only by name.
 */
package com.torvelio.huayuan.home;

import static com.torvelio.huayuan.Screens.tapItem;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.Screens;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The welcome page, the main tabs, and the home, category and discover tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * This is compared with the class name of intents started from the home and discover grids.
     */
    private static final String DETAILS = "com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity";

    @Before
    public void startServer() {
        startApp();
    }

    @Test
    public void welcomeAsksForThePermissionsThenOpensTheFiveTabs() {
        // setup runs the welcome screen through create, start and resume, which is when the
        // permission dialog read next appears.
        ActivityController<WelcomePageActivity> welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲爱的用户", shadowOf(ask).getTitle());
        // Accepting leads to a system permission request, which allowWhatWasAsked answers with
        // every permission granted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        allowWhatWasAsked(welcome.get());
        assertEquals("权限申请完成", ShadowToast.getTextOfLatestToast());
        // Once permissions are granted, a pause and resume plus two seconds of main-looper time
        // let the welcome screen finish and start the main screen.
        welcome.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.get().isFinishing());

        MainActivity main = Screens.next(welcome.get());
        ViewGroup tabs = main.findViewById(R.id.main_bottomtab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab is a group whose child at index 1 is its label.
            names.add(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "分类", "发现", "购物车", "我的"), names);
        assertEquals(0, shownTab(main));
    }

    @Test
    public void welcomeStaysWhileThePermissionsAreRefused() {
        ActivityController<WelcomePageActivity> welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup();
        // After a refusal a toast appears, no screen is started even after three seconds, and a
        // later resume shows the dialog again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户关闭权限申请", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
        welcome.pause().resume();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backGoesToTheHomeTabThenAsksTwiceBeforeLeaving() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The test starts on tab 2 so the first back press can be seen switching to the home tab
        // instead of leaving.
        tapTab(main, 2);
        assertEquals(2, shownTab(main));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, shownTab(main));
        assertFalse(main.isFinishing());
        // On the home tab the next press only shows the exit toast, and the third, sent with no
        // looper time in between, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_str), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsTheServersPageAndOpensEachScreen() {
        // Being logged in lets the entries that need an account open their own screens instead of
        // the login screen.
        Screens.logIn("13800138000", "123456");
        MainActivity main = openHome();
        // The banner pager is the first child of the top container.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.top_vp)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        AdapterView<?> nav = main.findViewById(R.id.homepage_grideview_top);
        assertEquals(Arrays.asList("全部分类", "高价回收", "上门维修", "积分商城", "超值优惠券"), texts(nav, R.id.item_hometop_tv));
        AdapterView<?> flashSale = main.findViewById(R.id.homepage_hor_grids);
        assertEquals(Arrays.asList("¥149.00", "¥69.00"), texts(flashSale, R.id.aaaaaa_tv_price));
        AdapterView<?> guess = main.findViewById(R.id.homepage_grideview_bottom);
        assertEquals(8, guess.getCount());

        // Entry 0 switches the main pager to tab 1 without starting a screen. The other entries
        // each start one, read through opened, which takes the intent so that each check sees only
        // the screen from the tap before it.
        tapItem(nav, 0);
        assertEquals(1, shownTab(main));
        tapItem(nav, 1);
        assertEquals("com.torvelio.huayuan.recycling.HighPriceRecoveryActivity", opened(main).getComponent().getClassName());
        tapItem(nav, 2);
        assertEquals(HomeApplianceRepairActivity.class.getName(), opened(main).getComponent().getClassName());
        tapItem(nav, 3);
        assertEquals("com.torvelio.huayuan.mine.integralshop.IntegralShopActivity", opened(main).getComponent().getClassName());
        tapItem(nav, 4);
        assertEquals(HomePageCouponsActivity.class.getName(), opened(main).getComponent().getClassName());
        tap(main, R.id.homepage_img_big_zp);
        assertEquals("com.torvelio.huayuan.widgets.webview.LuckyDrawHtmlActivity", opened(main).getComponent().getClassName());
        tapItem(flashSale, 1);
        assertEquals(FlashSaleActivity.class.getName(), opened(main).getComponent().getClassName());
        tap(main, R.id.item_home5_img_jrtj_img);
        assertEquals(TodaySpecialActivity.class.getName(), opened(main).getComponent().getClassName());
        tap(main, R.id.item_home5_xptj_img);
        assertEquals(HomeRxQdActivity.class.getName(), opened(main).getComponent().getClassName());
        tap(main, R.id.item_home5_img_djxp);
        assertEquals(HomeXpTjActivity.class.getName(), opened(main).getComponent().getClassName());
        // The title of grid item 2 is checked first, so the id passed to the details screen is
        // known to belong to that product.
        assertEquals("花园蓝牙耳机", texts(guess, R.id.item_homepage_youlike_tv_title).get(2));
        tapItem(guess, 2);
        Intent details = opened(main);
        assertEquals(DETAILS, details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("homepage_cnxh_id"));
    }

    @Test
    public void homeTabSendsALoggedOutUserToLogIn() {
        // No logIn is called here, so entries 1 to 4 and the big image all start the login screen.
        // Entry 0 is left out because it only switches the tab.
        MainActivity main = openHome();
        AdapterView<?> nav = main.findViewById(R.id.homepage_grideview_top);
        for (int i = 1; i <= 4; i++) {
            tapItem(nav, i);
            assertEquals(LoginActivity.class.getName(), opened(main).getComponent().getClassName());
        }
        tap(main, R.id.homepage_img_big_zp);
        assertEquals(LoginActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void categoryTabListsTheCategoriesAndOpensAProductList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tapTab(main, 1);
        ListView menu = main.findViewById(R.id.classification_menu_list);
        ListView rows = main.findViewById(R.id.classification_home_list);
        // The wait covers both all three categories and a second attached row, because row 1 is
        // fetched by child index next.
        waitUntil(() -> menu.getCount() == 3 && rows.getChildCount() > 1);
        assertEquals(Arrays.asList("手机数码", "家用电器", "食品生鲜"), texts(menu, R.id.item_classification_menu_tv));
        View appliances = rows.getChildAt(1);
        assertEquals("家用电器", ((TextView) appliances.findViewById(R.id.blank)).getText().toString());
        AdapterView<?> children = appliances.findViewById(R.id.gridView);
        assertEquals(Arrays.asList("冰箱", "洗衣机"), texts(children, R.id.item_home_item_tv));

        tapItem(children, 1);
        Intent list = opened(main);
        assertEquals("com.torvelio.huayuan.classification.ClassficationActivity", list.getComponent().getClassName());
        // The tapped child's id and the biaoshi value reach the product-list screen as string
        // extras.
        assertEquals("22", list.getStringExtra("id"));
        assertEquals("2", list.getStringExtra("biaoshi"));
    }

    @Test
    public void discoverTabListsTheNewProductsAndOpensTheirDetails() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tapTab(main, 2);
        AdapterView<?> grid = main.findViewById(R.id.rxqd_grideview);
        waitUntil(() -> grid.getCount() == 4);
        List<String> titles = texts(grid, R.id.item_homepage_youlike_tv_title);
        assertEquals("花园头戴式耳机", titles.get(0));
        assertEquals("青禾滚筒洗衣机 10公斤", titles.get(1));
        tapItem(grid, 0);
        Intent details = opened(main);
        assertEquals(DETAILS, details.getComponent().getClassName());
        assertEquals("8", details.getStringExtra("homepage_cnxh_id"));
    }

    /** Answers the system's permission request of this screen: every permission allowed. */
    private static void allowWhatWasAsked(Activity screen) {
        // Idling first lets the request caused by the dialog click be made.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as an activity started for result, with the
        // requested names in its intent. If nothing was asked this is null and the next line
        // throws.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Permissions are granted on the application before the result is delivered, so code
        // handling the result sees them as granted. The results array is all zeros, which is
        // PERMISSION_GRANTED for each name.
        shadowOf(screen.getApplication()).grantPermissions(names);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity openHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The home page has loaded once its bottom grid exists.
        waitUntil(() -> main.findViewById(R.id.homepage_grideview_bottom) != null);
        return main;
    }

    public static void tapTab(MainActivity main, int index) {
        // Pending looper work runs first so the tab strip is ready, and a true result from
        // performClick means a click listener handled the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.main_bottomtab)).getChildAt(index).performClick());
    }

    /** The tab shown by the pager, checked against the tab strip's highlighted label. */
    public static int shownTab(MainActivity main) {
        int shown = ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem();
        ViewGroup tabs = main.findViewById(R.id.main_bottomtab);
        // Every label is checked, and only the shown tab's label may carry the highlight colour,
        // so the pager and the strip cannot drift apart unnoticed.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            int colour = ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getCurrentTextColor();
            assertEquals(i == shown, colour == main.getResources().getColor(R.color.blue_ligtk_color));
        }
        return shown;
    }

    private static void tap(Activity a, int id) {
        // A second of looper time passes before each tap, and the assertion fails if no click
        // listener is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.findViewById(id).performClick());
    }

    /** Taps a cell of a grid or list; a second of idle time first, for the screens' double-tap guard. */

    public static List<String> texts(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, in on-screen order, rather than every adapter item.
        // Each child must hold a TextView with this id, or the lookup or cast fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The screen started last, from the activity or the application. */
    public static Intent opened(Activity from) {
        // getNextStartedActivity removes the intent it returns. Screens started through the
        // application context are recorded on the application instead, so that queue is tried
        // second.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen was started", intent);
        return intent;
    }
}
