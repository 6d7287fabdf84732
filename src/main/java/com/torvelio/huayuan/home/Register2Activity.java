/*
 * Second registration step: it takes the phone number and verification code from the previous
 * screen's extras and collects the password twice plus an optional invite code. The invite field
 * is pre-filled from the disk cache entry invite_code. A tap on the register button checks the
 * passwords, packs mobile, password, code and tj_code under request code "10001", and hands the
 * packet to the presenter. On success it reports the registration to OpenInstall, shows a toast
 * and closes. On failure it shows the returned message.
 */
package com.torvelio.huayuan.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.fm.openinstall.OpenInstall;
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

import java.util.HashMap;
import java.util.Map;

public class Register2Activity   extends BaseActivity<Loginpresenter> implements LoginView {
    @BindView(R.id.register2_ed_mima)
    EditText register2_ed_mima;
    @BindView(R.id.register2_et_mima2)
    EditText register2_et_mima2;
    @BindView(R.id.register2_et_tjm)
    EditText register2_et_tjm;
    @BindView(R.id.register2_tv_zhuce)
    TextView register2_tv_zhuce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new Loginpresenter(this);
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
        ToastUitl.showShort(this,msg);
    }
    /**
     * Both fields stay null if the activity was started without extras, and they are then sent as
     * null.
     */
    private String phone,yzm;
    @Override
    public void initView() {
        setTitle("注册");
     Bundle bundle=  getIntent().getExtras();
     if(bundle!=null){
         phone=bundle.getString("register_et_phone");
         yzm=bundle.getString("register_et_yzm");
     }

        final String tj_code=CacheDiskUtils.getInstance().getString("invite_code");
     register2_et_tjm.setText(tj_code);
        register2_tv_zhuce.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String mima = register2_ed_mima.getText().toString();
                String mima2 = register2_et_mima2.getText().toString();
                String tj = register2_et_tjm.getText().toString();
                // Each check shows its own toast and stops before any request is made, so an empty
                // or mismatched password never reaches the presenter.
                if (StringUtils.isEmpty(mima)) {
                    ToastUitl.showShort(Register2Activity.this, "密码不能为空");
                    return;
                }
                // Both password fields must be filled and must match each other.
                if (StringUtils.isEmpty(mima2)) {
                    ToastUitl.showShort(Register2Activity.this, "确认密码不能为空");
                    return;
                }
                if (!mima.equals(mima2)) {
                    ToastUitl.showShort(Register2Activity.this, "两次输入的密码不一致");
                    return;
                }
                Map<String, String> registerParams = new HashMap<>();
                registerParams.put("mobile", phone);
                registerParams.put("password", mima);
                registerParams.put("code", yzm);
                registerParams.put("tj_code", tj);
                mPresenter.getRegisterData(PacketUtil.getRequestPacket(Register2Activity.this, "10001", registerParams));
            }
        });
    }

    /**
     * The login, third-party login, code, agreement and phone-binding callbacks of the shared view
     * interface are left empty; this screen issues only the register request.
     */
    @Override
    public void getLoginSuccess(LoginBean bean) {

    }

    @Override
    public void getLoginFail(String msg) {

    }

    @Override
    public void getThirdPartyLoginSuccess(LoginBean bean) {

    }

    @Override
    public void getThirdPartyLoginFail(String msg) {

    }

    @Override
    public void getRegisterSuccess(RegisterBean bean) {
        // The OpenInstall register report comes before finish, so it runs while the activity is
        // still open.
        OpenInstall.reportRegister();
        ToastUitl.showShort(Register2Activity.this,"注册成功");
        finish();
    }

    @Override
    public void getRegisterFail(String msg) {
        ToastUitl.showShort(this,msg);
    }

    @Override
    public void getCodeSuccess(Codebean codebean) {

    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void getXieYiSuccess(XieyiBean bean) {

    }

    @Override
    public void getXieYiFail(String msg) {

    }

    @Override
    public void getBindPhoneNumberSuccess(LoginBean bean) {

    }

    @Override
    public void getbindPhoneNumberBeanFail(String msg) {

    }
}
