/*
 * Finds its four views by id in initView and puts one listener on the confirm button. The listener
 * checks the three fields in a fixed order and stops at the first failure with a toast. Only then
 * does it send request 10033 through the presenter. On success the screen posts
 * DL_PASSWORD_SUCCESS on EventBus, shows a toast and finishes. Failure only shows the message it
 * receives.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.presenter.ChangePassWordPresenter;
import com.torvelio.huayuan.mine.view.ChangePassWordView;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 修改登录密码: the old password, the new one and its confirmation, sent as a "login" change.
 */
public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordView {
    /**
     * Set by findViewById in initView; they are null before that call.
     */
    private EditText change_password_et_ymm;
    private EditText change_password_et_xmm;
    private EditText change_password_et_qrmm;
    private TextView change_password_tv_qd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
        change_password_et_ymm = (EditText) findViewById(R.id.change_password_et_ymm);
        change_password_et_xmm = (EditText) findViewById(R.id.change_password_et_xmm);
        change_password_et_qrmm = (EditText) findViewById(R.id.change_password_et_qrmm);
        change_password_tv_qd = (TextView) findViewById(R.id.change_password_tv_qd);
        change_password_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Emptiness is checked for each field first. Old, new and confirm are tested in
                // that order, and each failure returns early.
                if (StringUtils.isEmpty(change_password_et_ymm.getText().toString())) {
                    ToastUitl.showShort(ChangePassWordActivity.this, "原密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(change_password_et_xmm.getText().toString())) {
                    ToastUitl.showShort(ChangePassWordActivity.this, "新密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(change_password_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(ChangePassWordActivity.this, "确认密码不能为空");
                    return;
                }
                // The comparison is exact, so case and spaces count. New "abc" with confirm "abd"
                // stops here, before the same-as-old check.
                if (!change_password_et_xmm.getText().toString().equals(change_password_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(ChangePassWordActivity.this, "确认密码不一致");
                    return;
                }
                // With old, new and confirm all "123456", the mismatch check passes, and the save
                // stops here.
                if (change_password_et_ymm.getText().toString().equals(change_password_et_xmm.getText().toString())) {
                    ToastUitl.showShort(ChangePassWordActivity.this, "与原密码相同");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("opwd", change_password_et_ymm.getText().toString());
                map.put("npwd", change_password_et_xmm.getText().toString());
                // The confirmation is sent as well, even though it was already compared with the
                // new password.
                map.put("confirm_password", change_password_et_qrmm.getText().toString());
                // The type value login sets this request apart from other password changes that
                // also go through 10033.
                map.put("type", "login");
                mPresenter.getChangePassWordData(PacketUtil.getRequestPacket(ChangePassWordActivity.this, "10033", map));
            }
        });
    }

    @Override
    public void getChangePassWordSuccess(ChangePassWordBean bean) {
        // The event is posted before finish, so subscribers learn of the change while this screen
        // is still open.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.DL_PASSWORD_SUCCESS));
        ToastUitl.showShort(this, "密码修改成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getChangePassWordFail(String error) {
        ToastUitl.showShort(this, error);
    }

    /**
     * This screen sends no code or retrieval request, so these callbacks do nothing.
     */
    @Override
    public void getCodeSuccess(Codebean bean) {

    }

    @Override
    public void getCodeFail(String error) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(ChangePassWordBean bean) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String error) {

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
