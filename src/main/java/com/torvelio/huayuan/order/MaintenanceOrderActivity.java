/*
 * Shows the maintenance order list as five swipeable tabs, one fragment per order state. initView
 * sets the screen title and then builds the pager. The fragments list and the titles array are
 * paired by index, and the tab bar takes its labels from the adapter built from both.
 */
package com.torvelio.huayuan.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 : 维修订单列表（根据状态不同）
 */
public class MaintenanceOrderActivity extends BaseActivity {

    @BindView(R.id.recoverorder_tablayout)
    TabLayout recoverorder_tablayout;
    @BindView(R.id.recoverorder_viewpager)
    ViewPager recoverorder_viewpager;

    /**
     * Filled once by initTabViewPager. Position i shows titles[i], so the list and the array must
     * keep the same order and the same length of five.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The labels read All, Under review, Under repair, Completed and Cancelled.
     */
    private String[] titles = {"全部", "审核中", "维修中", "已完成", "已取消"};

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoveryorder;
    }

    @Override
    public void initView() {
        setTitle("维修订单");
        initTabViewPager();
    }

    private void initTabViewPager() {
        fragments.add(new MaintainOrderAllFragment());
        fragments.add(new MaintainOrderYTJFragment());
        fragments.add(new MaintainOrderWXZFragment());
        fragments.add(new MaintainOrderYWCFragment());
        fragments.add(new MaintainOrderYQXFragment());

        //重要，缓存全部Fragment
        recoverorder_viewpager.setOffscreenPageLimit(fragments.size());
        // With the offscreen limit set to five just above, no page is dropped while swiping, so
        // each tab keeps its loaded list. The adapter must be set before setupWithViewPager so the
        // tabs have pages to mirror.
        recoverorder_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        recoverorder_tablayout.setupWithViewPager(recoverorder_viewpager);
        // MODE_FIXED gives all five tabs equal width, with no horizontal scrolling of the tab bar.
        recoverorder_tablayout.setTabMode(TabLayout.MODE_FIXED);//不可滑动
    }

}
