/*
 * Runs a withdrawal through CashWithdrawalPresenter in three requests. On start it asks for the
 * balance (packet "10036") and shows it. Once an amount is typed and a card is picked through
 * MineTxSlectBankCardActivity, the confirm button asks for a preview (packet "30039"). A complete
 * preview opens a bottom popup whose continue button submits the withdrawal (packet "10022") with
 * the card number kept in Bankcardnumber. Success shows a toast and finishes; each failure only
 * shows a toast.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;
import com.torvelio.huayuan.mine.presenter.CashWithdrawalPresenter;
import com.torvelio.huayuan.mine.view.CashWithdrawalView;
import com.torvelio.huayuan.util.CashierInputFilter;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

/**
 * 提现交易页面
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements CashWithdrawalView {
    @BindView(R.id.cashwithdrawal_sr_et_jine)
    EditText cashwithdrawal_sr_et_jine;
    @BindView(R.id.cashwithdrawal_ll_xzyh)
    LinearLayout cashwithdrawal_ll_xzyh;
    @BindView(R.id.cashwithdrawal_tv_max_txmoney)
    TextView cashwithdrawal_tv_max_txmoney;
    @BindView(R.id.cashwithdrawal_tv_yinhang)
    TextView cashwithdrawal_tv_yinhang;
    @BindView(R.id.cashwithdrawal_bankcard_icon_img)
    CircleImageView cashwithdrawal_bankcard_icon_img;
    @BindView(R.id.cashwithdrawal_tv_qd)
    TextView cashwithdrawal_tv_qd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CashWithdrawalPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("提现");
        // Each keystroke in the amount field passes through CashierInputFilter; the field's text
        // is later sent unparsed as "money".
        InputFilter[] filters = {new CashierInputFilter()};
        cashwithdrawal_sr_et_jine.setFilters(filters);
        cashwithdrawal_ll_xzyh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // onActivityResult matches request code 15 to read back the chosen card.
                startActivityForResult(MineTxSlectBankCardActivity.class, 15);
            }
        });
        cashwithdrawal_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtils.isEmpty(cashwithdrawal_sr_et_jine.getText().toString())) {
                    ToastUitl.showShort(CashWithdrawalActivity.this, "请输入提现金额");
                    return;
                }
                // The bank label is compared with its prompt text; while it still reads that, no
                // card has been chosen and Bankcardnumber is unset, so the preview is blocked.
                if(cashwithdrawal_tv_yinhang.getText().toString().equals("请选择银行卡")){
                    ToastUitl.showShort(CashWithdrawalActivity.this, "请选择银行卡");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("money", cashwithdrawal_sr_et_jine.getText().toString());
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "30039", map));
                // This only fetches the preview; the withdrawal itself is sent later, from the
                // popup built in initPopup.
                mPresenter.getWithdrawalRemindData(PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "30039", map));
            }
        });
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "10036", null));
        // The balance request is sent once per initView call, with a null map, and does not depend
        // on any input.
        mPresenter.getCashWithdrawalData(PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "10036", null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 15 updates the label, the card number and the icon;
        // cancelling keeps the previous selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            // The label shows the bank name followed by the "withdrawals_bankcard4" extra in
            // parentheses, for example name "X" and extra "1234" give "X(1234)".
            cashwithdrawal_tv_yinhang.setText(data.getStringExtra("tx_select_bank_name") + "(" + data.getStringExtra("withdrawals_bankcard4") + ")");
            data.getStringExtra("tx_select_bank_id");
            Bankcardnumber = data.getStringExtra("tx_select_bank_number");
            // The extra holds only an image path, which is appended to a fixed host prefix before
            // loading.
            GlideUtils.loadImage(CashWithdrawalActivity.this,"http://img-host.example"+data.getStringExtra("tx_select_bank_img"),cashwithdrawal_bankcard_icon_img,null,R.mipmap.ic_topimg,R.mipmap.ic_topimg);
        }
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

    @SuppressLint("SetTextI18n")
    @Override
    public void getCashWithdrawalSuccess(CashWithdrawalBean cashWithdrawalBean) {
        // A non-empty balance is shown exactly as received; an empty one falls back to "0.00元".
        if (!StringUtils.isEmpty(cashWithdrawalBean.getUser_balance())) {
            cashwithdrawal_tv_max_txmoney.setText(cashWithdrawalBean.getUser_balance());
        } else {
            cashwithdrawal_tv_max_txmoney.setText("0.00" + "元");
        }
    }

    @Override
    public void getCashWithdrawalFail(String cashWithdrawalFail) {
        ToastUitl.showShort(this, cashWithdrawalFail);
    }

    @Override
    public void getWithdrawalRemindSuccess(WithdrawalRemindBean withdrawalRemindBean) {
        // The popup opens only when the preview has a tx block whose money, sd_money and sxf are
        // all non-empty; otherwise nothing happens and no message is shown. For example, money
        // "100", sxf "2" and sd_money "98" become "100元", "2元" and "98元" in the popup.
        if ((withdrawalRemindBean.getTx() != null) && !StringUtils.isEmpty(withdrawalRemindBean.getTx().getMoney()) && !StringUtils.isEmpty(withdrawalRemindBean.getTx().getSd_money()) && !StringUtils.isEmpty(withdrawalRemindBean.getTx().getSxf())) {
            initPopup(cashwithdrawal_tv_qd, withdrawalRemindBean.getTx().getMoney() + "元", withdrawalRemindBean.getTx().getSxf() + "元", withdrawalRemindBean.getTx().getSd_money() + "元");
        }
    }

    @Override
    public void getWithdrawalRemindFail(String withdrawalRemindFail) {
        ToastUitl.showShort(this, withdrawalRemindFail);
    }

    @Override
    public void getApplyWithdrawalSuccess(CashWithdrawalBean cashWithdrawalBean) {
        ToastUitl.showShort(this, "提现申请成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getApplyWithdrawalFail(String applyWithdrawalFail) {
        ToastUitl.showShort(this, applyWithdrawalFail);
    }

    /**
     * Card number from the last successful selection. It is null until a card is picked and is
     * sent as "withdraw_to" on confirmation.
     */
    private String Bankcardnumber;

    /**
     * Builds a full-screen popup from dialog_cash_with, shows it at the bottom of the window that
     * holds view, and fills in the three amounts already formatted by the caller.
     */
    public void initPopup(View view, String money, String fee, String ActualMoney) {
        final PopupWindow popupWindow = new PopupWindow(this);
        @SuppressLint("InflateParams") final View popupView = getLayoutInflater().inflate(R.layout.dialog_cash_with, null, false);
        // A background drawable, focus and outside touch are set together so that taps outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);

        LinearLayout ll_dq = (LinearLayout) popupView.findViewById(R.id.dialog_cash_with_ll_shut_down);
        TextView dialog_cash_with_tv_tx_price = (TextView) popupView.findViewById(R.id.dialog_cash_with_tv_tx_price);
        TextView dialog_cash_with_tv_fw_price = (TextView) popupView.findViewById(R.id.dialog_cash_with_tv_fw_price);
        TextView dialog_cash_with_tv_sj_price = (TextView) popupView.findViewById(R.id.dialog_cash_with_tv_sj_price);
        TextView dialog_cash_with_tv_jx_zh = (TextView) popupView.findViewById(R.id.dialog_cash_with_tv_jx_zh);
        dialog_cash_with_tv_tx_price.setText(money);
        dialog_cash_with_tv_fw_price.setText(fee);
        dialog_cash_with_tv_sj_price.setText(ActualMoney);
        ll_dq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
        dialog_cash_with_tv_jx_zh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The popup closes before the request is sent. The amount is read from the field
                // again at this moment rather than taken from the preview.
                popupWindow.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("withdraw_to", Bankcardnumber);
                map.put("money", cashwithdrawal_sr_et_jine.getText().toString());
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "10022", map));
                mPresenter.getApplyWithdrawalData(PacketUtil.getRequestPacket(CashWithdrawalActivity.this, "10022", map));
            }
        });
        // Every dismissal, whether from the close row, the continue button or an outside tap, runs
        // this listener, which sets setDarkWindow back to false to pair with the true set after
        // showAtLocation.
        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
            setDarkWindow(false);
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }
}
