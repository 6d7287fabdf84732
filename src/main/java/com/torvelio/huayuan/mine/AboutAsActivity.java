/*
 * Static info screen. initPresenter is left empty because the screen makes no requests, and
 * initView only sets the title and the version line.
 */
package com.torvelio.huayuan.mine;

import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.SystemUpdate;

/**
 * 关于我们: the app's logo and name with the installed version.
 */
public class AboutAsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_as;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("关于我们");
        TextView about_as_tv_version = (TextView) findViewById(R.id.about_as_tv_version);
        // String concatenation accepts whatever type getVersionCode returns, so a result of 12
        // shows as 版本号：12.
        about_as_tv_version.setText("版本号：" + SystemUpdate.getVersionCode(this));
    }
}
