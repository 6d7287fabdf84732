/*
 * Binds a mobile number to an account reached through QQ or WeChat sign-in, then signs the user
 * in. The user types a number and requests a verification code (request "10008"). The user then
 * confirms with the code and an optional extra code, which sends request "30014" carrying the
 * openid and profile from the launching intent. The presenter answers through the LoginView
 * callbacks: a sent code starts a 60-second MyTitmer that locks the code button, and a successful
 * bind logs into ChatClient before storing the login and closing the screen. The remaining login,
 * register, code-failure, third-party and agreement callbacks do nothing.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;
import com.torvelio.huayuan.home.presenter.Loginpresenter;
import com.torvelio.huayuan.home.view.LoginView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;
import java.util.Objects;

public class BindPhoneNumberActivity extends BaseActivity<Loginpresenter> implements LoginView {

    //LoginView界面回调的数据的处理
    @Override
    public void getLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getLoginFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(RegisterBean registerBean) {

    }

    @Override
    public void getRegisterFail(String msg) {

    }

    @Override
    public void getCodeSuccess(Codebean CodeBean) {
        // Runs only after the server confirms the code was sent, so a rejected request leaves the
        // button usable for a retry.
        myTitmer.start();

    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void getThirdPartyLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getThirdPartyLoginFail(String msg) {

    }


    //绑定手机号 回调数据处理
    @Override
    public void getBindPhoneNumberSuccess(final LoginBean loginBean) {

        // The bind response carries the chat-service credentials. The local login is recorded only
        // once this chat login succeeds, so a chat failure leaves the user on this screen with
        // nothing stored.
        ChatClient.getInstance().login(loginBean.getHx_username(), loginBean.getHx_password(), new Callback() {
            @Override
            public void onSuccess() {
                ToastUitl.showShort(BindPhoneNumberActivity.this, "\u767b\u5f55\u6210\u529f");
                // Saved before UserLoginBiz is updated and before the LOGIN_SUCCESS event is
                // posted, so the credential is already stored when the event goes out.
                SpUtil.init(BindPhoneNumberActivity.this).commit("loginiid", loginBean.getLogin_credentials());
                UserLoginBiz.getInstance(BindPhoneNumberActivity.this).loginSuccess(loginBean);
                //通知界面登录成功
                de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOGIN_SUCCESS));

                // Closes the screen only on the success path; on error the user stays here and can
                // confirm again.
                finish();
            }

            @Override
            public void onError(int code, String error) {
                // The service's error text is appended to the message so the cause shows in the
                // toast.
                Toast.makeText(BindPhoneNumberActivity.this, "\u73af\u4fe1\u767b\u5f55\u5931\u8d25" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    @Override
    public void getbindPhoneNumberBeanFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getXieYiSuccess(XieyiBean xieyiBean) {

    }

    @Override
    public void getXieYiFail(String msg) {

    }

    @BindView(R.id.bind_phone_number_et_sjh)
    EditText bind_phone_number_et_sjh;

    @BindView(R.id.bind_phone_number_et_yzm)
    EditText bind_phone_number_et_yzm;

    @BindView(R.id.bind_phone_number_tv_hqyzm)
    TextView bind_phone_number_tv_hqyzm;

    @BindView(R.id.bind_phone_number_et_tjm)
    EditText bind_phone_number_et_tjm;

    @BindView(R.id.bind_phone_number_tv_qr)
    TextView bind_phone_number_tv_qr;
    /**
     * Created in initView, started by getCodeSuccess and cancelled in onDestroy.
     */
    private MyTitmer myTitmer;
    /**
     * Filled from the launching intent's extras and left null when there are none; they are sent
     * only when a QQ or WeChat flag is present.
     */
    private String openId, avatar, nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    public void initPresenter() {
        mPresenter = new Loginpresenter(this);
    }


    @Override
    public void initView() {
        // 60000 ms in total with a 1000 ms tick gives a 60-second lockout shown in whole seconds.
        myTitmer = new MyTitmer(60000, 1000);
        final Bundle bundle = getIntent().getExtras();
        setTitle("\u7ed1\u5b9a\u624b\u673a\u53f7");
        //获得Qq或微信等第三方登录所得到的openId
        if (bundle != null) {
            openId = bundle.getString("OPENID");
            avatar = bundle.getString("avatar");
            nickname = bundle.getString("nickname");
        }
        //获取验证码
        bind_phone_number_tv_hqyzm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //校验手机号
                String phone = bind_phone_number_et_sjh.getText().toString();

                // Emptiness is checked before the format check so that each case gets its own
                // message.
                if (StringUtils.isEmpty(phone)) {
                    ToastUitl.showShort(BindPhoneNumberActivity.this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUitl.showShort(BindPhoneNumberActivity.this, "\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                    return;
                }

                //获取验证码接口
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("mobile", phone);

                // The packet is built twice, once for the log line and once for the request.
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(BindPhoneNumberActivity.this,"10008",stringObjectHashMap));
                mPresenter.getCode(PacketUtil.getRequestPacket(BindPhoneNumberActivity.this,"10008",stringObjectHashMap));
            }
        });

        //确认绑定信息
        bind_phone_number_tv_qr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // The code is sent as typed, with no empty or format check here, so the server
                // decides whether it is valid.
                String code = bind_phone_number_et_yzm.getText().toString();

                //绑定手机号
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("mobile", bind_phone_number_et_sjh.getText().toString());
                stringObjectHashMap.put("code", code);
                // A blank extra code is left out of the request entirely rather than sent as an
                // empty string.
                if (!StringUtils.isEmpty(bind_phone_number_et_tjm.getText().toString())) {
                    stringObjectHashMap.put("recom_code", bind_phone_number_et_tjm.getText().toString());
                }

                // QQ sign-in: the avatar and name go nested under user_data with authtype "1", and
                // the flag must equal "qq_login" exactly.
                if (!StringUtils.isEmpty(bundle.getString("QqLogin")) && Objects.equals(bundle.getString("QqLogin"), "qq_login")) {
                    HashMap<String, Object> stringObjectHashMap2 = new HashMap<>();
                    stringObjectHashMap2.put("qq_avatar", avatar);
                    stringObjectHashMap2.put("qq_name", nickname);
                    stringObjectHashMap.put("user_data", stringObjectHashMap2);
                    stringObjectHashMap.put("authtype", "1");
                    stringObjectHashMap.put("openid", openId);
                }

                // WeChat sign-in uses authtype "2" and wx_ keys. This block runs after the QQ one,
                // so if both flags are present its user_data, authtype and openid replace the QQ
                // values.
                if (!StringUtils.isEmpty(bundle.getString("WxLogin")) && Objects.equals(bundle.getString("WxLogin"), "wx_login")) {
                    HashMap<String, Object> stringObjectHashMap2 = new HashMap<>();
                    stringObjectHashMap2.put("wx_avatar", avatar);
                    stringObjectHashMap2.put("wx_name", nickname);
                    stringObjectHashMap.put("user_data", stringObjectHashMap2);
                    stringObjectHashMap.put("authtype", "2");
                    stringObjectHashMap.put("openid", openId);
                }

                mPresenter.getBindPhoneNumber(PacketUtil.getRequestPacket(BindPhoneNumberActivity.this,"30014",stringObjectHashMap));

            }
        });
        // Attached last, so the button states from the layout hold until the phone field is first
        // edited.
        bind_phone_number_et_sjh.addTextChangedListener(textWatcher);
    }

    /**
     * Enables and colours both buttons while the phone field has any text, and disables and greys
     * them when it is emptied. Only emptiness is checked here; the number format is checked on the
     * code tap.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!StringUtils.isEmpty(s.toString())) {
                bind_phone_number_tv_hqyzm.setEnabled(true);
                bind_phone_number_tv_qr.setEnabled(true);
                bind_phone_number_tv_qr.setBackgroundColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.blue_ligtk_color));
                bind_phone_number_tv_hqyzm.setBackgroundColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.blue_ligtk_color));


            } else {
                bind_phone_number_tv_qr.setEnabled(false);
                bind_phone_number_tv_hqyzm.setEnabled(false);
                bind_phone_number_tv_qr.setBackgroundColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.mine_backpay_pwd_color));
                bind_phone_number_tv_hqyzm.setBackgroundColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.mine_backpay_pwd_color));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed activity.
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    /**
     * Countdown that locks the code button while a sent code is fresh and then restores it.
     */
    private class MyTitmer extends CountDownTimer {
        /**
         * Kept so onTick can turn the remaining milliseconds into whole ticks.
         */
        private long countDownInterval;

        MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick because the phone-field watcher re-enables the button
            // whenever the text changes.
            bind_phone_number_tv_hqyzm.setEnabled(false);
            bind_phone_number_tv_hqyzm.setBackground(ContextCompat.getDrawable(BindPhoneNumberActivity.this,R.drawable.djs_start_draw));
            // Integer division truncates: with 59500 ms left and a 1000 ms interval, the label
            // shows 59.
            bind_phone_number_tv_hqyzm.setText((millisUntilFinished / countDownInterval) + "\u79d2");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, drawable and original label so that a new code can be
            // requested.
            bind_phone_number_tv_hqyzm.setEnabled(true);
            bind_phone_number_tv_hqyzm.setBackground(ContextCompat.getDrawable(BindPhoneNumberActivity.this,R.drawable.login_commit));
            bind_phone_number_tv_hqyzm.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    }

}
