/*
 * Screen with a fixed layout whose title bar shows the customer-service heading; it makes no
 * requests and has no presenter.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;

public class KefuActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return  R.layout.act_kefu;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("联系客服");
    }
}
