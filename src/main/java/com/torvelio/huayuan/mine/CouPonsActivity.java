/*
 * Shows the user's coupons as three tabs, each backed by its own fragment in a ViewPager that is
 * joined to a TabLayout. The activity sends no request of its own, and its coupon callbacks are
 * left empty. The titles list gives the tab labels in the same order as the fragments list.
 */
package com.torvelio.huayuan.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.presenter.CouPonsMyPresenter;
import com.torvelio.huayuan.mine.view.CouPonsMyView;
import com.torvelio.huayuan.order.adapter.MyOrderFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券: unused, used and expired coupons, one tab each; every tab loads its own list.
 */
public class CouPonsActivity extends BaseActivity<CouPonsMyPresenter> implements CouPonsMyView {
    @BindView(R.id.coupons_tablayout)
    TabLayout coupons_tablayout;
    @BindView(R.id.coupons_viewpager)
    ViewPager coupons_viewpager;

    /**
     * Index i labels fragment i, so this list and the fragments list must keep the same length and
     * order.
     */
    private List<String> titles = Arrays.asList("未使用", "已使用", "已过期");

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CouPonsMyPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的优惠券");
        // horizontal swipes page the tabs
        disableSwipeBack();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NoUseFragment());
        fragments.add(new HasBeenUseFragment());
        fragments.add(new OutUseFragment());
        // With the limit equal to the page count, the pager keeps every page alive instead of
        // dropping pages more than one away.
        coupons_viewpager.setOffscreenPageLimit(fragments.size());
        coupons_viewpager.setAdapter(new MyOrderFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // This must come after setAdapter, because the tabs are created from the adapter's pages.
        coupons_tablayout.setupWithViewPager(coupons_viewpager);
        // Fixed mode spreads the three tabs across the whole bar instead of scrolling them.
        coupons_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Left empty; this screen shows no coupon data of its own.
     */
    @Override
    public void getMyCouPonsSuccess(MyCouPonsBean bean) {

    }

    @Override
    public void getMyCouPonsFail(String error) {

    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
