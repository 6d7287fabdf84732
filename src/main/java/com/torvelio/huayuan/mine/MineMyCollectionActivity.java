/*
 * Shows the items in the "my collection" list with pull-down refresh and pull-up paging, driven by
 * a page counter sent with each listing request through the presenter. A pull-down resets to page
 * one and empties the list, and a pull-up moves to the next page. The presenter answers through
 * the success or failure callback. That callback sets isRefresh from isLoad and posts to the
 * handler, which finishes the matching header or footer and clears both flags. Each row's collect
 * icon sends a cancel request, and a successful cancel reloads from page one. A server total of
 * "0" swaps the list for an empty-state panel.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.graphics.Paint;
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
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.bean.CollectListBean;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;
import com.torvelio.huayuan.mine.presenter.MineMyCollectionPresenter;
import com.torvelio.huayuan.mine.view.MineMyCollectionView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description:我的-我的收藏
 */
public class MineMyCollectionActivity extends BaseActivity<MineMyCollectionPresenter> implements MineMyCollectionView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.mycollect_loadinglayout)
    LoadingLayout mine_withdrwalrecord_loadinglayout;
    @BindView(R.id.mycollect_pullrefresh)
    PullToRefreshLayout mine_withdrwalrecord_pullrefresh;
    @BindView(R.id.mycollect_list)
    PullableListView mycollect_list;
    @BindView(R.id.mine_mycollect_ll_null)
    LinearLayout mine_mycollect_ll_null;
    @BindView(R.id.mine_mycollect_tv_qsygg)
    TextView mine_mycollect_tv_qsygg;
    /**
     * Shared with the adapter. It is cleared on refresh and whenever page 1 arrives, and later
     * pages are appended to it.
     */
    private List<CollectListBean> listData = new ArrayList<CollectListBean>();
    private CommonAdapter<CollectListBean> list_adapter = null;
    /**
     * True only while a finger drags the list. onScrollStateChanged sets it and onScroll reads it.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * One-based page number sent as "page". onLoadMore raises it, and a failed load-more lowers it
     * back.
     */
    private int page = 1;
    /**
     * Sent as "pages". String concatenation uses AtomicInteger.toString, so the request carries
     * "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);
    /**
     * isRefresh and isLoad tell the handler whether to finish the refresh header or the load-more
     * footer. The handler resets both after every message.
     */
    private boolean isRefresh;// 是否刷新
    private boolean isLoad;// 是否加载
    /**
     * Stays 1 until the first successful response, then becomes 2. While it is 1, the "no more"
     * toast is suppressed, so a short first page shows no toast.
     */
    private int firstinit = 1;// 1 表示首次加载

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_mycolltction;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineMyCollectionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        mine_withdrwalrecord_loadinglayout.showContent();
        mine_withdrwalrecord_pullrefresh.setOnRefreshListener(this);
        // The empty-state text posts a LoginEventBean carrying 3 on the default EventBus, then
        // closes this screen with its exit animation.
        mine_mycollect_tv_qsygg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
                finish();
                fininshActivityAnim();

            }
        });
        // The adapter is created before the first request so that list_adapter is already set when
        // the success callback calls upDataList.
        initListView();
        mycollect_list.setOnScrollListener(onScrollListener);
        initInterFace();
    }

    /**
     * 初始化请求接口
     */
    private void initInterFace() {
        // The request map holds the current page and the page size. PacketUtil wraps it with
        // request code "10039", and the packet is logged before it is passed to the presenter.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pages", "" + pageSize);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(MineMyCollectionActivity.this, "10039", map));
        mPresenter.getMineMyCollectionData(PacketUtil.getRequestPacket(MineMyCollectionActivity.this, "10039", map));
    }

    private void initListView() {
        // Rows are recycled, so convert resets every row view it touches each time, not only on
        // first inflation.
        list_adapter = new CommonAdapter<CollectListBean>(MineMyCollectionActivity.this, listData, R.layout.item_mycollect_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final CollectListBean datas) {
                ImageView item_collect_img = holder.getView(R.id.item_collect_img);
                TextView item_collect_tv_title = holder.getView(R.id.item_collect_tv_title);
                TextView item_collect_tv_price = holder.getView(R.id.item_collect_tv_price);
                TextView item_collect_tv_oldprice = holder.getView(R.id.item_collect_tv_oldprice);
                // The old-price and old-pay views are hidden on every bind. The strike-through
                // flag is still set on the old price paint.
                item_collect_tv_oldprice.setVisibility(View.INVISIBLE);
                item_collect_tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加中间横线
                TextView item_collect_tv_oldpay = holder.getView(R.id.item_collect_tv_oldpay);
                item_collect_tv_oldpay.setVisibility(View.INVISIBLE);
                ImageView item_collect_img_sc = holder.getView(R.id.item_collect_img_sc);
                //glide加载图片用法
                GlideUtils.loadImage(MineMyCollectionActivity.this, "http://img-host.example/data/attachment/item/" + datas.getImg(),
                        item_collect_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_collect_tv_title.setText(datas.getTitle());
                // An empty min price shows "¥0.00". Otherwise the raw string is prefixed as is, so
                // "12.5" shows as "¥12.5" with no formatting.
                item_collect_tv_price.setText(!StringUtils.isEmpty(datas.getMin_price()) ? "¥" + datas.getMin_price() : "¥" + "0.00");
                item_collect_img_sc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // The cancel request carries only this row's collect_id under code
                        // "30010". The row is not removed locally; getQxCollectionSuccess reloads
                        // the list instead.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("collect_id", datas.getCollect_id());
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(MineMyCollectionActivity.this, "30010", map));
                        mPresenter.getQxCollectionData(PacketUtil.getRequestPacket(MineMyCollectionActivity.this, "30010", map));
                    }
                });
            }
        };
        mycollect_list.setAdapter(list_adapter);
        mycollect_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle2 = new Bundle();
                // The click position indexes listData directly. The item's id opens the details
                // screen under the key "homepage_cnxh_id".
                bundle2.putString("homepage_cnxh_id", listData.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle2);
            }
        });
    }

    @Override
    public void showLoading(String message) {
        this.startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 获取数据成功
                    if (mine_withdrwalrecord_pullrefresh != null) {
                        // Refresh is checked first; a pending load-more ends via loadmoreFinish.
                        if (isRefresh) {
                            mine_withdrwalrecord_pullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            mine_withdrwalrecord_pullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    // 获取数据失败
                    if (mine_withdrwalrecord_pullrefresh != null) {
                        if (isRefresh) {
                            mine_withdrwalrecord_pullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            mine_withdrwalrecord_pullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Both flags are cleared whatever the message, so the next gesture starts from a clean
            // state.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        // Page is reset and the list emptied before the request, so the list stays blank until the
        // new first page arrives.
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        initInterFace();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // page is advanced before the request and is rolled back if the request fails.
        page++;
        initInterFace();
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                    // 标记为停止滑动
                    scrollFlag = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 滚动停止时
                    // 标记为停止滑动
                    scrollFlag = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指触屏拉动时
                    // 标记为正在滑动
                    scrollFlag = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 当前页面底到屏幕底的高度不小于手机屏幕的高度时
            if (scrollFlag && TUtil.getScreenViewBottomHeight(mycollect_list) >= TUtil.getScreenHeight(MineMyCollectionActivity.this)) {
                // 位置未变化时直接返回
                if (firstVisibleItem == lastVisibleItemPosition) {
                    return;
                }
                // 记录结束时的位置
                lastVisibleItemPosition = firstVisibleItem;
            }
        }
    };

    @Override
    public void getMineMyCollectionSuccess(MyCollectionBean bean) {
        // Page 1 replaces the content. onRefresh has already cleared the list, but the reload
        // after a cancel has not, so this clear is still needed.
        if (page == 1) {
            listData.clear();
        }
        // A null or empty page leaves both the list and the adapter unchanged.
        if (bean.getCollect_list() != null && bean.getCollect_list().size() > 0) {
            listData.addAll(bean.getCollect_list());
            list_adapter.upDataList(listData);
        }
        if (firstinit != 1) {
            // After the first load, a flag of "0" tells the user there are no more items.
            if (bean.getFlag().equals("0")) {
                ToastUitl.showShort(this, "没有更多了");
            }
        }
        // The panel choice is made on every response, on any page: a total of "0" hides the
        // loading layout and shows the empty panel, otherwise the reverse.
        if (bean.getAll().equals("0")) {
            mine_withdrwalrecord_loadinglayout.setVisibility(View.GONE);
            mine_mycollect_ll_null.setVisibility(View.VISIBLE);
        } else {
            mine_withdrwalrecord_loadinglayout.setVisibility(View.VISIBLE);
            mine_mycollect_ll_null.setVisibility(View.GONE);
        }
        // Set unless a load-more is pending, so the handler finishes the right footer or header.
        isRefresh = !isLoad;
        handler.sendEmptyMessage(1);
        // Set after the first success, so later empty pages can show the "no more" toast.
        firstinit = 2;
    }

    @Override
    public void getMineMyCollectionFail(String error) {
        // Only a load-more rolls the page back. For example, a failed page 3 request returns page
        // to 2, so the next pull-up asks for 3 again.
        if (isLoad) {
            page--;
        }
        // The flags are set as on success, so the handler finishes the same header or footer with
        // the failure code.
        isRefresh = !isLoad;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getQxCollectionSuccess(MyCollectionBean bean) {
        // Because isLoad is false here, the resulting success clears the list and finishes the
        // refresh header.
        page = 1;
        initInterFace();
        ToastUitl.showShort(this, "取消收藏成功");
    }

    @Override
    public void getQxCollectionFail(String error) {
        // A failed cancel leaves the list as it is and only shows the error.
        ToastUitl.showShort(this, error);
    }
}
