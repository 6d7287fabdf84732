/*
 * Hosts the points-exchange order screen as four list fragments in a paging view with tabs. The
 * fragments are created with type strings "0" to "3", and the tabs take their labels from titles.
 * Tab position, title index and fragment type therefore line up.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 我的兑换
 * </pre>
 */
public class MyExchangeActivity extends BaseActivity {

    @BindView(R.id.my_exchange_tablayout)
    TabLayout my_exchange_tablayout;
    @BindView(R.id.my_exchange_viewpager)
    MyViewPager my_exchange_viewpager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index order must match the loop in initTabViewPager: the title at index i labels the
     * fragment created with type i.
     */
    private String[] titles = {"全部", "待发货", "待收货", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.act_my_exchange;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("我的兑换");
        initTabViewPager();
    }


    private void initTabViewPager() {

        for (int i = 0; i < 4; i++) {
            fragments.add(MyExchangeAllFragment.getInstance(i + ""));
        }

        // Keeping all four pages alive makes each fragment's initView run once at start-up. That
        // is what lets setUserVisibleHint later reload a tab without rebuilding it.
        my_exchange_viewpager.setOffscreenPageLimit(fragments.size());
        my_exchange_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        my_exchange_tablayout.setupWithViewPager(my_exchange_viewpager);
        my_exchange_tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

}
