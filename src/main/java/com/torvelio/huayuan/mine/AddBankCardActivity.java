/*
 * Collects a card holder's name, card number, bank and mobile number, checks them, and passes them
 * to AcquiringCodeActivity in a Bundle before closing this screen. The bank is picked in
 * SelectBankCardActivity, which is started for a result; onActivityResult then copies the chosen
 * bank's name and id into this screen. The activity never calls its presenter itself. Of the
 * MyBankCardView callbacks, only the failure callbacks and add-success do anything, and each shows
 * a toast.
 */
package com.torvelio.huayuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.presenter.MyBankCardPresenter;
import com.torvelio.huayuan.mine.view.MyBankCardView;

/**
 * <pre>
 * 添加银行卡
 * <pre/>
 */

public class AddBankCardActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardView {
    /**
     * Clickable row that opens the bank picker. AddBankCardActivity_ViewBinding assigns these
     * fields directly, so they cannot be private.
     */
    @BindView(R.id.addbankcard_ll_xzyh)
    LinearLayout addbankcard_ll_xzyh;
    /**
     * Shows the chosen bank name. Its text is also sent as bank_name and compared with the
     * placeholder during checks.
     */
    @BindView(R.id.select_bank_tv)
    TextView select_bank_tv;
    /**
     * Button that runs the checks and moves on to AcquiringCodeActivity.
     */
    @BindView(R.id.add_bankcard_tv_xyb)
    TextView add_bankcard_tv_xyb;
    @BindView(R.id.add_bankcard_et_name)
    EditText add_bankcard_et_name;
    @BindView(R.id.add_bankcard_et_banknumber)
    EditText add_bankcard_et_banknumber;
    @BindView(R.id.add_bankcard_et_phonenumber)
    EditText add_bankcard_et_phonenumber;

    /**
     * Starts empty, so the "choose a bank" check fails until onActivityResult stores an id from
     * the picker.
     */
    private String cat_bank_id="";//银行ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void initPresenter() {
        mPresenter=new MyBankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");
        addbankcard_ll_xzyh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Request code 14 must match the check in onActivityResult, or the picked bank is
                // ignored.
                startActivityForResult(SelectBankCardActivity.class, null, 14);
            }
        });

        add_bankcard_tv_xyb.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Hides the keyboard before any check, so it is dismissed whether or not the form
                // passes.
                TUtil.hideInputSoft(AddBankCardActivity.this, view);
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears. For example, with both name and card number empty, only the name
                // message is shown.
                if (StringUtils.isEmpty(add_bankcard_et_name.getText().toString())) {
                    ToastUitl.showShort(AddBankCardActivity.this, "请填写持卡人姓名");
                    return;
                }
                if (StringUtils.isEmpty(add_bankcard_et_banknumber.getText().toString())) {
                    ToastUitl.showShort(AddBankCardActivity.this, "请填写银行卡号");
                    return;
                }
                // Only onActivityResult sets the bank id, so a user who has not picked a bank
                // stops here.
                if (StringUtils.isEmpty(cat_bank_id)) {
                    ToastUitl.showShort(AddBankCardActivity.this, "请选择银行");
                    return;
                }
                // The format check runs only after the number is known to be non-empty. The rule
                // it applies lives in StringUtils.checkBankCard.
                if (!StringUtils.checkBankCard(add_bankcard_et_banknumber.getText().toString())) {
                    ToastUitl.showShort(AddBankCardActivity.this, "银行卡格式不正确");
                    return;
                }
                // Also rejects the form while the label still shows the placeholder text, even if
                // an id is set.
                if (select_bank_tv.getText().toString().equals("请选择银行")) {
                    ToastUitl.showShort(AddBankCardActivity.this, "请选择银行");
                    return;
                }
                if (StringUtils.isEmpty(add_bankcard_et_phonenumber.getText().toString())) {
                    ToastUitl.showShort(AddBankCardActivity.this, "请填写手机号");
                    return;
                }
                if (!StringUtils.isMobileNO(add_bankcard_et_phonenumber.getText().toString())) {
                    ToastUitl.showShort(AddBankCardActivity.this, "填写手机号格式不正确");
                    return;
                }

                // The values go out under these five string keys. bank_name is the label text from
                // the picker result, not an id.
                Bundle bundle=new Bundle();
                bundle.putString("card_owner",add_bankcard_et_name.getText().toString());
                bundle.putString("bank_number",add_bankcard_et_banknumber.getText().toString());
                bundle.putString("bank_id",cat_bank_id);
                bundle.putString("bank_name",select_bank_tv.getText().toString());
                bundle.putString("mobile",add_bankcard_et_phonenumber.getText().toString());
                // This screen finishes right after starting the next one, so pressing back there
                // does not return to this form.
                startActivity(AcquiringCodeActivity.class,bundle);
                finish();
                fininshActivityAnim();
            }
        });
    }

    /**
     * Left empty, as are the unbind and code callbacks below. This screen does not react to those
     * results from the shared view interface.
     */
    @Override
    public void getMyBankCardSuccess(MyBankCardBean bean) {

    }

    @Override
    public void getMyBankCardFail(String msg) {
        ToastUitl.showShort(AddBankCardActivity.this, msg);
    }

    /**
     * Only shows a toast. It neither navigates nor clears the form.
     */
    @Override
    public void getAddBankCardSuccess(AddBankCardBean bean) {
        ToastUitl.showShort(AddBankCardActivity.this, "添加成功");
    }

    @Override
    public void getAddBankCardFail(String msg) {
        ToastUitl.showShort(AddBankCardActivity.this, msg);
    }

    @Override
    public void getUnbindBankCardSuccess(MyBankCardBean bean) {

    }

    @Override
    public void getUnbindBankCardFail(String msg) {

    }

    @Override
    public void getCodeSuccess(Codebean bean) {

    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request 14. A cancelled picker leaves the earlier bank name
        // and id in place.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 14) {
                    // The label and the id are updated together from the select_bank_name and
                    // select_bank_id extras, so they always describe the same bank.
                    select_bank_tv.setText(data.getStringExtra("select_bank_name"));
                    cat_bank_id=data.getStringExtra("select_bank_id");
                }
                break;
        }
    }

    /**
     * Loading states map onto the base activity's progress dialog.
     */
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
        ToastUitl.showShort(AddBankCardActivity.this, msg);
    }
}
