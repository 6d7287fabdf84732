/*
 * Shows the exchange-success screen from act_exchange_success with a fixed title and two text
 * buttons. There is no presenter and no request. Each button's safeClick only shows a short toast
 * carrying that button's label.
 */
package com.torvelio.huayuan.integralshop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.exchange_success_tv_go_main)
    TextView exchange_success_tv_go_main;
    @BindView(R.id.exchange_success_tv_ck_details)
    TextView exchange_success_tv_ck_details;

    @Override
    public int getLayoutId() {
        return R.layout.act_exchange_success;
    }

    /**
     * Left empty because this screen loads no data, so there is no presenter to create.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // setTitle() runs before tv_title is written, the same order every activity here follows.
        setTitle();
        tv_title.setText("兑换成功");

        exchange_success_tv_go_main.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ToastUitl.showShort(ExchangeSuccessActivity.this,"返回首页");
            }
        });

        exchange_success_tv_ck_details.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ToastUitl.showShort(ExchangeSuccessActivity.this,"查看详情");
            }
        });
    }
}
