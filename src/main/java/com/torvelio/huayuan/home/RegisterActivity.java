/*
 * Uses the shared login presenter, but only the code and agreement callbacks act on this screen.
 * The code button sends a request once the phone number passes its checks. A successful reply
 * starts the 60-second countdown on that button, and onDestroy cancels the countdown. Next checks
 * the phone number and the code again, passes both to the next screen and closes this one.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;
import com.torvelio.huayuan.home.presenter.Loginpresenter;
import com.torvelio.huayuan.home.view.LoginView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.Contents;
import com.torvelio.huayuan.widgets.webview.HetmlActivity;

import java.util.HashMap;

/**
 * First registration step: the phone number and its SMS code (request 10008), with the user
 * agreement (request 30019). Both values go on to Register2Activity.
 */
public class RegisterActivity extends BaseActivity<Loginpresenter> implements LoginView {
    /**手机号*/
    @BindView(R.id.register_et_phone)
    EditText register_et_phone;
    /**验证码*/
    @BindView(R.id.register_et_yzm)
    EditText register_et_yzm;
    /**获取验证码*/
    @BindView(R.id.register_tv_hqyzm)
    TextView register_tv_hqyzm;
    /**用户协议*/
    @BindView(R.id.register_tv_xieyi)
    TextView register_tv_xieyi;
    /**下一步*/
    @BindView(R.id.register_tv_next)
    TextView register_tv_next;
    /**
     * Created in initView and started only by getCodeSuccess.
     */
    private MyTitmer myTitmer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    public void initPresenter() {
        mPresenter = new Loginpresenter(this);
    }

    @Override
    public void initView() {
        setTitle("注册");
        // 60 000 ms in total with one tick per 1000 ms, so the label counts down from about 60
        // seconds.
        myTitmer = new MyTitmer(60 * 1000, 1000);
        register_tv_hqyzm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The number is checked first for presence, then for format with
                // StringUtils.isMobileNO, and only then is the code requested.
                if (StringUtils.isEmpty(register_et_phone.getText().toString())) {
                    ToastUitl.showShort(RegisterActivity.this, "请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(register_et_phone.getText().toString())) {
                    ToastUitl.showShort(RegisterActivity.this, "手机号格式不正确");
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("mobile", register_et_phone.getText().toString());
                // The "register" type is sent with the mobile number in the request packet.
                maps.put("type", "register");
                mPresenter.getCode(PacketUtil.getRequestPacket(RegisterActivity.this, "10008", maps));
            }
        });
        register_tv_xieyi.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // On success getXieYiSuccess opens the agreement text, and on failure the message
                // is toasted.
                mPresenter.getXieYiData(PacketUtil.getRequestPacket(RegisterActivity.this, "30019", null));
            }
        });
        register_tv_next.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (StringUtils.isEmpty(register_et_phone.getText().toString())) {
                    ToastUitl.showShort(RegisterActivity.this, "手机号不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(register_et_phone.getText().toString())) {
                    ToastUitl.showShort(RegisterActivity.this, "手机号格式不正确");
                    return;
                }
                // The code is only checked to be non-empty here. Its value is passed on to the
                // next screen.
                if (StringUtils.isEmpty(register_et_yzm.getText().toString())) {
                    ToastUitl.showShort(RegisterActivity.this, "验证码不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Contents.REGISTER_ET_PHONE, register_et_phone.getText().toString());
                bundle.putString(Contents.REGISTER_ET_YZM, register_et_yzm.getText().toString());
                startActivity(Register2Activity.class, bundle);
                // finish() takes this screen off the back stack, so going back from the next step
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the views of a destroyed activity.
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    @Override
    public void getCodeSuccess(Codebean codebean) {
        // The countdown starts only after the server has accepted the code request.
        myTitmer.start();
    }

    @Override
    public void getCodeFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getXieYiSuccess(XieyiBean bean) {
        // Hands the agreement content and title to the HTML screen.
        HetmlActivity.startGoActivity(this, bean.getContent(), bean.getTitle());
    }

    @Override
    public void getXieYiFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * The login, third-party login, phone-binding and register callbacks come from LoginView and
     * take no action here.
     */
    @Override
    public void getLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getLoginFail(String msg) {

    }

    @Override
    public void getThirdPartyLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getThirdPartyLoginFail(String msg) {

    }

    @Override
    public void getBindPhoneNumberSuccess(LoginBean loginBean) {

    }

    @Override
    public void getbindPhoneNumberBeanFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(RegisterBean registerBean) {

    }

    @Override
    public void getRegisterFail(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * 验证码倒计时
     */
    private class MyTitmer extends CountDownTimer {
        /**
         * Kept so that onTick can turn the remaining milliseconds into whole seconds.
         */
        private long countDownInterval;

        MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state, its normal background and its original text.
            register_tv_hqyzm.setEnabled(true);
            register_tv_hqyzm.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.login_commit));
            register_tv_hqyzm.setText("获取验证码");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled for as long as the countdown runs.
            register_tv_hqyzm.setEnabled(false);
            register_tv_hqyzm.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.djs_start_draw));
            // Integer division truncates the remaining time. For example, 59 400 ms / 1000 shows
            // "59秒".
            register_tv_hqyzm.setText((millisUntilFinished / countDownInterval) + "秒");
        }
    }
}
