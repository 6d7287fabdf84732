/*
 * Shows a banner image and a grid of goods, paged ten at a time, with pull-to-refresh and
 * load-more. page, isRefresh and isLoad are shared state: the pull callbacks set a flag and move
 * page, initInterFace sends the request for the current page, and the presenter's success or fail
 * callback updates the grid and posts to the handler. The handler tells the pull layout which
 * gesture finished and how it ended, then clears both flags. Tapping a grid cell opens the goods
 * details with that item's id.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

/**
 * 热销清单: the hot-sale banner and a grid of goods from request "20008" without a type (type 48
 * is the new products of HomeXpTjActivity, which mirrors this screen), ten per page.
 */
public class HomeRxQdActivity extends BaseActivity<HomeRxQdPresenter> implements HomeRxQdView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.rxqd_pullrefresh)
    PullToRefreshLayout rxqd_pullrefresh;
    @BindView(R.id.rxdq_big_img)
    ImageView rxdq_big_img;
    @BindView(R.id.rxqd_grideview)
    ScrollGridView rxqd_grideview;
    /**
     * These record which gesture started the pending request, so the handler can finish the right
     * indicator. Both false means the first load, which finishes no indicator.
     */
    private boolean isRefresh, isLoad;
    private List<RmlistBean> bottomgrideData = new ArrayList<>();
    private CommonAdapter<RmlistBean> bottomGridAdapter = null;
    /**
     * A 1-based page number: refresh resets it to 1 and load-more raises it before the request, so
     * with no failures the third pull-up asks for page 4.
     */
    private int page = 1;
    private int pageSize = 10;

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
        setTitle("热销清单");
        rxqd_pullrefresh.setOnRefreshListener(this);
        // The grid adapter is set up before the first request, so the success callback always has
        // one to update.
        initGrid();
        initInterFace();
    }

    private void initInterFace() {
        Map<String, String> mData = new HashMap<>();
        mData.put("page", page + "");
        // The pages key carries the page size, 10, not a page count.
        mData.put("pages", pageSize + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20008", mData));
        mPresenter.getHomeRxQdData(PacketUtil.getRequestPacket(this, "20008", mData));
    }

    private void initGrid() {
        bottomGridAdapter = new CommonAdapter<RmlistBean>(this, bottomgrideData, R.layout.item_homepage_youlike) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RmlistBean item) {
                ImageView img = holder.getView(R.id.item_homepage_youlike_img);
                // Each image is made as tall as half the screen width; on a 1080 px wide screen
                // that is 540 px.
                int size = TUtil.getScreenWidth(HomeRxQdActivity.this) / 2;
                img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
                // Only the file name comes from the row, and the attachment path is prefixed here;
                // the same sp_null_logo resource is passed for both fallback arguments.
                GlideUtils.loadImage(HomeRxQdActivity.this, "http://shop.example/data/attachment/item/" + item.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                ((TextView) holder.getView(R.id.item_homepage_youlike_tv_title)).setText(item.getTitle() + "");
                ((TextView) holder.getView(R.id.item_homepage_youlike_tv_price)).setText(item.getPrice() != null ? "¥" + item.getPrice() : "¥0.00");
                // The shop icon of the shared cell layout is hidden on this screen.
                holder.getView(R.id.item_homepage_youlike_img_shop).setVisibility(View.GONE);
            }
        };
        rxqd_grideview.setAdapter(bottomGridAdapter);
        rxqd_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes bottomgrideData, the list the adapter shows, and the item's id
                // goes to the details screen under the key homepage_cnxh_id.
                bundle.putString("homepage_cnxh_id", bottomgrideData.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void getHomeRxQdSucccess(HotSalesBean hotSalesBean) {
        // Only page 1 replaces the grid, and later pages append; for example, page 2 adds its rows
        // after the first ten.
        if (page == 1) {
            bottomgrideData.clear();
        }
        // An empty or missing list on a later page adds nothing, but it still counts as success
        // and page keeps its raised value.
        if (hotSalesBean.getItem_list() != null && hotSalesBean.getItem_list().size() > 0) {
            bottomgrideData.addAll(hotSalesBean.getItem_list());
        }
        bottomGridAdapter.upDataList(bottomgrideData);
        // Message 1 marks success for the pull layout and is sent whether or not any rows arrived.
        handler.sendEmptyMessage(1);
        // The banner changes only when the reply has an ad; otherwise the previous image stays.
        if (hotSalesBean.getAd() != null) {
            GlideUtils.loadImage(this, "http://shop.example/data/attachment/advert/" + hotSalesBean.getAd().getContent(), rxdq_big_img, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
        }
    }

    @Override
    public void getHomeRxQdFail(String msg) {
        // A failed load-more steps page back, so the next pull-up asks for the same page again; a
        // failed refresh leaves page at 1.
        if (isLoad) {
            page--;
        }
        // Any value other than 1 makes the handler report FAIL.
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        // Refresh restarts from page 1, so the success callback clears the grid before adding
        // rows.
        page = 1;
        initInterFace();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // page rises before the request, and the fail callback undoes the rise if the request
        // fails.
        page++;
        initInterFace();
    }

    /**
     * The handler is created with the no-argument constructor while the activity is being built,
     * so it runs on that thread's looper, the main one.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the layout field is null, as after unbinding, the finish call is skipped, but the
            // flags are still cleared.
            if (rxqd_pullrefresh != null) {
                int result = msg.what == 1 ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL;
                // Refresh takes precedence when both flags are set; with neither set, as on the
                // first load, no indicator is finished.
                if (isRefresh) {
                    rxqd_pullrefresh.refreshFinish(result);
                } else if (isLoad) {
                    rxqd_pullrefresh.loadmoreFinish(result);
                }
            }
            // The flags are cleared on every message, so the next gesture starts fresh.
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
