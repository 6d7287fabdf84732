/*
 * Shows a tabbed page of discount categories. initView asks the presenter for data with a packet
 * built by PacketUtil, and getTodaySpecialSuccess stores the returned category list and builds one
 * NoOneFragment per category inside a ViewPager. The TabLayout is tied to the pager, and each tab
 * then gets a custom view whose background marks it as selected or not. A tab listener swaps those
 * backgrounds as the selection moves. list_title must be filled before any tab view is made,
 * because the tab helpers read it by index.
 */
package com.torvelio.huayuan.home;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.adapter.TabAdapter;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;
import com.torvelio.huayuan.home.presenter.TodaySpecialPresenter;
import com.torvelio.huayuan.home.view.TodaySpecialView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TodaySpecialActivity extends BaseActivity<TodaySpecialPresenter> implements TodaySpecialView {

    /**
     * Categories from the last successful response. It stays empty until getTodaySpecialSuccess
     * replaces it, and each entry yields one tab title and one page.
     */
    private List<TodaySpecialBean.ItemCateBean> mList;

    @BindView(R.id.today_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.today_viewpager)
    ViewPager viewPager;

    /**
     * Tab titles in category order. Index i matches tab i and page i, which getTabView relies on.
     */
    private List<String> list_title;


    @Override
    public int getLayoutId() {
        return R.layout.activity_today_special;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TodaySpecialPresenter(this);
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        setTitle("今日特价");
        // The request map carries a single cate_id key. PacketUtil receives it together with the
        // packet code and the activity.
        HashMap<String, String> map = new HashMap<>();
        map.put("cate_id", "");

        mPresenter.getTodaySpecialData(PacketUtil.getRequestPacket(TodaySpecialActivity.this, "20009", map));

        // A second getRequestPacket call with the same arguments builds the packet again, only for
        // this log line.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(TodaySpecialActivity.this, "20009", map));
    }

    @Override
    public void getTodaySpecialSuccess(TodaySpecialBean data) {
        // mList must be replaced before initTabViewPager runs, because that method sizes the
        // titles and pages from it.
        mList = data.getItem_cate();
        initTabViewPager();
        LogFxs.e("返回的数组的长度", mList.size() + "******");
    }

    @Override
    public void getTodaySpecialFail(String e) {
        ToastUitl.showShort(TodaySpecialActivity.this, e);
    }


    @Override
    public void showErrorTip(String msgInfo) {
        ToastUitl.showShort(TodaySpecialActivity.this, msgInfo);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    private void initTabViewPager() {
        List<Fragment> list = new ArrayList<>();

        list_title = new ArrayList<>();

        // Titles and fragments are built in two passes over mList in the same order, so title i
        // always labels fragment i.
        for (int i = 0; i < mList.size(); i++) {
            list_title.add(mList.get(i).getName());
        }

        for (int i = 0; i < mList.size(); i++) {
            NoOneFragment fragment = new NoOneFragment();
            // The category id goes straight into the fragment's type field before the adapter
            // attaches the fragment.
            fragment.type = mList.get(i).getId();
            list.add(fragment);
        }
        // Keeps every page alive instead of recreating off-screen ones. With no categories the
        // value is 0, which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(list.size());
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), list, list_title);
        viewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it. If they were set before, the rebuild would replace them.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabIcons();

        // The listener is added after setupTabIcons, so every tab it sees already has the custom
        // view that the change methods look up.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Repaints a tab that lost selection with the unselected colour. The loop compares this tab's
     * title with each entry of list_title and sets the same background on every match, so a
     * duplicate title just repaints twice. A tab whose title matches none keeps its look.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();

        TextView tab_jinrijiner = view.findViewById(R.id.jiner_title);
        LinearLayout jiner_layout = view.findViewById(R.id.jiner_layout);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tab_jinrijiner.getText().toString().equals(list_title.get(i))) {
                jiner_layout.setBackgroundResource(R.color.bu_xuan_lan);
                tab_jinrijiner.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }


    /**
     * Mirrors changeTabNormal but applies the selected colour. Both keep the text white, so only
     * the background shows which tab is selected.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();

        TextView tab_jinrijiner = view.findViewById(R.id.jiner_title);
        LinearLayout jiner_layout = view.findViewById(R.id.jiner_layout);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tab_jinrijiner.getText().toString().equals(list_title.get(i))) {
                jiner_layout.setBackgroundResource(R.color.xuan_lan);
                tab_jinrijiner.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Gives every tab the custom view from getTabView; tabLayout.getTabAt(i) is non-null for
     * indexes below getTabCount.
     */
    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates one tab view for position pos and takes its text from list_title. Position 0 starts
     * with the selected colour, matching TabLayout selecting the first tab on setup, so the look
     * is right before any listener call.
     */
    public View getTabView(int pos) {
        View view = getLayoutInflater().inflate(R.layout.frag_talyout_jiner, null);

        TextView jiner_title = view.findViewById(R.id.jiner_title);
        LinearLayout jiner_layout = view.findViewById(R.id.jiner_layout);
        jiner_title.setText(list_title.get(pos));
        jiner_layout.setBackgroundResource(pos == 0 ? R.color.xuan_lan : R.color.bu_xuan_lan);
        jiner_title.setTextColor(Color.parseColor("#ffffff"));

        return view;
    }

}
