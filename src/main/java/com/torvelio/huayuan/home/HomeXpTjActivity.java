/*
 * Shows a paged grid of new-product items under a banner image, with pull-down refresh and pull-up
 * load-more. initView, onRefresh and onLoadMore each build the same request map with the current
 * page and send it through the presenter, which answers with getHomeRxQdSucccess or
 * getHomeRxQdFail. Both callbacks post a message to handler. handler ends whichever animation the
 * isRefresh/isLoad flags mark, then resets both flags. page and bottomgrideData are shared by all
 * of these, so page decides whether a result replaces or extends the list.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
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
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.home.bean.HotSalesBean;
import com.torvelio.huayuan.home.bean.RmlistBean;
import com.torvelio.huayuan.home.presenter.HomeRxQdPresenter;
import com.torvelio.huayuan.home.view.HomeRxQdView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

// 新品推荐
public class HomeXpTjActivity extends BaseActivity<HomeRxQdPresenter> implements HomeRxQdView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.rxqd_pullrefresh)
    PullToRefreshLayout rxqd_pullrefresh;
    @BindView(R.id.rxdq_big_img)
    ImageView rxdq_big_img;
    @BindView(R.id.rxqd_grideview)
    ScrollGridView rxqd_grideview;
    /**
     * These mark which gesture started the pending request, so handler knows which animation to
     * finish. Both are false for the first request from initView, and then handler finishes
     * neither.
     */
    private boolean isRefresh, isLoad;
    /**
     * The same list backs the adapter and the click listener, so a grid position indexes straight
     * into it.
     */
    private List<RmlistBean> bottomgrideData = new ArrayList<>();
    private CommonAdapter<RmlistBean> bottomGridAdapter = null;
    private boolean scrollFlag = false;// 标记是否为触摸滑动
    /**
     * Last first-visible position recorded by onScroll. It lets onScroll skip repeated events that
     * show no movement.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * 1-based page sent with each request; a page 1 result replaces the list and later pages are
     * appended.
     */
    private int page = 1;
    /**
     * Concatenating with + writes its current value, so requests carry "10" as the page size.
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_rxqd;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomeRxQdPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("新品推荐");
        rxqd_pullrefresh.setOnRefreshListener(this);
        //设置滚动监听器
        rxqd_grideview.setOnScrollListener(onScrollListener);
        initGrid();
        Map<String, String> mData = new HashMap<>();
        // Only page differs between the requests from initView, onRefresh and onLoadMore; type and
        // the page size stay fixed.
        mData.put("type", 48 + "");
        mData.put("page", page + "");
        mData.put("pages", pageSize + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20008", mData));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(this, "20008", mData));
    }
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Acts only while a finger drags the grid, and only once the grid's bottom edge from
            // TUtil is at or past the screen height.
            if (scrollFlag) {// 判断滚动到底部
                if (TUtil.getScreenViewBottomHeight(rxqd_grideview) >= TUtil.getScreenHeight(HomeXpTjActivity.this)) {
                    // An unchanged first visible position means no movement since the last event,
                    // so nothing is recorded.
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        // 未滑动的情况
                        return;
                    } else {
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Flinging and idle both clear scrollFlag, so onScroll records positions only during
            // direct touch scrolling.
            switch (scrollState) {
                case SCROLL_STATE_FLING:// 惯性滚动
                    scrollFlag = false;
                    break;

                case SCROLL_STATE_IDLE:// 空闲状态
                    scrollFlag = false;
                    break;

                case SCROLL_STATE_TOUCH_SCROLL: // 触摸后滚动
                    scrollFlag = true;
                    break;
            }
        }
    };
    private void initGrid() {
        // Each cell uses item_homepage_youlike. The shop icon is hidden, and the price falls back
        // to ¥0.00 when it is null.
        bottomGridAdapter = new CommonAdapter<RmlistBean>(this, bottomgrideData, R.layout.item_homepage_youlike) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RmlistBean RmlistBean) {
                LinearLayout.LayoutParams params;
                ImageView item_homepage_youlike_img = (ImageView) holder.getView(R.id.item_homepage_youlike_img);
                //动态设置宽高
                float width = TUtil.getScreenWidth(HomeXpTjActivity.this);
                // Image height is half the screen width, truncated to int. On a 1080-pixel-wide
                // screen each image is 540 pixels tall, while its width fills the cell.
                width = width / (2);
                final int isize = (int) width;
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, isize);
                item_homepage_youlike_img.setLayoutParams(params);
                // The item's image path is appended to a fixed attachment base, and sp_null_logo
                // is passed for both fallback images.
                GlideUtils.loadImage(HomeXpTjActivity.this, "http://shop.example/data/attachment/item/" + RmlistBean.getImg(), item_homepage_youlike_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                ((TextView) holder.getView(R.id.item_homepage_youlike_tv_title)).setText(RmlistBean.getTitle() + "");
                ((TextView) holder.getView(R.id.item_homepage_youlike_tv_price)).setText(RmlistBean.getPrice() != null ? "¥" + RmlistBean.getPrice() : "¥0.00");
                ((ImageView) holder.getView(R.id.item_homepage_youlike_img_shop)).setVisibility(View.GONE);
            }
        };
        rxqd_grideview.setAdapter(bottomGridAdapter);
        rxqd_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked item's id is passed to the details activity under homepage_cnxh_id.
                bundle.putString("homepage_cnxh_id", bottomgrideData.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void getHomeRxQdSucccess(HotSalesBean hotSalesBean) {
        // Page 1 comes from initView or onRefresh, so its result replaces whatever the list holds.
        if(page == 1) {
            bottomgrideData.clear();
        }
        // A null or empty item list leaves the grid as it is, but the animation below still ends.
        if (hotSalesBean.getItem_list() != null && hotSalesBean.getItem_list().size() > 0) {
            bottomgrideData.addAll(hotSalesBean.getItem_list());
            bottomGridAdapter.upDataList(bottomgrideData);
        }
        // Always sends message 1, the success finish. The fail callback sends message 2 (finish
        // with state 1).
        handler.sendEmptyMessage(1);
        // The banner is set from any response that carries an ad, later pages included.
        if (hotSalesBean.getAd() != null) {
            GlideUtils.loadImage(this, "http://shop.example/data/attachment/advert/" + hotSalesBean.getAd().getContent(), rxdq_big_img, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
        }
    }

    @Override
    public void getHomeRxQdFail(String msg) {
        // Only load-more advanced page, so only it is rolled back. For example, a failed request
        // for page 3 leaves page at 2.
        if (isLoad) {
            page--;
        }
        // handler reads the flags when it runs, so they must stay set until this message is
        // handled.
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Set before the request, so the handler message from either callback finishes the refresh
        // animation.
        isRefresh = true;
        page = 1;
        // Clearing and notifying here empties the grid at once, before the new page arrives.
        bottomgrideData.clear();
        bottomGridAdapter.notifyDataSetChanged();
        Map<String, String> mData = new HashMap<>();
        mData.put("type", 48 + "");
        mData.put("page", page + "");
        mData.put("pages", pageSize + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20008", mData));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(this, "20008", mData));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Tells handler to finish the load-more animation when the result comes back.
        isLoad = true;
        // page is advanced before the request is sent. A failed load rolls it back, so the next
        // load asks for that page again.
        page++;
        Map<String, String> mData = new HashMap<>();
        mData.put("type", 48 + "");
        mData.put("page", page + "");
        mData.put("pages", pageSize + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20008", mData));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(this, "20008", mData));
    }

    /**
     * Created as an activity field, so its messages are handled on the looper of the thread that
     * builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 follows success and finishes with state 0; message 2 follows failure and
            // finishes with state 1.
            switch (msg.what) {
                case 1:
                    if (rxqd_pullrefresh != null) {
                        // If both flags were set, only the refresh animation is finished.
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
            // Both flags reset after every message, including the first request where neither was
            // set, so the next gesture starts clean.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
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
