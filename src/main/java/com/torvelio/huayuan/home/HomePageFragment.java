/*
 * Builds the home page as one vertical RecyclerView whose rows are section markers. initView wires
 * the adapter over mItems and then requests the page. On success the reply is handed to the
 * adapter and mItems is rebuilt in a fixed order: banner and nav first, the two guess-you-like
 * rows last, and up to three optional sections between. The version-check and order-detail
 * callbacks of the view interface do nothing here.
 */
package com.torvelio.huayuan.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.adapter.HomeMultipleAdapter;
import com.torvelio.huayuan.home.bean.HomeMultipleItem;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.home.model.HomePageModel;
import com.torvelio.huayuan.home.presenter.HomePagePresenter;
import com.torvelio.huayuan.home.view.HomePageView;
import com.torvelio.huayuan.mine.bean.MineSettingBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 0: the home page, one list whose sections HomeMultipleAdapter draws from request "20001".
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel> implements HomePageView {

    @BindView(R.id.homepage_recyclerview)
    RecyclerView homepage_recyclerview;

    /**
     * Holds HomeMultipleItem markers built from a type constant only; no reply data is stored in
     * them.
     */
    private List<HomeMultipleItem> mItems = new ArrayList<>();
    private HomeMultipleAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePagePresenter(this);
    }

    @Override
    protected void initView() {
        // The adapter wraps this same mItems list, so changes made to it here show after a notify
        // call.
        mAdapter = new HomeMultipleAdapter(mItems);
        homepage_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        homepage_recyclerview.setAdapter(mAdapter);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20001", null));
        mPresenter.getHomePageData(PacketUtil.getRequestPacket(getActivity(), "20001", null));
    }

    /**
     * The sections follow the reply: the big wheel only when is_dzp is "1", flash sale only with
     * items, the zones only when both rm and tj came.
     */
    @Override
    public void getHomePageSuccess(HomePageBean homePageBean) {
        // The bean is handed to the adapter before the rows change, so the redraw at the end
        // already sees the new data.
        mAdapter.setHomePageBean(homePageBean);
        // Clearing first keeps a repeated success from doubling the sections.
        mItems.clear();
        mItems.add(new HomeMultipleItem(HomeMultipleItem.BANNER));
        mItems.add(new HomeMultipleItem(HomeMultipleItem.NAV));
        // The constant is compared first, so a null is_dzp simply skips the section; "1" adds it,
        // while "0" or null does not.
        if ("1".equals(homePageBean.getIs_dzp())) {
            mItems.add(new HomeMultipleItem(HomeMultipleItem.BIG_WHEEL));
        }
        if (homePageBean.getQgitem() != null && homePageBean.getQgitem().size() > 0) {
            mItems.add(new HomeMultipleItem(HomeMultipleItem.SECONDS_KILL));
        }
        // For example, rm present with tj null drops the marketing section; nothing here checks
        // whether either one is empty.
        if (homePageBean.getRm() != null && homePageBean.getTj() != null) {
            mItems.add(new HomeMultipleItem(HomeMultipleItem.MARKETING));
        }
        mItems.add(new HomeMultipleItem(HomeMultipleItem.GUESS_YOU_LIKE_VIEW));
        mItems.add(new HomeMultipleItem(HomeMultipleItem.GUESS_YOU_LIKE));
        // A full refresh is used because the number and order of sections can change from one
        // reply to the next.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHomePageFail(String message) {
        ToastUitl.showShort(getActivity(), message);
    }

    @Override
    public void getBbGxSuccess(MineSettingBean homePageBean) {
    }

    @Override
    public void getBbGxFail(String message) {
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {
    }

    @Override
    public void getOrderDetailsFail(String message) {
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
        ToastUitl.showShort(getActivity(), msg);
    }
}
