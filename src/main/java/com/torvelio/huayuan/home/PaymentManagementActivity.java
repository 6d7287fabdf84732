/*
 * Shows a static screen with a title and a back control. It has no presenter and makes no
 * requests.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

public class PaymentManagementActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    LinearLayout iv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_management;
    }

    /**
     * Left empty because this screen issues no requests.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        tv_title.setText("支付管理");
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
    }
}
