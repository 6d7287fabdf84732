/*
 * Fragment showing a paged grid of products under a header advert image, with pull-to-refresh and
 * load-more. initView, onRefresh and onLoadMore each build the same request packet (code 20008,
 * type 48) and pass it to HomeRxQdPresenter. The reply comes back through getHomeRxQdSucccess or
 * getHomeRxQdFail. Those callbacks update the shared list and page counter, then post message 1 or
 * 2 to the handler. The handler closes the refresh or load-more indicator chosen by the isRefresh
 * and isLoad flags, then clears both flags.
 */
package com.torvelio.huayuan.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.home.bean.HotSalesBean;
import com.torvelio.huayuan.home.bean.RmlistBean;
import com.torvelio.huayuan.home.presenter.HomeRxQdPresenter;
import com.torvelio.huayuan.home.view.HomeRxQdView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as its own refresh listener and as the HomeRxQdView that the presenter reports results
 * to.
 */
public class FindFragment extends BaseFragment<HomeRxQdPresenter, FindModel> implements PullToRefreshLayout.OnRefreshListener, HomeRxQdView {

    @BindView(R.id.rxqd_pullrefresh)
    PullToRefreshLayout rxqd_pullrefresh;
    @BindView(R.id.rxdq_big_img)
    ImageView rxdq_big_img;
    @BindView(R.id.rxqd_grideview)
    ScrollGridView rxqd_grideview;

    /**
     * Set by onRefresh and cleared by the handler after each reply; the handler uses it to choose
     * refreshFinish over loadmoreFinish.
     */
    private boolean isRefresh;//区分刷新还是加载更多
    /**
     * Set by onLoadMore; besides selecting loadmoreFinish, it tells getHomeRxQdFail to undo the
     * page increment.
     */
    private boolean isLoad;//区分刷新还是加载更多

    /**
     * 猜你喜欢3
     */
    private List<RmlistBean> bottomgrideData = new ArrayList<>();

    /**
     * Created in initGrid, which initView calls, so onRefresh and the success callback depend on
     * initView having already run.
     */
    private CommonAdapter<RmlistBean> bottomGridAdapter = null;

