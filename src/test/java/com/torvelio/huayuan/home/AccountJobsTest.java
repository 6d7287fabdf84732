/*
 * Drives the account screens through their views against MallServer. Each test starts from
 * startApp's reset server and fresh event bus, registers itself on that bus, and records every
 * LoginEventBean status. Codes sent by SMS are read back with server.smsCode. Success is judged by
 * the screen finishing, the toast shown, the stored login and the recorded events.
 */
package com.torvelio.huayuan.home;

import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvelio.base.utils.SpUtil;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.widgets.Contents;

import de.greenrobot.event.EventBus;
import mallserver.MallServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, bind a phone after a third-party login, register, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private MallServer server;
    /**
     * Login statuses, in the order the main thread delivered them. The login tests expect exactly
     * LOG_IN then LOGIN_SUCCESS.
     */
    private final List<Byte> events = new ArrayList<>();

    @Before
    public void startServer() {
        server = startApp();
        // Registered after startApp, which replaces the default bus. Registering earlier would
        // subscribe to the old instance and miss this test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * This EventBus finds subscribers by the onEventMainThread name and runs them on the main
     * thread, so events arrive only as the main looper idles.
     */
    public void onEventMainThread(LoginEventBean event) {
        events.add(event.getLoginStatus());
    }

    /**
     * Does not wait for the result, so a caller can check a refusal as well as a success.
     */
    private LoginActivity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_pwd, password);
        tap(login, R.id.login_tv_login);
        return login;
    }

    @Test
    public void logInStoresTheUserAndTellsTheOtherScreens() {
        LoginActivity login = logIn("13800138000", "123456");
        waitUntil(login::isFinishing);
        UserLoginBiz user = UserLoginBiz.getInstance(App.getContext());
        assertTrue(user.detectUserLoginStatus());
        // 小花 is the nickname the reset server holds for this account.
        assertEquals("小花", user.readUserInfo().getNickname());
        assertNotEquals("", SpUtil.init(App.getContext()).readString(Contents.LOGIN_ID, ""));
        // Checks the exact order and count: a second LOGIN_SUCCESS or a missing LOG_IN fails the
        // test.
        assertEquals(Arrays.asList(LoginEventBean.LOG_IN, LoginEventBean.LOGIN_SUCCESS), events);
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = logIn("", "123456");
        // Read at once with no wait, so the empty-field checks must show their toast before any
        // request goes out.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phone, "13800138000");
        type(login, R.id.login_et_pwd, "");
        tap(login, R.id.login_tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_pwd, "654321");
        tap(login, R.id.login_tv_login);
        // Only the wrong password reaches the server, so this toast comes after a reply and has to
        // be waited for.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus());
    }

    @Test
    public void qqAndWeChatLogInStopAtTheMissingApps() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.login_img_qq);
        assertEquals("用户未安装QQ", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.login_img_weixin);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        // The last dialog the screen opened must not still be showing after both refusals.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerInTwoStepsThenLogIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.login_tv_zc);
        // Robolectric only records the start, so each next step is built from its intent by hand.
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity step1 = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        type(step1, R.id.register_et_phone, "13911112222");
        tap(step1, R.id.register_tv_hqyzm);
        // The code exists only once the send request has reached the server.
        waitUntil(() -> server.smsCode("13911112222") != null);
        type(step1, R.id.register_et_yzm, server.smsCode("13911112222"));
        tap(step1, R.id.register_tv_next);
        next = shadowOf(step1).getNextStartedActivity();
        // Moving on to step two shows that the code was accepted.
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        Activity step2 = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
        type(step2, R.id.register2_ed_mima, "abc123");
        type(step2, R.id.register2_et_mima2, "abc124");
        tap(step2, R.id.register2_tv_zhuce);
        waitForToast("两次输入的密码不一致");
        type(step2, R.id.register2_et_mima2, "abc123");
        tap(step2, R.id.register2_tv_zhuce);
        waitUntil(step2::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account logs in with the password chosen in step two.
        waitUntil(logIn("13911112222", "abc123")::isFinishing);
    }

    @Test
    public void registerShowsTheUserAgreement() {
        Activity step1 = Robolectric.setupActivity(RegisterActivity.class);
        tap(step1, R.id.register_tv_xieyi);
        // Waits with peek, which leaves the intent queued, because the start may come only after
        // the main looper idles.
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent page = shadowOf(step1).getNextStartedActivity();
        // Compared as a class name string, so the web screen's class is not referenced here.
        assertEquals("com.torvelio.huayuan.widgets.webview.HetmlActivity", page.getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPassword() {
        Activity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(forget, R.id.wjmm_ed_phone, "13800138000");
        tap(forget, R.id.wjmm_tv_hqyzm);
        waitUntil(() -> server.smsCode("13800138000") != null);
        type(forget, R.id.wjmm_ed_yzm, server.smsCode("13800138000"));
        type(forget, R.id.wjmm_ed_mm, "newpass");
        type(forget, R.id.wjmm_ed_qrmm, "newpass");
        tap(forget, R.id.wjmm_tv_qd);
        waitUntil(forget::isFinishing);
        assertEquals("找回成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The old password must now be refused. This login is waited on only through its toast.
        logIn("13800138000", "123456");
        waitForToast("手机号或密码错误");
        waitUntil(logIn("13800138000", "newpass")::isFinishing);
    }

    @Test
    public void resetRefusesAWrongCode() {
        Activity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(forget, R.id.wjmm_ed_phone, "13800138000");
        // No code was requested for this number, so the server has none for this one to match.
        type(forget, R.id.wjmm_ed_yzm, "000000");
        type(forget, R.id.wjmm_ed_mm, "newpass");
        type(forget, R.id.wjmm_ed_qrmm, "newpass");
        tap(forget, R.id.wjmm_tv_qd);
        // Any toast counts as the refusal; the screen must then still be open.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(forget.isFinishing());
    }

    @Test
    public void bindAPhoneAfterAQqLogin() {
        Bundle fromLogin = new Bundle();
        // Extras for a QQ login: its OPENID, avatar, nickname and the QqLogin flag set to
        // qq_login.
        fromLogin.putString("OPENID", "qq-openid-1");
        fromLogin.putString("avatar", "http://qq.example/a.png");
        fromLogin.putString("nickname", "QQ用户");
        fromLogin.putString("QqLogin", "qq_login");
        Activity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class,
                new Intent(App.getContext(), BindPhoneNumberActivity.class).putExtras(fromLogin)).setup().get();
        type(bind, R.id.bind_phone_number_et_sjh, "13700001111");
        tap(bind, R.id.bind_phone_number_tv_hqyzm);
        waitUntil(() -> server.smsCode("13700001111") != null);
        type(bind, R.id.bind_phone_number_et_yzm, server.smsCode("13700001111"));
        tap(bind, R.id.bind_phone_number_tv_qr);
        waitUntil(bind::isFinishing);
        assertTrue(UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus());
        // Binding ends in the same two events, in the same order, as a password login.
        assertEquals(Arrays.asList(LoginEventBean.LOG_IN, LoginEventBean.LOGIN_SUCCESS), events);
    }
}
