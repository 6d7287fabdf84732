/*
 * Hosts the recycling order list as four tabs, 全部, 已提交, 已回收 and 已取消, each a separate fragment in a
 * ViewPager linked to a TabLayout. It implements RecoveryOrderView, but every callback is empty,
 * and the presenter is created without being called here.
 */
package com.torvelio.huayuan.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 回收订单（tablayout + viewpager）
 */
public class RecoveryOrderActivity extends BaseActivity<RecoveryOrderPresenter> implements RecoveryOrderView {
    @BindView(R.id.recoverorder_tablayout)
    TabLayout recoverorder_tablayout;
    @BindView(R.id.recoverorder_viewpager)
    ViewPager recoverorder_viewpager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by position, so this array and the adds in initTabViewPager must
     * keep the same order and count.
     */
    private String[] titles = {"全部", "已提交", "已回收", "已取消"};

    /**
     * 初始化viewpager tab切换
     */
    private void initTabViewPager() {
        fragments.add(new RecoveryOrderAllFragment());
        fragments.add(new RecoveryOrderYTJFragment());
        fragments.add(new RecoveryOrderYHSFragment());
        fragments.add(new RecoveryOrderYQXFragment());
        // A limit equal to the page count keeps every fragment alive while switching tabs, instead
        // of rebuilding it.
        recoverorder_viewpager.setOffscreenPageLimit(fragments.size());
        recoverorder_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Linked after the adapter is set, so the tabs are built from its pages. Fixed mode shows
        // all four tabs at once without scrolling.
        recoverorder_tablayout.setupWithViewPager(recoverorder_viewpager);
        recoverorder_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoveryorder;
    }

    /**
     * Left empty like the other view callbacks, since this activity sends no requests of its own.
     */
    @Override
    public void getQxRecoveryOrderFail(String errmsg) {

    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean bean) {

    }

    @Override
    public void getRecovertyOrderDetailsFail(String errmsg) {

    }

    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean bean) {

    }

    @Override
    public void getRecoveryOrderFail(String errmsg) {

    }

    @Override
    public void getRecoveryOrderSuccess(RecoveryOrderBean bean) {

    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {

    }

    @Override
    public void getSlectOrderFail(String errmsg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new RecoveryOrderPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("回收订单");
        initTabViewPager();
        disableSwipeBack();
    }

    @Override
    public void showErrorTip(String errorMsg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