    /**
     * Binds each RmlistBean to a square image, title and price cell, and opens the product detail
     * screen when a cell is tapped.
     */
    private void initGrid() {
        bottomGridAdapter = new CommonAdapter<RmlistBean>(getActivity(), bottomgrideData, R.layout.item_homepage_youlike) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RmlistBean item) {
                ImageView img = (ImageView) holder.getView(R.id.item_homepage_youlike_img);
                // The image height equals half the screen width; for example, a 1080-pixel-wide
                // screen gives a 540-pixel-tall image.
                float width = TUtil.getScreenWidth(getActivity()) / 2;
                int height = (int) (width);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                img.setLayoutParams(params);
                // The image address is the item's img value appended to a fixed attachment base
                // URL; sp_null_logo is passed for both fallback image slots.
                GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/item/" + item.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);

                TextView tv_title = (TextView) holder.getView(R.id.item_homepage_youlike_tv_title);
                // Appending an empty string turns a null title into the text "null" instead of
                // passing null to setText.
                tv_title.setText(item.getTitle() + "");

                TextView tv_tiems = (TextView) holder.getView(R.id.item_homepage_youlike_tv_price);
                // A null price shows ¥0.00 rather than ¥null.
                if (item.getPrice() != null) {
                    tv_tiems.setText("¥" + item.getPrice());
                } else {
                    tv_tiems.setText("¥0.00");
                }

                ImageView img_shop = (ImageView) holder.getView(R.id.item_homepage_youlike_img_shop);
                // The shop icon in the shared item layout is always hidden on this screen.
                img_shop.setVisibility(View.GONE);
            }
        };
        rxqd_grideview.setAdapter(bottomGridAdapter);
        rxqd_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes bottomgrideData, the same list the adapter was built on,
                // and the item's id is passed under the extras key homepage_cnxh_id.
                bundle.putString("homepage_cnxh_id", bottomgrideData.get(position).getId());
                Intent intent = new Intent(getActivity(), ClassificationOrderDetailsActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * One-based page number; onRefresh resets it to 1, onLoadMore raises it, and getHomeRxQdFail
     * lowers it after a failed load-more.
     */
    private int page = 1;
    /**
     * Sent as "pages"; string concatenation uses AtomicInteger's toString, so each request carries
     * "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);


    @Override
    public void initPresenter() {
        // initView sends its first request through mPresenter, so the presenter must exist before
        // initView runs.
        mPresenter = new HomeRxQdPresenter(this);
    }

    @Override
    public void initView() {
        rxqd_pullrefresh.setOnRefreshListener(this);
        rxqd_grideview.setOnScrollListener(onScrollListener);
        initGrid();
        // The first load asks for page 1 with neither flag set, so the handler closes no indicator
        // for this reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "48");
        map.put("page", page + "");
        map.put("pages", pageSize + "");
        // All three request sites send code 20008 with type, page and pages; only the page value
        // differs between them.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20008", map));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(getActivity(), "20008", map));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_rxqd;
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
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
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Marks the pending reply as a load-more, so the handler closes the load-more indicator.
        isLoad = true;
        // page is advanced before the reply arrives; a failed load rolls it back, so the next
        // pull asks for that page again.
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "48");
        map.put("page", page + "");
        map.put("pages", pageSize + "");
        // Example: after the first page, one pull sends page=2; if that request fails, page drops
        // back to 1.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "20008", map));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(App.getContext(), "20008", map));
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing the list before the request empties the grid at once; a page-1 reply then
        // clears it again before adding items.
        isRefresh = true;
        page = 1;
        bottomgrideData.clear();
        bottomGridAdapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "48");
        map.put("page", page + "");
        map.put("pages", pageSize + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "20008", map));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(App.getContext(), "20008", map));
    }

    @Override
    public void getHomeRxQdSucccess(HotSalesBean bean) {
        // Page 1 replaces the list and later pages append to it; for example, one first page plus
        // two load-mores holds up to 30 items at 10 per page.
        if (page == 1) {
            bottomgrideData.clear();
        }
        // An empty or missing item list leaves the grid unchanged but still finishes the
        // indicator.
        if (bean.getItem_list() != null && bean.getItem_list().size() > 0) {
            bottomgrideData.addAll(bean.getItem_list());
            bottomGridAdapter.upDataList(bottomgrideData);
        }
        // Message 1 is posted after the data update, so the indicator closes with the new items
        // already handed to the adapter.
        handler.sendEmptyMessage(1);
        // The header advert is reloaded from each reply's ad content, including load-more replies.
        GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/advert/" + bean.getAd().getContent(), rxdq_big_img, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
    }

    @Override
    public void getHomeRxQdFail(String error) {
        // Only a load-more moved the page forward, so only a load-more is undone; a failed refresh
        // keeps page at 1.
        if (isLoad) {
            page--;
        }
        ToastUitl.showShort(getActivity(), error);
        handler.sendEmptyMessage(2);
    }

    /**
     * True only while the user is dragging the grid; a fling or the idle state clears it.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            if (scrollFlag) {
                // While dragging, once the grid's bottom reaches or passes the screen height,
                // lastVisibleItemPosition follows the first visible item; if that item has not
                // changed, the method returns early.
                int scrollY = TUtil.getScreenViewBottomHeight(rxqd_grideview);
                if (scrollY >= TUtil.getScreenHeight(getActivity())) {
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 finishes the indicator with code 0; message 2 uses code 1 and is sent
            // when a request fails.
            switch (msg.what) {
                case 1:
                    // The null check covers a reply that arrives after unbind has cleared the view
                    // fields.
                    if (rxqd_pullrefresh != null) {
                        if (isRefresh) {
                            rxqd_pullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            rxqd_pullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (rxqd_pullrefresh != null) {
                        if (isRefresh) {
                            rxqd_pullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            rxqd_pullrefresh.loadmoreFinish(1);
                        }
                    }

                    break;
            }
            // Both flags are reset after every message, so the next request starts with neither
            // flag set.
            isRefresh = false;
            isLoad = false;
        }
    };
}
