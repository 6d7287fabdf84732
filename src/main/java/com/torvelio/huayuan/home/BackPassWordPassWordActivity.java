/*
 * Starts recovering the payment password in two steps on one screen. The first tap asks
 * ChangePassWordPresenter to request a verification code for the entered phone number. The second
 * tap checks phone and code, starts SettingNewPassWordActivity with both in a Bundle under the
 * keys phone and code, and closes this screen. Here the code is only checked for being non-empty.
 * A MyTitmer countdown, created in initView and started only when getCodeSuccess reports success,
 * locks the code button for 60 seconds and is cancelled in onDestroy.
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
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.presenter.ChangePassWordPresenter;
import com.torvelio.huayuan.mine.view.ChangePassWordView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

/**
 * 找回支付密码
 */
public class BackPassWordPassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordView {

    /**
     * Tapping this view moves to the next step. The other bound fields are the phone input, the
     * code input and the code-request button.
     */
    @BindView(R.id.back_paypassword_tv_xyb)
    TextView back_paypassword_tv_xyb;


    @BindView(R.id.backpasswordpassword_et_phone)
    EditText backpasswordpassword_et_phone;
    @BindView(R.id.backpasswordpassword_et_code)
    EditText backpasswordpassword_et_code;
    @BindView(R.id.backpasswordpassword_tv_hqyzm)
    TextView registerTvYzm;


    /**
     * Stays null until initView runs, which is why onDestroy checks it before cancelling.
     */
    private MyTitmer myTitmer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_paypassword;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("找回支付密码");
        // A 60 000 ms total with a 1 000 ms step gives about sixty ticks, each showing the whole
        // seconds left.
        myTitmer = new MyTitmer(60000, 1000);
        //获取验证码
        registerTvYzm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The phone must be present and pass StringUtils.isMobileNO before any code is
                // requested. Either failure shows a toast and sends nothing.
                if (StringUtils.isEmpty(backpasswordpassword_et_phone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "请输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(backpasswordpassword_et_phone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "手机号格式不正确");
                    return;
                }
                // The request carries the mobile number and type "get_back". PacketUtil wraps it
                // with a fixed request code.
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", backpasswordpassword_et_phone.getText().toString());
                map.put("type", "get_back");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(BackPassWordPassWordActivity.this, "10008", map));
                // The countdown is not started here but in getCodeSuccess, so a failed request
                // leaves the button usable for another try.
                mPresenter.getCode(PacketUtil.getRequestPacket(BackPassWordPassWordActivity.this, "10008", map));
            }
        });
        back_paypassword_tv_xyb.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The phone is validated again because it may have been edited after the code was
                // requested.
                if (StringUtils.isEmpty(backpasswordpassword_et_phone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "手机号不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(backpasswordpassword_et_phone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(backpasswordpassword_et_code.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "验证码不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", backpasswordpassword_et_phone.getText().toString());
                bundle.putString("code", backpasswordpassword_et_code.getText().toString());
                // The next screen receives the phone and code under the keys phone and code.
                // finish() removes this screen, so Back does not return to it.
                startActivity(SettingNewPassWordActivity.class, bundle);
                finish();
            }
        });

    }

    /**
     * The presenter reports a successful change here. This screen only shows a toast and stays
     * open.
     */
    @Override
    public void getChangePassWordSuccess(ChangePassWordBean changePassWordBean) {
        ToastUitl.showShort(App.getContext(), "支付密码找回成功");
    }

    @Override
    public void getChangePassWordFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(ChangePassWordBean changePassWordBean) {


    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * Only a successful code request starts the countdown that disables the button.
     */
    @Override
    public void getCodeSuccess(Codebean codebean) {
        myTitmer.start();
    }

    @Override
    public void getCodeFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void showErrorTip(String error) {
        ToastUitl.showShort(App.getContext(), error);
    }

    @Override
    public void showLoading(String tag) {
        startProgressDialog(tag);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Cancelling the timer stops pending ticks from updating registerTvYzm after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    /**
     * Countdown that drives the code button. While it runs, the button is disabled with the
     * djs_start_draw background. On finish it is re-enabled with login_commit and the label
     * "获取验证码".
     */
    private class MyTitmer extends CountDownTimer {
        /**
         * Kept so onTick can turn milliseconds into the number shown. With the 1 000 ms step this
         * is a count of seconds.
         */
        private long countDownInterval;

        MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            registerTvYzm.setEnabled(false);
            registerTvYzm.setBackground(ContextCompat.getDrawable(BackPassWordPassWordActivity.this, R.drawable.djs_start_draw));
            // Integer division drops the fraction. For example, millisUntilFinished 59 987 divided
            // by 1 000 gives 59, shown as "59秒".
            registerTvYzm.setText(millisUntilFinished / countDownInterval + "秒");
        }

        @Override
        public void onFinish() {
            registerTvYzm.setEnabled(true);
            registerTvYzm.setBackground(ContextCompat.getDrawable(BackPassWordPassWordActivity.this, R.drawable.login_commit));
            registerTvYzm.setText("获取验证码");
        }
    }
}
