/*
 * Lets a user reset a forgotten login password by phone verification. The get-code button checks
 * the phone number and asks the presenter for a code. The confirm button checks all four fields
 * and then sends the new password through the same presenter. Both requests are built by
 * PacketUtil.getRequestPacket from a string map and a numeric request id. The presenter answers
 * through the ChangePassWordView callbacks: a returned code starts the 60-second MyTitmer, which
 * locks the get-code button until it finishes, and a successful reset closes the screen.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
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
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.presenter.ChangePassWordPresenter;
import com.torvelio.huayuan.mine.view.ChangePassWordView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordView {
    /**手机号*/
    @BindView(R.id.wjmm_ed_phone)
    EditText wjmm_ed_phone;
    /**验证码*/
    @BindView(R.id.wjmm_ed_yzm)
    EditText wjmm_ed_yzm;
    /**获取验证码*/
    @BindView(R.id.wjmm_tv_hqyzm)
    TextView wjmm_tv_hqyzm;
    /**密码*/
    @BindView(R.id.wjmm_ed_mm)
    EditText wjmm_ed_mm;
    /**确认密码*/
    @BindView(R.id.wjmm_ed_qrmm)
    EditText wjmm_ed_qrmm;
    /**确定*/
    @BindView(R.id.wjmm_tv_qd)
    TextView wjmm_tv_qd;
    /**
     * Countdown that locks the get-code button. It is created in initView and started only from
     * getCodeSuccess, so it must exist before any code request can return.
     */
    private MyTitmer myTitmer;



    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter=new ChangePassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
        // 60 000 ms in total with a tick every 1000 ms, so the button label counts down in whole
        // seconds.
        myTitmer = new MyTitmer(60 * 1000, 1000);
        wjmm_tv_hqyzm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The empty check and the format check run in order and each returns early, so the
                // user sees only the first problem and no request is sent.
                if(StringUtils.isEmpty(wjmm_ed_phone.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"请输入手机号");
                    return;
                }
                if(!StringUtils.isMobileNO(wjmm_ed_phone.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"手机号不合法");
                    return;
                }
                HashMap<String,String> maps = new HashMap<>();
                maps.put("mobile",wjmm_ed_phone.getText().toString());
                maps.put("type","forget");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(ForgetPasswordActivity.this,"10008",maps));
                // The countdown is started in getCodeSuccess rather than here, so a failed request
                // leaves the button usable at once.
                mPresenter.getCode(PacketUtil.getRequestPacket(ForgetPasswordActivity.this,"10008",maps));
            }
        });
        wjmm_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in a fixed order and stop at the first failure: empty phone, phone
                // format, code, password, confirmation, then whether the two passwords are equal.
                if(StringUtils.isEmpty(wjmm_ed_phone.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"手机号不能为空");
                    return;
                }
                if(!StringUtils.isMobileNO(wjmm_ed_phone.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"手机号格式不正确");
                    return;
                }
                if(StringUtils.isEmpty(wjmm_ed_yzm.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"验证码不能为空");
                    return;
                }

                if(StringUtils.isEmpty(wjmm_ed_mm.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"请输入密码");
                    return;
                }

                if(StringUtils.isEmpty(wjmm_ed_qrmm.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"请确认密码");
                    return;
                }


                // Plain String.equals, so a trailing space in only one field counts as a mismatch.
                if(!wjmm_ed_mm.getText().toString().equals(wjmm_ed_qrmm.getText().toString())){
                    ToastUitl.showShort(ForgetPasswordActivity.this,"密码不一致");
                    return;
                }


                HashMap<String,String> maps = new HashMap<>();
                maps.put("mobile",wjmm_ed_phone.getText().toString());
                maps.put("code",wjmm_ed_yzm.getText().toString());
                maps.put("npwd",wjmm_ed_mm.getText().toString());
                maps.put("confirm_password",wjmm_ed_qrmm.getText().toString());
                maps.put("type","login");
                mPresenter.getChangePassWordData(PacketUtil.getRequestPacket(ForgetPasswordActivity.this,"10034",maps));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a running countdown from calling onTick or onFinish on the views
        // of a destroyed activity; the null check covers a destroy that comes before initView ran.
        if (myTitmer != null) {
            myTitmer.cancel();
        }
    }

    @Override
    public void getCodeSuccess(Codebean codebean) {
        // Starting the countdown leads to onTick, which disables the get-code button until
        // onFinish enables it again.
        myTitmer.start();
    }

    @Override
    public void getCodeFail(String message) {
        // The presenter's message is shown as is; the button stays enabled because the timer was
        // never started.
        ToastUitl.showShort(this,message);
    }

    @Override
    public void getChangePassWordSuccess(ChangePassWordBean changePassWordBean) {
        ToastUitl.showShort(this,"找回成功，请重新登录");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getChangePassWordFail(String message) {
        ToastUitl.showShort(this,message);
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(ChangePassWordBean changePassWordBean) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String message) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
    /**
     * 验证码倒计时
     */
    private class MyTitmer extends CountDownTimer {
        /**
         * Kept so that onTick can turn the remaining milliseconds into whole seconds.
         */
        private long countDownInterval;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Once the 60 seconds run out, restores the button's enabled state, its normal
            // drawable and its label so another code can be requested.
            wjmm_tv_hqyzm.setEnabled(true);
            wjmm_tv_hqyzm.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.login_commit));
            wjmm_tv_hqyzm.setText("获取验证码");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            wjmm_tv_hqyzm.setEnabled(false);
            wjmm_tv_hqyzm.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.djs_start_draw));
            // Integer division truncates: with 42 300 ms left and a 1000 ms interval the label
            // reads 42秒.
            wjmm_tv_hqyzm.setText((millisUntilFinished / countDownInterval) + "秒");
        }

    }
}
