/*
 * Shows the result screen after an exchange. It keeps the order number passed in its launch extras
 * and offers two exits: back to a fresh main screen, or on to that order's detail screen. initView
 * reads the extras before it sets the click handlers, because the details handler forwards the
 * stored number.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.MainActivity;

import de.greenrobot.event.EventBus;

public class ExchangeSuccessActivity extends BaseActivity {

    /**
     * Order number from the "integral_order_num" extra; it stays null when the activity is started
     * without extras.
     */
    private String integral_order_num;

    @BindView(R.id.exchange_success_tv_go_main)
    TextView exchange_success_tv_go_main;
    @BindView(R.id.exchange_success_tv_ck_details)
    TextView exchange_success_tv_ck_details;

    @Override
    public int getLayoutId() {
        return R.layout.act_exchange_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            integral_order_num = bundle.getString("integral_order_num");
        }
        setTitle("兑换成功");
        exchange_success_tv_go_main.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The event is posted before MainActivity is started.
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
                Intent intent = new Intent(ExchangeSuccessActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
                // pressing back on the main screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        exchange_success_tv_ck_details.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // String concatenation makes a null order number log as "null" instead of
                // throwing.
                LogFxs.e("pack_no", "" + integral_order_num);

                Bundle bundle = new Bundle();
                // The key changes here: the number arrives as "integral_order_num" and is passed
                // on as "order_id".
                bundle.putString("order_id", integral_order_num);
                startActivity(IntegralShopOrderDetailsActivity.class, bundle);
            }
        });
    }
}
