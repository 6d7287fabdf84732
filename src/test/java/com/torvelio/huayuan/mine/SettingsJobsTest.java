/*
 * Drives the app's settings, password, profile and feedback screens end to end under Robolectric,
 * against a MallServer started fresh before each test. Each test then checks both what the screens
 * show and the rows the server stored. A test logs in a seeded account and opens a screen directly
 * or through the settings, payManagement or retrieve helpers. It types and taps through the
 * Screens helpers and waits on server answers with waitUntil or waitForToast. Login-state posts on
 * the default EventBus are collected in events while the test instance is registered, between
 * startServer and stop.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.nextFromApp;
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
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.AmendPayPassWordActivity;
import com.torvelio.huayuan.home.BackPassWordPassWordActivity;
import com.torvelio.huayuan.home.BindPhoneNumberActivity;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.home.SettingLoginPassWordActivity;
import com.torvelio.huayuan.home.SettingNewPassWordActivity;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;

import de.greenrobot.event.EventBus;
import mallserver.MallServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the login and pay passwords, the profile, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Assigned in startServer before each test; the helpers read its users and feedback tables and
     * the SMS codes it issued.
     */
    private MallServer server;
    /**
     * Holds the login status of each LoginEventBean posted while this instance is registered; the
     * logout test expects LOG_OUT among them.
     */
    private final List<Byte> events = new ArrayList<>();

    @Before
    public void startServer() {
        server = startApp();
        // Registering here and unregistering in stop keeps the default bus from holding on to this
        // test instance after the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The public onEventMainThread name follows the greenrobot EventBus convention, so
     * LoginEventBean posts are delivered here on the main thread.
     */
    public void onEventMainThread(LoginEventBean event) {
        events.add(event.getLoginStatus());
    }

    private static boolean shown(Activity a, int id) {
        // True only for VISIBLE, so INVISIBLE and GONE both count as not shown; an id missing from
        // the layout throws a NullPointerException.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Settings as MineFragment opens them, once the server's answer shows. */
    private MineSettingActivity settings(String mobile) {
        MineSettingActivity settings = Robolectric.setupActivity(MineSettingActivity.class);
        // The mobile label is filled from the server's answer, so this returns only after that
        // label equals the given number and the screen reflects the loaded account.
        waitUntil(() -> mobile.equals(text(settings, R.id.mine_seeting_tv_mobile)));
        return settings;
    }

    /** The payment management rows, opened from settings. */
    private ApayManageActivity payManagement(String mobile) {
        MineSettingActivity settings = settings(mobile);
        tap(settings, R.id.profile_ll_zfgl);
        // next returns the activity that settings started, with its type inferred from the
        // declared return type.
        return next(settings);
    }

    private JsonObject user(String mobile) {
        // Returns the first users row whose mobile matches; rows is read again on each pass.
        for (int i = 0; i < server.rows("users").size(); i++) {
            JsonObject user = server.rows("users").get(i).getAsJsonObject();
            if (mobile.equals(user.get("mobile").getAsString())) {
                return user;
            }
        }
        // No matching row fails the test, with the number as the message.
        throw new AssertionError(mobile);
    }

    private static void refusedLogIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_pwd, password);
        tap(login, R.id.login_tv_login);
        // Passes only if the login screen shows the wrong-credentials toast, so it proves this
        // pair no longer logs in.
        waitForToast("手机号或密码错误");
    }

    @Test
    public void settingsCheckTheVersionClearTheCacheShowAboutAndLogOut() {
        logIn("13800138000", "123456");
        MineSettingActivity settings = settings("13800138000");
        // The fresh server reports no newer version, so the version label shows the up-to-date
        // text.
        assertEquals("已是最新版本", text(settings, R.id.mine_setting_tv_bbh));
        // An account that has a login password sees the change row and not the set row; the QQ
        // test checks the reverse.
        assertTrue(shown(settings, R.id.profile_ll_xgmm));
        assertFalse(shown(settings, R.id.mine_setting_ll_szpassword));

        // Both permissions are granted before the version-check tap, and the check must then close
        // its loading dialog without posting any notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        tap(settings, R.id.profile_ll_bbgx);
        // Captured right after the tap; its hiding marks the end of the version check.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        tap(settings, R.id.profile_ll_qchc);
        // Confirming the clear-cache dialog must toast success and reset the size label to 0KB.
        ShadowDialog.getLatestDialog().findViewById(R.id.commdialog_tv_accpet).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(settings, R.id.mine_setting_tv_size));

        tap(settings, R.id.mine_setting_ll_gywm);
        Activity about = next(settings);
        // Only the last character of the version text is checked.
        assertTrue(text(about, R.id.about_as_tv_version).endsWith("1"));

        tap(settings, R.id.mine_setting_tcdl);
        // Confirming logout must finish settings, clear the stored login and post a LOG_OUT event
        // that onEventMainThread recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.collection_dialog_commit).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus());
        assertTrue(events.contains(LoginEventBean.LOG_OUT));
    }

    @Test
    public void changeTheLoginPassword() {
        logIn("13800138000", "123456");
        MineSettingActivity settings = settings("13800138000");
        tap(settings, R.id.profile_ll_xgmm);
        Activity change = next(settings);
        type(change, R.id.change_password_et_ymm, "123456");
        type(change, R.id.change_password_et_xmm, "abc789");
        type(change, R.id.change_password_et_qrmm, "abc789");
        tap(change, R.id.change_password_tv_qd);
        // Success finishes the change screen before the toast is read.
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now be refused and the new one accepted, proving the server row
        // changed.
        refusedLogIn("13800138000", "123456");
        logIn("13800138000", "abc789");
    }

    @Test
    public void changingTheLoginPasswordRefusesAWrongOldOne() {
        logIn("13800138000", "123456");
        Activity change = Robolectric.setupActivity(ChangePassWordActivity.class);
        type(change, R.id.change_password_et_ymm, "654321");
        type(change, R.id.change_password_et_xmm, "abc789");
        type(change, R.id.change_password_et_qrmm, "abc789");
        tap(change, R.id.change_password_tv_qd);
        waitForToast("原密码错误");
        // A wrong old password keeps the screen open and leaves the stored password at 123456.
        assertFalse(change.isFinishing());
        assertEquals("123456", user("13800138000").get("password").getAsString());
    }

    @Test
    public void setALoginPasswordAfterAQqLogin() {
        // The extras BindPhoneNumberActivity is given after a QQ sign-in; the screen is built with
        // them directly instead of through the login screen.
        Bundle fromLogin = new Bundle();
        fromLogin.putString("OPENID", "qq-openid-9");
        fromLogin.putString("avatar", "");
        fromLogin.putString("nickname", "QQ用户");
        fromLogin.putString("QqLogin", "qq_login");
        Activity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class,
                new Intent(App.getContext(), BindPhoneNumberActivity.class).putExtras(fromLogin)).setup().get();
        type(bind, R.id.bind_phone_number_et_sjh, "13700002222");
        tap(bind, R.id.bind_phone_number_tv_hqyzm);
        // The server records each code it sends, so waiting for it ensures the request finished
        // before the code is typed.
        waitUntil(() -> server.smsCode("13700002222") != null);
        type(bind, R.id.bind_phone_number_et_yzm, server.smsCode("13700002222"));
        tap(bind, R.id.bind_phone_number_tv_qr);
        waitUntil(bind::isFinishing);

        MineSettingActivity settings = settings("13700002222");
        // A QQ account bound to a phone has no login password yet, so only the set row shows.
        assertTrue(shown(settings, R.id.mine_setting_ll_szpassword));
        assertFalse(shown(settings, R.id.profile_ll_xgmm));
        tap(settings, R.id.mine_setting_ll_szpassword);
        SettingLoginPassWordActivity set = next(settings);
        type(set, R.id.setting_loginpassword_et_xmm, "qq1234");
        type(set, R.id.setting_loginpassword_et_qrmm, "qq4321");
        tap(set, R.id.setting_loginpassword_tv_qd);
        // The mismatch toast is read at once with no wait, so the two fields are compared before
        // any request is made.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setting_loginpassword_et_qrmm, "qq1234");
        tap(set, R.id.setting_loginpassword_tv_qd);
        waitUntil(set::isFinishing);
        // The rows swap only after the server's answer reaches settings, hence the wait.
        waitUntil(() -> shown(settings, R.id.profile_ll_xgmm));
        assertFalse(shown(settings, R.id.mine_setting_ll_szpassword));
        logIn("13700002222", "qq1234");
    }

    @Test
    public void setAPayPassword() {
        logIn("13900139000", "123456");
        ApayManageActivity manage = payManagement("13900139000");
        // This seeded account has no pay password yet, so the change and retrieve rows are hidden.
        assertFalse(shown(manage, R.id.apaymanage_ll_xgzfmm));
        assertFalse(shown(manage, R.id.apaymanage_ll_zhzfmm));
        tap(manage, R.id.apaymanage_ll_szzfmm);
        SettingPayPassWordActivity set = nextFromApp();
        type(set, R.id.setting_paypassword_et_xmm, "246810");
        type(set, R.id.setting_paypassword_et_qrmm, "24681");
        tap(set, R.id.setting_paypassword_tv_qd);
        // The five-digit confirmation is refused at once by the six-digit rule, before the fields
        // are compared with the server.
        assertEquals("支付密码为6位纯数字", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setting_paypassword_et_qrmm, "246810");
        tap(set, R.id.setting_paypassword_tv_qd);
        waitUntil(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The users row now holds the new pay password.
        assertEquals("246810", user("13900139000").get("zf_password").getAsString());
    }

    @Test
    public void changeThePayPasswordAfterAWrongOldOneIsRefused() {
        logIn("13800138000", "123456");
        ApayManageActivity manage = payManagement("13800138000");
        // This account already has a pay password, so the set row is hidden.
        assertFalse(shown(manage, R.id.apaymanage_ll_szzfmm));
        tap(manage, R.id.apaymanage_ll_xgzfmm);
        AmendPayPassWordActivity amend = nextFromApp();
        type(amend, R.id.amend_apaypassword_et_ymm, "111111");
        type(amend, R.id.amend_apaypassword_et_xmm, "135790");
        type(amend, R.id.amend_apaypassword_et_qrmm, "135790");
        tap(amend, R.id.amend_apaypassword_et_qd);
        // A wrong old password keeps the screen open.
        waitForToast("原密码错误");
        assertFalse(amend.isFinishing());
        // Only the old-password field is retyped with the seeded 888888; the new and confirm
        // fields keep 135790.
        type(amend, R.id.amend_apaypassword_et_ymm, "888888");
        tap(amend, R.id.amend_apaypassword_et_qd);
        waitUntil(amend::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", user("13800138000").get("zf_password").getAsString());
    }

    /** Retrieve: the code goes on to the next screen, where the server checks it. */
    private SettingNewPassWordActivity retrieve(String code) {
        // Each call opens payment management afresh for the seeded account.
        tap(payManagement("13800138000"), R.id.apaymanage_ll_zhzfmm);
        BackPassWordPassWordActivity back = nextFromApp();
        type(back, R.id.backpasswordpassword_et_phone, "13800138000");
        tap(back, R.id.backpasswordpassword_tv_hqyzm);
        waitUntil(() -> server.smsCode("13800138000") != null);
        // With null, the code the server issued is typed; any other value is typed as given, e.g.
        // 000000 to test refusal.
        type(back, R.id.backpasswordpassword_et_code, code == null ? server.smsCode("13800138000") : code);
        tap(back, R.id.back_paypassword_tv_xyb);
        SettingNewPassWordActivity reset = next(back);
        type(reset, R.id.setting_newpaypassword_et_xmm, "975310");
        type(reset, R.id.setting_newpaypassword_et_qrxmm, "975310");
        // Returns right after submitting, without waiting, so each caller chooses to wait for
        // finishing or for an error toast.
        tap(reset, R.id.setting_newpaypassword_et_qd);
        return reset;
    }

    @Test
    public void retrieveThePayPasswordWithAnSmsCode() {
        logIn("13800138000", "123456");
        SettingNewPassWordActivity reset = retrieve(null);
        waitUntil(reset::isFinishing);
        assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("975310", user("13800138000").get("zf_password").getAsString());
    }

    @Test
    public void retrievingThePayPasswordRefusesAWrongCode() {
        logIn("13800138000", "123456");
        SettingNewPassWordActivity reset = retrieve("000000");
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // A refused code leaves the seeded pay password 888888 in place.
        assertEquals("888888", user("13800138000").get("zf_password").getAsString());
    }

    @Test
    public void editTheProfile() {
        logIn("13800138000", "123456");
        MineInforMationActivity profile = Robolectric.setupActivity(MineInforMationActivity.class);
        // The nickname arrives from the server's profile answer, so the other labels are read only
        // after it shows.
        waitUntil(() -> "小花".equals(text(profile, R.id.myprifile_tv_nickname)));
        assertEquals("女", text(profile, R.id.mine_information_tv_sex));
        assertEquals("13800138000", text(profile, R.id.mine_information_tv_mobile));

        tap(profile, R.id.mine_information_nickname);
        // Peeked, not removed, before next opens it, so this same intent can be handed to
        // receiveResult later.
        Intent toNickname = shadowOf(profile).peekNextStartedActivity();
        AmendNickNameActivity nickname = next(profile);
        assertEquals("小花", text(nickname, R.id.amendnickname_et_nickname));
        type(nickname, R.id.amendnickname_et_nickname, "花花");
        tap(nickname, R.id.updata_nickname_tv_bc);
        waitUntil(nickname::isFinishing);
        // The nickname screen's result intent is delivered to the profile screen by hand, which
        // must update its label from it.
        shadowOf(profile).receiveResult(toNickname, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        assertEquals("花花", text(profile, R.id.myprifile_tv_nickname));

        tap(profile, R.id.mine_information_ll_sex);
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing the boy option is saved on the server as sex 1, checked below.
        sex.getContentView().findViewById(R.id.view_sex_boy).performClick();
        waitForToast("性别修改成功");
        assertEquals("男", text(profile, R.id.mine_information_tv_sex));

        tap(profile, R.id.selectDate);
        // The picker is confirmed without changes, so the saved birthday is today's date in
        // yyyy-MM-dd form.
        ShadowDialog.getLatestDialog().findViewById(R.id.date_picker_tv_select).performClick();
        waitForToast("修改完成");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(profile, R.id.currentDate));

        // The server row must carry all three edits.
        JsonObject stored = user("13800138000");
        assertEquals("花花", stored.get("nickname").getAsString());
        assertEquals("1", stored.get("sex").getAsString());
        assertEquals(today, stored.get("birthday").getAsString());
    }

    /** A picture taken or picked: the avatar chooser's row, the camera or album screen's answer. */
    private String newAvatar(MineInforMationActivity profile, int row, String written) throws IOException {
        // The path before the change is kept so the wait below can tell when the server has stored
        // a new one.
        String before = user("13800138000").get("avatar").getAsString();
        tap(profile, R.id.mine_information_ll_head);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        // Takes and removes the next activity started for a result, i.e. the camera or album
        // screen opened by the chosen row.
        Intent started = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri picture = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // When the started intent names no EXTRA_OUTPUT target, the picture goes to a cache file
        // named by written; the camera call passes null, so it relies on a target being given.
        if (picture == null) {
            picture = Uri.fromFile(new File(profile.getCacheDir(), written));
        }
        try (OutputStream out = profile.getContentResolver().openOutputStream(picture)) {
            // A 4×4 PNG is written through the content resolver, so the screen finds real image
            // bytes at the Uri.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri is also set as the result data, so both the album and camera paths can find the
        // picture.
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, new Intent().setData(picture));
        // Returns only once the stored avatar path differs from before, so each of the two calls
        // must cause a new upload.
        waitUntil(() -> !before.equals(user("13800138000").get("avatar").getAsString()));
        return user("13800138000").get("avatar").getAsString();
    }

    @Test
    public void changeTheAvatarFromTheAlbumOrTheCamera() throws IOException {
        logIn("13800138000", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MineInforMationActivity profile = Robolectric.setupActivity(MineInforMationActivity.class);
        String picked = newAvatar(profile, R.id.view_location_tv_open_bd, "picked.png");
        String shot = newAvatar(profile, R.id.view_location_tv_open_gd, null);
        // Both uploads must be stored under the avatar upload path.
        assertTrue(picked.startsWith("/uploads/avatar/"));
        assertTrue(shot.startsWith("/uploads/avatar/"));
    }

    @Test
    public void sendFeedback() {
        logIn("13800138000", "123456");
        MineFeedbackActivity feedback = Robolectric.setupActivity(MineFeedbackActivity.class);
        android.view.ViewGroup kinds = feedback.findViewById(R.id.mine_feedback_fl);
        // The three feedback kinds come from the server, so the check waits for all three views.
        waitUntil(() -> kinds.getChildCount() == 3);
        assertEquals("功能建议", ((TextView) kinds.getChildAt(0)).getText().toString());
        // The first kind is selected before any click.
        assertTrue(kinds.getChildAt(0).isSelected());
        tap(feedback, R.id.mine_feedback_tv_tj);
        // Empty content is refused at once with no request.
        assertEquals("请填写您的问题或建议", ShadowToast.getTextOfLatestToast());

        // Selecting the second kind makes the stored opinion_cate_id 2.
        kinds.getChildAt(1).performClick();
        type(feedback, R.id.item_green_pj_text, "商品图片太小");
        tap(feedback, R.id.mine_feedback_tv_tj);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.rows("feedback").get(0).getAsJsonObject();
        assertEquals("2", stored.get("opinion_cate_id").getAsString());
        assertEquals("商品图片太小", stored.get("content").getAsString());
        // The stored row must name user id 1 as its sender.
        assertEquals("1", stored.get("user_id").getAsString());
    }
}
