/*
 * Displays the payment result passed in the extras and offers two ways on. initView copies payType
 * and price into two text views, then wires two buttons. One opens MineMyOrderActivity with
 * order_zt "2" and finishes this screen. The other posts a LoginEventBean with status 3 on
 * EventBus and starts MainActivity in a cleared task.
 */
package com.torvelio.huayuan.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.MainActivity;
import com.torvelio.huayuan.mine.MineMyOrderActivity;

import de.greenrobot.event.EventBus;

/**
 * Screen shown after an order is paid: the way of payment ("payType") and the amount ("price")
 * passed in, and two ways out, to the paid orders or to the home page.
 */
public class OrderSuccessActivity extends BaseActivity {
    @BindView(R.id.order_success_tv_pay_type)
    TextView order_success_tv_pay_type;
    @BindView(R.id.order_success_tv_price)
    TextView order_success_tv_price;
    @BindView(R.id.order_success_tv_ck_order)
    TextView order_success_tv_ck_order;
    @BindView(R.id.order_success_tv_go_main)
    TextView order_success_tv_go_main;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_success;
    }

    /**
     * No presenter is created, since the screen only shows what it was started with and sends no
     * request.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("支付成功");
        Bundle bundle = getIntent().getExtras();
        // Without extras both views keep their layout text; a missing key sets null, which a
        // TextView shows as empty.
        if (bundle != null) {
            order_success_tv_pay_type.setText(bundle.getString("payType"));
            order_success_tv_price.setText(bundle.getString("price"));
        }
        order_success_tv_ck_order.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // a paid order waits for shipping: tab "2" of my orders
                Bundle bundle = new Bundle();
                bundle.putString("order_zt", "2");
                startActivity(MineMyOrderActivity.class, bundle);
                // finish removes this screen, so Back from the orders list does not return to it.
                finish();
            }
        });
        order_success_tv_go_main.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Status 3 reaches the current LoginEventBean subscribers before MainActivity is
                // started.
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
                Intent intent = new Intent(OrderSuccessActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK ends every activity in the task, this one
                // included, and leaves MainActivity as the only one, so no finish call is needed
                // here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
