/*
 * Shows a header and a fixed tab strip over a swipeable pager of four MyExchangeAllFragment pages,
 * one per entry in titles. The base class takes the layout from getLayoutId, and initView then
 * sets the header text and builds the pager. MyFragmentPagerAdapter receives titles and fragments
 * side by side, so the two must keep the same length and order.
 */
package com.torvelio.huayuan.integralshop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换
 */

public class MyExchangeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.my_exchange_tablayout)
    TabLayout my_exchange_tablayout;//商品状态确认
    @BindView(R.id.my_exchange_viewpager)
    MyViewPager my_exchange_viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels are read by position. The trailing comma adds no element, so there are four
     * labels for the four fragments.
     */
    private String[] titles = {"全部", "待发货","待收货","已完成",};

    @Override
    public int getLayoutId() {
        return R.layout.act_my_exchange;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的兑换");
        initTabViewPager();
    }

    private void initTabViewPager(){
        fragments.add(new MyExchangeAllFragment());
        fragments.add(new MyExchangeAllFragment());
        fragments.add(new MyExchangeAllFragment());
        fragments.add(new MyExchangeAllFragment());
        // Setting the offscreen limit to the page count keeps every page within reach of the
        // current one. All four fragments stay alive, so their initView and request are not
        // repeated when a tab is revisited.
        my_exchange_viewpager.setOffscreenPageLimit(fragments.size());
        my_exchange_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles,fragments));
        // The tabs are built from the adapter's page titles, so this has to come after setAdapter
        // or the strip starts empty.
        my_exchange_tablayout.setupWithViewPager(my_exchange_viewpager);
        my_exchange_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
