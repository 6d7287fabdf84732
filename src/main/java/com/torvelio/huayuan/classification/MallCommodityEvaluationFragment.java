/*
 * Shows a TabLayout over a ViewpagerTab with four review tabs. initView styles the tabs and
 * attaches a pager adapter built from the titles array and the fragments list. It then links the
 * tabs to the pager and registers this fragment as the page listener. Each page selection passes
 * the new index to the pager's resetHeight.
 */
package com.torvelio.huayuan.classification;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.adapter.MyFragmentPagerAdapter;
import com.torvelio.huayuan.widgets.ViewpagerTab;

import java.util.ArrayList;
import java.util.List;

public class MallCommodityEvaluationFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_mall_commod_tablayout)
    TabLayout fragment_mall_commod_tablayout;
    @BindView(R.id.fragment_mall_commod_viewpager)
    ViewpagerTab tourism_evalutaion_viewpager;

    private List<Fragment> fragments = new ArrayList<>();


    private String[] titles = {"全部", "好评", "中评", "差评"};
    private String cnxh_id;

    /**
     * Android recreates fragments through the no-argument constructor.
     */
    public MallCommodityEvaluationFragment() {
    }

    /**
     * The id lives only in this field, so an instance the system rebuilds through the no-argument
     * constructor has cnxh_id null.
     */
    public MallCommodityEvaluationFragment(String cnxh_id) {
        this.cnxh_id = cnxh_id;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mall_commodity_evaluation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        initTabViewPager();
    }

    private void initTabViewPager() {
        fragment_mall_commod_tablayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        // A zero indicator height hides the underline, so selection shows only through the text
        // colours set next: black for normal tabs and the blue colour for the selected tab.
        fragment_mall_commod_tablayout.setSelectedTabIndicatorHeight(0);
        fragment_mall_commod_tablayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.black), ContextCompat.getColor(getActivity(), R.color.blue_ligtk_color));
        tourism_evalutaion_viewpager.setOffscreenPageLimit(fragments.size());
        tourism_evalutaion_viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
        // Runs after setAdapter so TabLayout builds its tabs from the adapter that is already on
        // the pager.
        fragment_mall_commod_tablayout.setupWithViewPager(tourism_evalutaion_viewpager);
        fragment_mall_commod_tablayout.setTabMode(TabLayout.MODE_FIXED);
        tourism_evalutaion_viewpager.addOnPageChangeListener(this);
        // Makes for page 0 the same resetHeight call that onPageSelected makes when other pages
        // are chosen.
        tourism_evalutaion_viewpager.resetHeight(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tourism_evalutaion_viewpager.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
