/*
 * Shows the second price evaluation screen: it sets the title, checks the ljhs_djq radio button by
 * default and closes on the back control. No data is loaded or read here.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

public class PriceEvaluationLJHSActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ljhs_djq)
    RadioButton ljhs_djq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_evaluation_ljhs;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Checked before any user input, so this option starts out selected.
        ljhs_djq.setChecked(true);

        // Calls finish and then fininshActivityAnim, as the other screens do.
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        tv_title.setText("价格评估");
    }
}
