/*
 * Sets the login password through the presenter that is also used for the pay password. The
 * confirm button checks both boxes and sends request 30021 with the password and its repeat. On
 * success an event is posted on the default EventBus, then the screen shows a toast and closes. On
 * failure it stays open.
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
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.presenter.SettingPayPassWordPresenter;
import com.torvelio.huayuan.home.view.SettingPayPassWordView;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置登录密码: for an account that has no login password yet; once it is set, the settings
 * screen is told to reload.
 */
public class SettingLoginPassWordActivity extends BaseActivity<SettingPayPassWordPresenter> implements SettingPayPassWordView {
    /**
     * New password.
     */
    @BindView(R.id.setting_loginpassword_et_xmm)
    EditText setting_loginpassword_et_xmm;
    /**
     * Repeat of the new password, which must match the first box exactly.
     */
    @BindView(R.id.setting_loginpassword_et_qrmm)
    EditText setting_loginpassword_et_qrmm;
    @BindView(R.id.setting_loginpassword_tv_qd)
    TextView setting_loginpassword_tv_qd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_loginpassword;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPayPassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("设置登录密码");
        setting_loginpassword_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Checks run in order: the first box empty, then the repeat empty, then a
                // mismatch. Only the first failing check is toasted.
                if (StringUtils.isEmpty(setting_loginpassword_et_xmm.getText().toString())) {
                    ToastUitl.showShort(SettingLoginPassWordActivity.this, "请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(setting_loginpassword_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(SettingLoginPassWordActivity.this, "请确认密码");
                    return;
                }
                // The comparison is exact and untrimmed. For example, "abc" and "abc " differ and
                // show 密码不一致.
                if (!setting_loginpassword_et_xmm.getText().toString().equals(setting_loginpassword_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(SettingLoginPassWordActivity.this, "密码不一致");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("password", setting_loginpassword_et_xmm.getText().toString());
                // Both values are sent even though they are equal at this point.
                map.put("re_password", setting_loginpassword_et_qrmm.getText().toString());
                mPresenter.getSettingLoginPassWordData(PacketUtil.getRequestPacket(SettingLoginPassWordActivity.this, "30021", map));
            }
        });
    }

    @Override
    public void getSettingLoginPassWordSuccess(SettingPassWordBean bean) {
        // The event is posted before finish(), so subscribers hear about the change while this
        // screen closes.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.DL_PASSWORD_SUCCESS));
        ToastUitl.showShort(SettingLoginPassWordActivity.this, "设置成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSettingLoginPassWordFail(String error) {
        // The server's message is shown, and the boxes keep their text so the user can retry.
        ToastUitl.showShort(SettingLoginPassWordActivity.this, error);
    }

    /**
     * The pay-password callbacks come from the shared view interface and are not used on this
     * screen.
     */
    @Override
    public void getSettingPayPassWordSuccess(SettingPassWordBean bean) {

    }

    @Override
    public void getSettingPayPassWordFail(String error) {

    }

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
        ToastUitl.showShort(this, msg);
    }
}
