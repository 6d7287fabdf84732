/*
 * Works in two requests. initView reads the card details from the intent extras, shows the target
 * phone number and creates a 60-second countdown. Tapping 获取验证码 sends the mobile with type
 * bank_card. When the presenter reports success, the countdown starts and keeps the button
 * disabled while it runs. Tapping 确定 checks only that a code was typed, then sends the card fields
 * with the code. Success posts an ADD_BANKCARD event on EventBus and closes the screen. The
 * remaining MyBankCardView callbacks stay empty because this screen never asks for the card list
 * or an unbind.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.presenter.MyBankCardPresenter;
import com.torvelio.huayuan.mine.view.MyBankCardView;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 添加银行卡 second step: an SMS code goes to the card's phone number (10008), and the card is added
 * with the code (10019). The card's details come from AddBankCardActivity.
 */
public class AcquiringCodeActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardView {
    private TextView acquiring_code_tv_phone;
    private EditText acquiring_code_et_code;
    private TextView acquiring_code_tv_hqyzm;
    private TextView acquiring_code_tv_qd;

    /**
     * These fields are set only from the extras, so without an extras bundle they stay null and
     * the requests send null values.
     */
    private String card_owner;
    private String bank_number;
    private String bank_id;
    private String bank_name;
    private String mobile;

    /**
     * Created once in initView, started on each successful code request and cancelled in
     * onDestroy.
     */
    private MyTitmer myTitmer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_acquiring_code;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyBankCardPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setTitle("添加银行卡");
        acquiring_code_tv_phone = (TextView) findViewById(R.id.acquiring_code_tv_phone);
        acquiring_code_et_code = (EditText) findViewById(R.id.acquiring_code_et_code);
        acquiring_code_tv_hqyzm = (TextView) findViewById(R.id.acquiring_code_tv_hqyzm);
        acquiring_code_tv_qd = (TextView) findViewById(R.id.acquiring_code_tv_qd);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            card_owner = extras.getString("card_owner");
            bank_number = extras.getString("bank_number");
            bank_id = extras.getString("bank_id");
            bank_name = extras.getString("bank_name");
            mobile = extras.getString("mobile");
        }
        // With no extras, mobile is null and string concatenation shows the literal text null
        // after the colon.
        acquiring_code_tv_phone.setText("验证码将发送至手机：" + mobile);
        // Runs for 60 000 ms with a tick every 1 000 ms, so the button stays blocked for about a
        // minute.
        myTitmer = new MyTitmer(60 * 1000, 1000);

        acquiring_code_tv_hqyzm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("mobile", mobile);
                maps.put("type", "bank_card");
                // The packet is built twice, once for the log line and once for the request.
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(AcquiringCodeActivity.this, "10008", maps));
                // The countdown starts only in getCodeSuccess, so a failed request leaves the
                // button active for another try.
                mPresenter.getCode(PacketUtil.getRequestPacket(AcquiringCodeActivity.this, "10008", maps));
            }
        });
        acquiring_code_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Only emptiness is checked here; the code goes out exactly as typed.
                if (StringUtils.isEmpty(acquiring_code_et_code.getText().toString())) {
                    ToastUitl.showShort(AcquiringCodeActivity.this, "验证码不能为空");
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("card_owner", card_owner);
                maps.put("bank_number", bank_number);
                maps.put("bank_id", bank_id);
                maps.put("bank_name", bank_name);
                maps.put("mobile", mobile);
                maps.put("code", acquiring_code_et_code.getText().toString());
                // Sends the five card fields from the previous step plus the typed code.
                mPresenter.getAddBankCardData(PacketUtil.getRequestPacket(AcquiringCodeActivity.this, "10019", maps));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the views of a destroyed activity.
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    @Override
    public void getCodeSuccess(Codebean codebean) {
        myTitmer.start();
    }

    @Override
    public void getCodeFail(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void getAddBankCardSuccess(AddBankCardBean bean) {
        ToastUitl.showShort(this, "添加成功");
        // Any screen subscribed to EventBus is notified before this one finishes.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.ADD_BANKCARD));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAddBankCardFail(String message) {
        ToastUitl.showShort(this, message);
    }

    /**
     * This screen never requests the card list or an unbind, so the list and unbind callbacks do
     * nothing.
     */
    @Override
    public void getMyBankCardSuccess(MyBankCardBean bean) {

    }

    @Override
    public void getMyBankCardFail(String message) {

    }

    @Override
    public void getUnbindBankCardSuccess(MyBankCardBean bean) {

    }

    @Override
    public void getUnbindBankCardFail(String message) {

    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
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
         * Kept because CountDownTimer does not expose its interval, and onTick needs it to turn
         * milliseconds into seconds.
         */
        private long countDownInterval;

        MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Puts back the enabled state, the drawable and the label that onTick replaced.
            acquiring_code_tv_hqyzm.setEnabled(true);
            acquiring_code_tv_hqyzm.setBackground(ContextCompat.getDrawable(AcquiringCodeActivity.this, R.drawable.login_commit));
            acquiring_code_tv_hqyzm.setText("获取验证码");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it cannot resend a code until onFinish.
            acquiring_code_tv_hqyzm.setEnabled(false);
            acquiring_code_tv_hqyzm.setBackground(ContextCompat.getDrawable(AcquiringCodeActivity.this, R.drawable.djs_start_draw));
            // Integer division truncates, so 59 999 ms left shows 59秒 and 999 ms shows 0秒.
            acquiring_code_tv_hqyzm.setText((millisUntilFinished / countDownInterval) + "秒");
        }
    }
}
