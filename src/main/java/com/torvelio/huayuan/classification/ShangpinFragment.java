/*
 * Shows a product's reviews as four swipeable pages under a tab strip whose labels carry a count
 * for each review category. initView sends one request through the presenter. The success callback
 * fills the tab titles from the returned counts and only then builds the pages, the adapter and
 * the custom tab views, so the pager stays empty until the request succeeds. The tab listener
 * restyles the custom views as the selection moves, and getTabView sets the starting styles on the
 * assumption that page 0 is selected. typeid must be set before the view is initialised, because
 * both the request and each page's arguments read it.
 */
package com.torvelio.huayuan.classification;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.adapter.TabAdapter;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;
import com.torvelio.huayuan.classification.model.MallCommodityEvaluationModel;
import com.torvelio.huayuan.classification.presenter.MallCommodityEvaluationPresenter;
import com.torvelio.huayuan.classification.view.MallCommodityEvaluationView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShangpinFragment extends BaseFragment<MallCommodityEvaluationPresenter, MallCommodityEvaluationModel> implements MallCommodityEvaluationView {


    @BindView(R.id.eqiandao_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.eqiandao_viewpager)
    ViewPager viewPager;

    /**
     * The four review pages, one for each category index from 0 to 3, built in initControls.
     */
    private List<Fragment> fragments;


    /**
     * Tab labels, created empty in initView and filled by the success callback. The adapter and
     * getTabView read entries 0 to 3 by position, so the list must hold four titles before
     * initControls runs.
     */
    private List<String> list_title;


    /**
     * Item id for this screen. It is sent as "item_id" in the request and passed to every page
     * under AllEvaFragment.CNXH_ID.
     */
    public String typeid;




    private String[] banji = {"全部", "好评", "中评", "差评"};


    private TabAdapter mTabAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_shangpin;
    }


    /**
     * Tab 未选中是的背景
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // The custom view is the one inflated by getTabView, so the three ids below are looked up
        // in that layout.
        View view = tab.getCustomView();

        TextView tab_text_title = (TextView) view.findViewById(R.id.pingjia_title);
        TextView tab_text_number = (TextView) view.findViewById(R.id.pingjia_number);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        // The style is applied when the tab's title equals any known title; since every title
        // comes from list_title, this holds for each tab built here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tab_text_title.getText().toString().equals(list_title.get(i))) {
                linearLayout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
                tab_text_title.setTextColor(Color.parseColor("#000000"));
                tab_text_number.setTextColor(Color.parseColor("#000000"));
            }
        }


    }

    /**
     * Tab 选中之后的背景
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();

        TextView tab_text_title = (TextView) view.findViewById(R.id.pingjia_title);
        TextView tab_text_number = (TextView) view.findViewById(R.id.pingjia_number);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tab_text_title.getText().toString().equals(list_title.get(i))) {
                linearLayout.setBackgroundResource(R.drawable.bg_round_white);
                tab_text_title.setTextColor(Color.parseColor("#ffffff"));
                tab_text_number.setTextColor(Color.parseColor("#ffffff"));
            }
        }

    }


    /**
     * Must run after list_title holds its four titles, because both the adapter and getTabView
     * read them.
     */
    private void initControls() {
        fragments = new ArrayList<>();

        for (int i = 0; i < 4; i++) {

            AllEvaFragment allEvaFragment = new AllEvaFragment();
            Bundle bundle = new Bundle();
            // The page index doubles as the review category and matches the title order from the
            // success callback: 0 all, 1 good, 2 medium, 3 bad.
            bundle.putInt(AllEvaFragment.TYPE, i);
            bundle.putString(AllEvaFragment.CNXH_ID, typeid);
            allEvaFragment.setArguments(bundle);

            fragments.add(allEvaFragment);

        }


        // With the limit equal to the page count, all four pages stay alive, so switching tabs
        // does not rebuild a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        mTabAdapter = new TabAdapter(getChildFragmentManager(), fragments, list_title);

        viewPager.setAdapter(mTabAdapter);
        // setupWithViewPager creates one tab per adapter page, which is why setupTabIcons must
        // come after it.
        tabLayout.setupWithViewPager(viewPager);

        // 可滚动模式
        tabLayout.setTabMode(0);


        // Gives every tab the custom layout; the listener below reads its views through
        // getCustomView, which returns null for a tab that has no custom view.
        setupTabIcons();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                changeTabNormal(tab);
            }

            // Reselecting the current tab keeps its selected style as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * 为每个 Tab 设置自定义视图
     */
    private void setupTabIcons() {
        // Only works once the tabs exist; the tab at position i takes its title from list_title at
        // i.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new MallCommodityEvaluationPresenter(this);
    }

    @Override
    protected void initView() {
        list_title = new ArrayList<>();
        // The request carries the item id plus an empty "star" value. The packet is built twice,
        // once for the log and once for the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", typeid);

        map.put("star", "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20012", map));
        mPresenter.getMallCommodityEvaluationData(PacketUtil.getRequestPacket(getActivity(), "20012", map));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getMallCommodityEvaluationSuccess(MallCommodityEvaluationBean mallCommodityEvaluationBean) {

        // Titles are added in a fixed order so each position matches its page's TYPE; for example,
        // a total of 12 with 9 good gives "全部(12)" at 0 and "好评(9)" at 1.
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    list_title.add("全部(" + mallCommodityEvaluationBean.getNum().getTotal() + ")");
                    break;
                case 1:
                    list_title.add("好评(" + mallCommodityEvaluationBean.getNum().getGood() + ")");
                    break;
                case 2:
                    list_title.add("中评(" + mallCommodityEvaluationBean.getNum().getUsual() + ")");
                    break;
                case 3:
                    list_title.add("差评(" + mallCommodityEvaluationBean.getNum().getBad() + ")");
                    break;
            }
        }

        // Pages and tabs are built only here, so a failed request leaves the pager without pages.
        initControls();

    }

    @Override
    public void getMallCommodityEvaluationFail(String msg) {
        // On failure only a toast appears; no tabs or pages are created.
        ToastUitl.showShort(getActivity(), msg);
    }



    /**
     * Position 0 is drawn in the selected style because the listener is added after the pager has
     * already selected its first tab, so the listener never styles that first selection. Every
     * other tab starts unselected.
     */
    public View getTabView(int position) {
        // Inflated without a parent; the tab attaches the view when it is set as the custom view.
        View v = getActivity().getLayoutInflater().inflate(R.layout.ping_jia_layout, null);
        TextView tab_text_title = (TextView) v.findViewById(R.id.pingjia_title);
        TextView tab_text_number = (TextView) v.findViewById(R.id.pingjia_number);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.pingjia_layout);
        tab_text_title.setText(list_title.get(position));
        if (position == 0) {
            linearLayout.setBackgroundResource(R.drawable.bg_round_white);
            tab_text_title.setTextColor(Color.parseColor("#ffffff"));
            tab_text_number.setTextColor(Color.parseColor("#ffffff"));
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
            tab_text_title.setTextColor(Color.parseColor("#000000"));
            tab_text_number.setTextColor(Color.parseColor("#000000"));

        }

        return v;
    }




}
