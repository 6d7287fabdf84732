/*
 * Exercises the sign-in page's point rewards against a MallServer started before each test, with
 * 13800138000 logged in. The tests check the page's labels, the reward dialog and the stored user
 * row. Pages open through open, which records each controller in pages so closePages can tear down
 * those not yet destroyed. Several tests open a second page to show that state came from the
 * server, not from the first page. The worked numbers start at 200 pay points: the sign-in and the
 * reminder each add 5, a share 10 and the new-user reward 50.
 */
package com.torvelio.huayuan.mine.signIn;

import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.RecommendedPriceActivity;
import com.torvelio.huayuan.util.OkHttpUtil;

import com.google.gson.JsonObject;
import mallserver.MallServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Daily sign-in and invite friends, from the sign-in page that Mine opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Handle from startApp; demo and remind read the stored user row through it.
     */
    private MallServer server;
    /** Sign-in pages opened here, closed after each test. */
    private final List<ActivityController<SignInHomeActivity>> pages = new ArrayList<>();

    @Before
    public void startServer() {
        server = startApp();
        logIn("13800138000", "123456");
    }

    @After
    public void closePages() {
        for (ActivityController<SignInHomeActivity> page : pages) {
            // Only pages still alive are driven through pause, stop and destroy.
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    @Test
    public void signInAddsTheDaysPointsAndMarksTheDay() {
        SignInHomeActivity page = open().get();
        // stale loads before the sign-in and still offers it, so tapping it later sends a second
        // sign-in for the same day.
        SignInHomeActivity stale = open().get();
        tap(page, R.id.ll_no_sign);
        waitUntil(() -> text(page, R.id.tv_account_score).equals("205"));
        // The reward dialog gives the points on two lines.
        assertEquals("恭喜您成功获得\n5积分", text(ShadowDialog.getLatestDialog(), R.id.tv_score));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sign).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_sign).getVisibility());
        assertEquals("1天", text(page, R.id.tv_continuous_sign));
        assertEquals("5", text(page, R.id.tv_today_score));
        assertEquals("205", demo().get("pay_points").getAsString());
        // One sign-in gives one sign_ins row, a 1天 streak and 5 points today.
        assertEquals(1, server.rows("sign_ins").size());

        tap(stale, R.id.ll_no_sign);
        waitForToast("今天已经签到过了");
        // The refused second sign-in leaves the points at 205.
        assertEquals("205", demo().get("pay_points").getAsString());
    }

    @Test
    public void theReminderSwitchIsStoredAndEarnsItsPointsOnce() {
        ActivityController<SignInHomeActivity> first = open();
        Switch remind = (Switch) first.get().findViewById(R.id.switch_remind);
        assertFalse(remind.isChecked());
        // Turning the reminder on earns 5 points, from 200 to 205.
        remind.performClick();
        waitUntil(() -> text(first.get(), R.id.tv_account_score).equals("205"));
        assertEquals("恭喜您成功获得\n5积分", text(ShadowDialog.getLatestDialog(), R.id.tv_score));
        first.pause();
        // The stored flag is read after pause and is expected to be 1 by then.
        assertEquals("1", remind());

        ActivityController<SignInHomeActivity> second = open();
        Switch again = (Switch) second.get().findViewById(R.id.switch_remind);
        // A fresh page reads the stored flag, so the switch starts on.
        assertTrue(again.isChecked());
        again.performClick();
        assertFalse(again.isChecked());
        second.pause();
        // Turning it off stores 0 but neither takes back nor adds points, so the total stays 205.
        waitUntil(() -> remind().equals("0"));
        assertEquals("205", demo().get("pay_points").getAsString());
    }

    @Test
    public void theNewUserRewardIsGivenOnce() {
        SignInHomeActivity page = open().get();
        assertEquals("领取", text(page, R.id.btn_reward));
        tap(page, R.id.btn_reward);
        waitUntil(() -> text(page, R.id.btn_reward).equals("已领取"));
        assertEquals("恭喜您成功获得\n50积分", text(ShadowDialog.getLatestDialog(), R.id.tv_score));
        // The 50-point reward takes 200 to 250.
        assertEquals("250", text(page, R.id.tv_account_score));
        // A newly opened page shows 已领取, so the claim is kept on the server.
        assertEquals("已领取", text(open().get(), R.id.btn_reward));
        assertEquals("250", demo().get("pay_points").getAsString());
    }

    @Test
    public void aShareReportedByTheGoodsPageIsClaimedByTheOpenSignInPage() {
        SignInHomeActivity page = open().get();
        assertEquals("去分享", text(page, R.id.btn_share));
        // What the goods page's QQ share reports when QQ says the share is done.
        OkHttpUtil.getInstance().shareSuccess();
        // The page already open picks up the reported share, shows 已完成 and pays 10 points, from
        // 200 to 210.
        waitUntil(() -> text(page, R.id.btn_share).equals("已完成"));
        assertEquals("恭喜您成功获得\n10积分", text(ShadowDialog.getLatestDialog(), R.id.tv_score));
        assertEquals("210", demo().get("pay_points").getAsString());
    }

    @Test
    public void inviteFriendsOpensTheServersInvitePageAndSharesEndAtTheMissingApps() {
        SignInHomeActivity page = open().get();
        tap(page, R.id.btn_invite);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String link = intent.getStringExtra(RecommendedPriceActivity.INVITE_URL);
        // The link starts with the huayuan.host system property and ends with the user's phone as
        // tj_code.
        assertTrue(link, link.startsWith(System.getProperty("huayuan.host")) && link.endsWith("tj_code=13800138000"));
        // The same link is cached under recommend_url.
        assertEquals(link, CacheDiskUtils.getInstance().getString("recommend_url"));
        RecommendedPriceActivity invite = Robolectric.buildActivity(RecommendedPriceActivity.class, intent).setup().get();
        assertEquals("邀请好友", text(invite, R.id.tv_title));
        ShadowWebView web = shadowOf((android.webkit.WebView) invite.findViewById(R.id.webview));
        // The invite page loads exactly that link in its WebView.
        assertEquals(link, web.getLastLoadedUrl());

        // For each of the first two share targets, the page asks to share, the sheet opens, the
        // target is picked and the sheet closes.
        for (int app = 0; app < 2; app++) {
            pageAsksToShare(web, "{\"url\":\"" + link + "\",\"title\":\"邀请好友\",\"desc\":\"注册得积分\"}");
            android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(sheet.isShowing());
            AdapterView<?> grid = (AdapterView<?>) sheet.getContentView().findViewById(R.id.dialog_share_grid);
            // Lets due main-looper work run before the pick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The row view is built fresh from the adapter; both the position and the id passed
            // are the index.
            grid.performItemClick(grid.getAdapter().getView(app, null, grid), app, app);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
        }
        // Neither pick started an activity and the invite page stays open.
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertFalse(invite.isFinishing());
    }

    /** The invite page's script calls the bridge's submitFromWeb handler, as its share button does. */
    private static void pageAsksToShare(ShadowWebView web, String data) {
        // The bridge is found under its JavaScript name, and its send method is called through
        // reflection with the handler name, data and an empty third argument.
        Object bridge = web.getJavascriptInterface("JsBridgeNative");
        try {
            java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
            send.setAccessible(true);
            send.invoke(bridge, "submitFromWeb", data, "");
        } catch (ReflectiveOperationException e) {
            // A missing or failing send method fails the test.
            throw new AssertionError(e);
        }
        // Runs the work that send posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the sign-in page as Mine does and waits for the server's page data. */
    private ActivityController<SignInHomeActivity> open() {
        ActivityController<SignInHomeActivity> page = Robolectric.buildActivity(SignInHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInHomeActivity.class)).setup();
        pages.add(page);
        // tv_continuous_sign stays empty until the page data arrives.
        waitUntil(() -> !text(page.get(), R.id.tv_continuous_sign).isEmpty());
        return page;
    }

    private JsonObject demo() {
        return server.rows("users").get(0).getAsJsonObject();
    }

    private String remind() {
        // sign_remind sits in the user row's userinfo object, as the string 1 or 0.
        return demo().getAsJsonObject("userinfo").get("sign_remind").getAsString();
    }

    /**
     * A local text reader, as this file does not import Screens.text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the reward dialog's views.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
