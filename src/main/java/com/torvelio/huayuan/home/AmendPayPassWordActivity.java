/*
 * Lets the user change the payment password. Tapping the confirm view checks the three text fields
 * in order, and only when every check passes does it send the old, new and confirmation values
 * through ChangePassWordPresenter. The presenter answers through the ChangePassWordView callbacks.
 * Success shows a toast and closes the screen; a failure or error shows the message it carries.
 * initView's handler uses mPresenter, so initPresenter must have set it before any tap arrives.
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
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.presenter.ChangePassWordPresenter;
import com.torvelio.huayuan.mine.view.ChangePassWordView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

/**
 * 支付密码修改
 */
public class AmendPayPassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordView {


    /**
     * Holds the old password. ButterKnife's generated binding assigns these fields directly, so
     * they must not be private.
     */
    @BindView(R.id.amend_apaypassword_et_ymm)
    EditText amend_apaypassword_et_ymm;
    @BindView(R.id.amend_apaypassword_et_xmm)
    EditText amend_apaypassword_et_xmm;
    @BindView(R.id.amend_apaypassword_et_qrmm)
    EditText amend_apaypassword_et_qrmm;
    /**
     * Tapping this view runs validation and, if it passes, submission.
     */
    @BindView(R.id.amend_apaypassword_et_qd)
    TextView amend_apaypassword_et_qd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_paypassword;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePassWordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("修改支付密码");
        // The checks below run in a fixed order and return at the first failure, so each tap shows
        // at most one toast and sends nothing unless every check passes.
        amend_apaypassword_et_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtils.isEmpty(amend_apaypassword_et_ymm.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "原密码不能为空");
                    return;
                }
                // Length must be exactly 6. For example, a 5-character entry such as "12345" stops
                // here with the six-digit message.
                if (amend_apaypassword_et_ymm.getText().toString().length() != 6) {
                    ToastUitl.showShort(App.getContext(), "支付密码为6位纯数字");
                    return;
                }
                if (StringUtils.isEmpty(amend_apaypassword_et_xmm.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "新密码不能为空");
                    return;
                }
                if (amend_apaypassword_et_xmm.getText().toString().length() != 6) {
                    ToastUitl.showShort(App.getContext(), "支付密码为6位纯数字");
                    return;
                }
                // The confirmation needs no length check of its own: the equality test next forces
                // it to match the new password, which is already known to be six characters long.
                if (StringUtils.isEmpty(amend_apaypassword_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "确认密码不能为空");
                    return;
                }
                if (!amend_apaypassword_et_xmm.getText().toString().equals(amend_apaypassword_et_qrmm.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "确认密码不一致");
                    return;
                }
                // This comparison runs only after both values passed their length checks. For
                // example, old "123456" and new "123456" stops here.
                if (amend_apaypassword_et_ymm.getText().toString().equals(amend_apaypassword_et_xmm.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "与原密码相同");
                    return;
                }
                //加载修改支付密码
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("opwd", amend_apaypassword_et_ymm.getText().toString());
                mMap.put("npwd", amend_apaypassword_et_xmm.getText().toString());
                mMap.put("confirm_password", amend_apaypassword_et_qrmm.getText().toString());
                mMap.put("type", "pay");
                mPresenter.getChangePassWordData(PacketUtil.getRequestPacket(App.getContext(), "10033", mMap));
            }
        });
    }

    /**
     * The presenter calls this after a successful change. finish() closes the form, so it cannot
     * be submitted again from this screen.
     */
    @Override
    public void getChangePassWordSuccess(ChangePassWordBean changePassWordBean) {
        ToastUitl.showShort(App.getContext(), "支付密码修改成功");
        finish();
    }

    @Override
    public void getChangePassWordFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * ChangePassWordView requires these callbacks, but this screen only calls
     * getChangePassWordData, so they stay empty here.
     */
    @Override
    public void getRetrievePaymentPasswordSuccess(ChangePassWordBean changePassWordBean) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String msg) {

    }

    @Override
    public void getCodeSuccess(Codebean codebean) {

    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void showErrorTip(String error) {
        ToastUitl.showShort(App.getContext(), error);
    }

    /**
     * Loading hooks pass straight to BaseActivity's progress dialog, with tag handed to
     * startProgressDialog.
     */
    @Override
    public void showLoading(String tag) {
        startProgressDialog(tag);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

}
