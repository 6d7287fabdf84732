/*
 * Screen that accepts a new six-character password twice and submits it together with the mobile
 * and code strings passed in the launching intent's extras. initView reads those extras, then sets
 * a click handler on the confirm view. The handler validates both entries and, if they pass,
 * builds a request packet under code "10034" and hands it to the presenter. Results come back
 * through the ChangePassWordView callbacks: a success toasts and closes the screen with its exit
 * animation, and a failure only toasts the error text.
 */
package com.torvelio.huayuan.home;

import android.os.Bundle;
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
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.presenter.ChangePassWordPresenter;
import com.torvelio.huayuan.mine.view.ChangePassWordView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingNewPassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordView {
    @BindView(R.id.setting_newpaypassword_et_xmm)
   EditText setting_newpaypassword_et_xmm;
    @BindView(R.id.setting_newpaypassword_et_qrxmm)
    EditText setting_newpaypassword_et_qrxmm;
    @BindView(R.id.setting_newpaypassword_et_qd)
    TextView setting_newpaypassword_et_qd;
    /**
     * Both remain null when the intent carries no extras; they are still put into the request map,
     * which as a HashMap accepts null values.
     */
    private String phone;
    private String code;
    /**
     * Both success callbacks behave the same way: toast, finish, then the exit animation.
     */
    @Override
    public void getChangePassWordSuccess(ChangePassWordBean bean) {
        ToastUitl.showShort(this,"找回成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getChangePassWordFail(String error) {
        ToastUitl.showShort(this,error);
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(ChangePassWordBean bean) {
                ToastUitl.showShort(this,"找回成功");
                finish();
                fininshActivityAnim();
    }

    @Override
    public void getRetrievePaymentPasswordFail(String error) {
        ToastUitl.showShort(this,error);
    }

    /**
     * The code callbacks are required by ChangePassWordView, but nothing in this class requests a
     * code, so they do nothing.
     */
    @Override
    public void getCodeSuccess(Codebean codebean) {

    }

    @Override
    public void getCodeFail(String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_newspaypassword;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("找回支付密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            phone = bundle.getString("phone");
            code = bundle.getString("code");
        }
        // The checks below run in order, and the first one that fails toasts and returns, so no
        // request is sent until every check passes.
        setting_newpaypassword_et_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(StringUtils.isEmpty(setting_newpaypassword_et_xmm.getText().toString())){
                    ToastUitl.showShort(SettingNewPassWordActivity.this,"请输入密码");
                    return;
                }

                // Only the character count is tested, e.g. "12345" is rejected and "123456"
                // passes.
                if(setting_newpaypassword_et_xmm.getText().toString().length()!=6){
                    ToastUitl.showShort(SettingNewPassWordActivity.this,"支付密码为6位纯数字");
                    return;
                }
                if(StringUtils.isEmpty(setting_newpaypassword_et_qrxmm.getText().toString())){
                    ToastUitl.showShort(SettingNewPassWordActivity.this,"请确认密码");
                    return;
                }
                if(setting_newpaypassword_et_qrxmm.getText().toString().length()!=6){
                    ToastUitl.showShort(SettingNewPassWordActivity.this,"支付密码为6位纯数字");
                    return;
                }
                // Reached only with two six-character entries, so this compares contents of equal
                // length.
                if(!setting_newpaypassword_et_xmm.getText().toString().equals(setting_newpaypassword_et_qrxmm.getText().toString())){
                    ToastUitl.showShort(SettingNewPassWordActivity.this,"密码不一致");
                    return;
                }
                // The password goes out twice, as npwd and confirm_password, together with the
                // extras' mobile and code and a fixed type of "pay".
                Map<String,String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code",code);
                map.put("npwd",setting_newpaypassword_et_xmm.getText().toString());
                map.put("confirm_password", setting_newpaypassword_et_qrxmm.getText().toString());
                map.put("type","pay");

                mPresenter.getChangePassWordData(PacketUtil.getRequestPacket(SettingNewPassWordActivity.this,"10034", map));
            }
        });

    }

    /**
     * These three map the view interface onto the base activity's progress dialog and a short
     * toast.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this,msg);
    }
}
