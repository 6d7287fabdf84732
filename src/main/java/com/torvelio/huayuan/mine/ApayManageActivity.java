/*
 * Shows payment-password options chosen by the "flag" extra. With "0" only the set-password row
 * shows; with "1" the change and recover rows and their divider show and the set row is hidden.
 * Each row opens its own password screen and finishes this one, so going back skips this menu.
 */
package com.torvelio.huayuan.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.AmendPayPassWordActivity;
import com.torvelio.huayuan.home.BackPassWordPassWordActivity;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;

public class ApayManageActivity extends BaseActivity {
    @BindView(R.id.apaymanage_ll_xgzfmm)
    LinearLayout apaymanage_ll_xgzfmm;
    @BindView(R.id.apaymanage_ll_zhzfmm)
    LinearLayout apaymanage_ll_zhzfmm;
    @BindView(R.id.apaymanage_ll_szzfmm)
    LinearLayout apaymanage_ll_szzfmm;
    @BindView(R.id.apaymanage_view_1px)
    View apaymanage_view_1px;
    @Override
    public int getLayoutId() {
        return R.layout.activity_apay_manage;
    }

    /**
     * This screen needs no presenter because it only navigates.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
       setTitle("支付管理");
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // With any other flag value, or with no extras at all, every row keeps the visibility
            // the layout defines.
            if ("0".equals(bundle.getString("flag"))) {
                apaymanage_ll_xgzfmm.setVisibility(View.GONE);
                apaymanage_view_1px.setVisibility(View.GONE);
                apaymanage_ll_zhzfmm.setVisibility(View.GONE);
                apaymanage_ll_szzfmm.setVisibility(View.VISIBLE);
            } else if ("1".equals(bundle.getString("flag"))) {
                apaymanage_ll_xgzfmm.setVisibility(View.VISIBLE);
                apaymanage_view_1px.setVisibility(View.VISIBLE);
                apaymanage_ll_zhzfmm.setVisibility(View.VISIBLE);
                apaymanage_ll_szzfmm.setVisibility(View.GONE);
            }
        }
        apaymanage_ll_xgzfmm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(AmendPayPassWordActivity.class);
                // Calling finish() right after starting the target takes this menu off the back
                // stack; the other two rows do the same.
                finish();
            }
        });
        apaymanage_ll_zhzfmm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(BackPassWordPassWordActivity.class);
                finish();
            }
        });
        apaymanage_ll_szzfmm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(SettingPayPassWordActivity.class);
                finish();
            }
        });
    }
}
