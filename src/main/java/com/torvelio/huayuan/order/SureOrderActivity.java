/*
 * Shows the order-confirmation title bar: getLayoutId picks the layout, and initView sets the
 * title and makes a click on iv_left close the screen. initPresenter creates nothing, so this
 * class requests no data.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

//确认订单
public class SureOrderActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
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
                // finish() is followed by fininshActivityAnim() in the same handler.
                finish();
                fininshActivityAnim();
            }
        });
    }

}
