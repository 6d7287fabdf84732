/*
 * Displays the points-details layout under the title 明细, with no presenter and no data loading.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;

public class IntegralDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_integral_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("明细");
    }

}
