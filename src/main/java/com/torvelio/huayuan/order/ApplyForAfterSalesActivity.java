/*
 * Screen with only a title bar: initView sets the title text and makes a click on iv_left close
 * the activity. getLayoutId supplies the layout, and initPresenter is empty, so this class creates
 * no presenter and loads no data.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

public class ApplyForAfterSalesActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_after_sales;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_title.setText("申请售后");
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // finish() runs first and fininshActivityAnim() second, both on every click.
                finish();
                fininshActivityAnim();
            }
        });
    }
}
