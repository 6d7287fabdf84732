/*
 * Same title and close behaviour as the plain order-confirmation screen, but with its own layout.
 * initView sets the title and makes a click on iv_left finish the activity. initPresenter is
 * empty, so nothing is requested or filled in here.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

//确认订单，填写收货地址
public class SureOrderFillXzAddressActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trueorder_xzshaddress;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tv_title.setText("确认订单");
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The activity finishes first, and fininshActivityAnim() runs right after in the
                // same click.
                finish();
                fininshActivityAnim();
            }
        });
    }

}
