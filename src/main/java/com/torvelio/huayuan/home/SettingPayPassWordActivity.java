/*
 * Screen for setting a payment password: the user types it twice, and a click on the confirm view
 * validates both entries. When they agree, it sends them in a packet under request code "10041"
 * through the presenter. The presenter answers through SettingPayPassWordView: the pay-password
 * success closes the screen and toasts, and its failure toasts the error. The view interface also
 * declares login-password callbacks, which stay empty here.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.presenter.SettingPayPassWordPresenter;
import com.torvelio.huayuan.home.view.SettingPayPassWordView;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingPayPassWordActivity extends BaseActivity<SettingPayPassWordPresenter> implements SettingPayPassWordView {
    @BindView(R.id.setting_paypassword_et_xmm)
   EditText setting_paypassword_et_xmm;
    @BindView(R.id.setting_paypassword_et_qrmm)
   EditText setting_paypassword_et_qrmm;
    @BindView(R.id.setting_paypassword_tv_qd)
   TextView setting_paypassword_tv_qd;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_paypassword;
    }

    @Override
    public void initPresenter() {
        mPresenter  = new SettingPayPassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("设置支付密码");
        setting_paypassword_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(StringUtils.isEmpty(setting_paypassword_et_xmm.getText().toString())){
                    ToastUitl.showShort(SettingPayPassWordActivity.this,"支付密码为空");
                    return;
                }
                // Only length is tested, e.g. "12345" fails and "123456" passes.
                if(setting_paypassword_et_xmm.getText().toString().length()!=6){
                    ToastUitl.showShort(SettingPayPassWordActivity.this,"支付密码为6位纯数字");
                    return;
                }
                // The confirmation's length is checked before its emptiness, so an empty
                // confirmation (length 0) already stops here with the length message.
                if(setting_paypassword_et_qrmm.getText().toString().length()!=6){
                    ToastUitl.showShort(SettingPayPassWordActivity.this,"支付密码为6位纯数字");
                    return;
                }
                if(StringUtils.isEmpty(setting_paypassword_et_qrmm.getText().toString())){
                    ToastUitl.showShort(SettingPayPassWordActivity.this,"确认密码为空");
                    return;
                }
                // Reached only when both fields hold six characters, so a mismatch means different
                // contents.
                if(!setting_paypassword_et_xmm.getText().toString().equals(setting_paypassword_et_qrmm.getText().toString())){
                    ToastUitl.showShort(SettingPayPassWordActivity.this,"密码不一致");
                    return;
                }
                // Unlike the retrieval screen, no phone or code is sent, just the password as
                // paypassword and its copy as re_password.
                Map<String,String> map = new HashMap<>();
                map.put("paypassword",setting_paypassword_et_xmm.getText().toString());
                map.put("re_password",setting_paypassword_et_qrmm.getText().toString());

                mPresenter.getSettingPayPassWordData(PacketUtil.getRequestPacket(SettingPayPassWordActivity.this,"10041", map));
            }
        });

    }

    /**
     * Login-password callbacks are part of the shared view interface; this screen never sends that
     * request.
     */
    @Override
    public void getSettingLoginPassWordSuccess(SettingPassWordBean bean) {

    }

    @Override
    public void getSettingLoginPassWordFail(String error) {

    }

    @Override
    public void getSettingPayPassWordSuccess(SettingPassWordBean bean) {
        // finish only schedules the close, so the toast after it still shows, using the activity
        // as context.
        finish();
        fininshActivityAnim();
        ToastUitl.showShort(SettingPayPassWordActivity.this,"设置成功");
    }

    @Override
    public void getSettingPayPassWordFail(String error) {
        ToastUitl.showShort(SettingPayPassWordActivity.this,error);
    }

    /**
     * Loading and error hooks use the base activity's progress dialog and a short toast.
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
