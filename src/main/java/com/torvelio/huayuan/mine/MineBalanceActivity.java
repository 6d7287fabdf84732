/*
 * Balance screen. initView makes four rows open the withdrawal-record, recharge, withdrawal and
 * bank-card screens, then asks MineBalancePresenter for balance data with a PacketUtil request
 * packet under code "10018". The presenter answers through the MineBalanceView callbacks: the
 * loading ones start and stop the progress dialog, failures show a short toast, and
 * getMineBalanceSuccess fills the balance and bank-card-count text views. The view fields are
 * filled by @BindView injection, so they are null until binding has run.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;
import com.torvelio.huayuan.mine.presenter.MineBalancePresenter;
import com.torvelio.huayuan.mine.view.MineBalanceView;
import com.torvelio.huayuan.util.PacketUtil;

public class MineBalanceActivity extends BaseActivity<MineBalancePresenter> implements MineBalanceView {

    @BindView(R.id.balance_tv_txjl)
    TextView balance_tv_txjl;
    @BindView(R.id.balance_ll_cz)
    LinearLayout balance_ll_cz;
    @BindView(R.id.balance_ll_tx)
    LinearLayout balance_ll_tx;
    @BindView(R.id.mine_balance_ll_yhk)
    LinearLayout mine_balance_ll_yhk;
    @BindView(R.id.balance_tv_yue)
    TextView balance_tv_yue;
    @BindView(R.id.balance_tv_bankcardnumber)
    TextView balance_tv_bankcardnumber;

    @Override
    public void initPresenter() {
        mPresenter = new MineBalancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_balance;
    }

    @Override
    public void initView() {
        setTitle("余额");

        // Every row opens its screen with startActivity and passes no extras.
        balance_tv_txjl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(MineWithdrawalRecordActivity.class);
            }
        });

        balance_ll_cz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(MineRechargeActivity.class);
            }
        });

        balance_ll_tx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(CashWithdrawalActivity.class);
            }
        });

        mine_balance_ll_yhk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(MyBankCardActivity.class);
            }
        });

        // The same packet is built twice, once only to log it under tag "pack_no" and once to send
        // it, so both calls must keep the same code and null payload for the log to match the
        // request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10018", null));
        mPresenter.getMineBalanceData(PacketUtil.getRequestPacket(this,"10018",null));
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineBalanceFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getMineBalanceSuccess(MineBalanceBean bean) {

        // Each field is written only when its value is non-empty, so a blank or missing value
        // leaves the text the layout already shows.
        if (!StringUtils.isEmpty(bean.getUser_balance())) {
            balance_tv_yue.setText(bean.getUser_balance());
        }

        if (!StringUtils.isEmpty(bean.getMy_bank_count())) {
            // The count gets the 张 suffix, so "2" is shown as "2张"; the @SuppressLint above
            // silences the lint warning for this concatenated setText.
            balance_tv_bankcardnumber.setText(bean.getMy_bank_count() + "张");
        }


    }
}
