/*
 * Shows the user's points-exchange orders for one status tab and supports pull to refresh and
 * loading further pages. From each row the user can open an order's details or logistics, or
 * confirm receipt. Requests go through MyExchangePresenter as packets built by PacketUtil, and
 * results return through the MyExchangeView callbacks. Those callbacks fill listData and post to
 * handler, which closes the pull layout's refresh or load-more spinner. page, isRefresh and isLoad
 * are shared by the gesture callbacks, the result callbacks and handler, so each gesture sets its
 * flag before initInterFace sends the request.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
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
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;
import com.torvelio.huayuan.mine.integralshop.bean.OrderListsBean;
import com.torvelio.huayuan.order.LookLogisticsActivity;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <pre>
 *     desc   : 我的兑换/我的兑换的所有 列表
 * </pre>
 */
public class MyExchangeAllFragment
        extends BaseFragment<MyExchangePresenter, MyExchangeModel>
        implements PullToRefreshLayout.OnRefreshListener, MyExchangeView {

    @BindView(R.id.my_exchange_all_loadinglayout)
    LoadingLayout my_exchange_all_loadinglayout;
    @BindView(R.id.my_exchange_all_pullrefresh)
    PullToRefreshLayout my_exchange_all_pullrefresh;
    @BindView(R.id.my_exchange_all_list)
    PullableListView my_exchange_all_list;
    @BindView(R.id.my_exchange_all_ll_null)
    LinearLayout my_exchange_all_ll_null;


    /**
     * Backing list owned by the fragment and shared with the adapter. A refresh or any page-1
     * result clears it, and later pages append to it.
     */
    private List<OrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<OrderListsBean> list_adapter = null;

    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置

    /**
     * Set by onRefresh or onLoadMore before a request and read by handler to pick which spinner to
     * close. handler clears both after every message.
     */
    private boolean isRefresh;
    private boolean isLoad;

    /**
     * One-based page number sent under "page". onLoadMore raises it, onRefresh, setUserVisibleHint
     * and receipt confirmation reset it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Rows per page, sent under the key "pages" as its toString value, "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);

    /**
     * Tab key read from the arguments, "0" to "3" when created by MyExchangeActivity.
     * initInterFace copies it into order_type, which is sent as "status".
     */
    private String type;
    private String order_type;
    /**
     * Stays false until the first initView, so the first fetch happens there. After that,
     * setUserVisibleHint reloads whenever the tab becomes visible.
     */
    private boolean isUserVisible;// fragment的UI界面是否已经被初始化

    /**
     * The tab key travels in the arguments bundle, which survives fragment re-creation, and is
     * read back in initView.
     */
    public static MyExchangeAllFragment getInstance(String type) {
        MyExchangeAllFragment fragment = new MyExchangeAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("my_exchange_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_exchange_all;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyExchangePresenter(this);
    }

    @Override
    protected void initView() {
        // Arguments may be absent. type then stays null, initInterFace skips its switch, and the
        // status sent is the string "null".
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            type = mBundle.getString("my_exchange_type");
        }

        my_exchange_all_loadinglayout.showContent();
        my_exchange_all_pullrefresh.setOnRefreshListener(this);
        my_exchange_all_list.setOnScrollListener(onScrollListener);
        initListView();

        // Only the first initView fetches. On any later view re-creation isUserVisible is already
        // true, so nothing is requested here.
        if (!isUserVisible)//强制加载加载第一页数据
            initInterFace();

        // 将UI是否已经被初始化的标记设置为true
        isUserVisible = true;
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
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * 监听listView
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only while the finger drags and the list's bottom edge reaches the screen height
            // does this record firstVisibleItem. Flings and idle clear scrollFlag, so nothing is
            // recorded then. Loading more comes from the pull layout's onLoadMore, not from this
            // listener.
            if (scrollFlag) {
                if (TUtil.getScreenViewBottomHeight(my_exchange_all_list) >= TUtil.getScreenHeight(Objects.requireNonNull(getActivity()))) {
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
            // Message 1 follows a successful response and closes the active spinner with result 0.
            // Message 2 follows a failure and closes it with result 1. The null checks cover a
            // message arriving after unbind has cleared the views.
            switch (msg.what) {
                case 1:
                    if (my_exchange_all_pullrefresh != null) {
                        if (isRefresh) {
                            my_exchange_all_pullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            my_exchange_all_pullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (isRefresh && my_exchange_all_pullrefresh != null) {
                        my_exchange_all_pullrefresh.refreshFinish(1);
                    }
                    if (isLoad && my_exchange_all_pullrefresh != null) {
                        my_exchange_all_pullrefresh.loadmoreFinish(1);
                    }
                    break;
            }
            // Both flags reset after either message. A reload started without a gesture, such as a
            // tab switch or receipt confirmation, finds both false and closes nothing.
            isRefresh = false;
            isLoad = false;
        }
    };

    private void initInterFace() {
        // A type outside "0" to "3" leaves order_type as it was, which is null at first.
        if (!StringUtils.isEmpty(type)) {
            switch (type) {
                case "0":
                    order_type = "0";
                    break;
                case "1":
                    order_type = "1";
                    break;
                case "2":
                    order_type = "2";
                    break;
                case "3":
                    order_type = "3";
                    break;
            }
        }
        Map<String, String> params = new HashMap<>();
        // Example: on the third tab after two load-mores, status is "2", page is "3" and pages is
        // "10".
        params.put("status", "" + order_type);
        params.put("page", "" + String.valueOf(page));
        params.put("pages", "" + pageSize);
        mPresenter.getMyExchangeData(PacketUtil.getRequestPacket(getActivity(), "30034", params));
        // The log line builds its own packet with the same arguments rather than reusing the one
        // sent.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30034", params));
    }

    private void initListView() {
        // Each row shows the order number, status, points, total item count and, when order_info
        // is present, the first item's image, title, spec and quantity. The status string decides
        // which buttons appear.
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_my_exchange_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final OrderListsBean datas) {
                TextView tvNumber = (TextView) holder.getView(R.id.item_my_exchange_tv_number);
                TextView tvStatus = (TextView) holder.getView(R.id.item_my_exchange_tv_status);
                ImageView img = (ImageView) holder.getView(R.id.item_my_exchange_img);
                TextView tvTitle = (TextView) holder.getView(R.id.item_my_exchange_tv_title);
                TextView tvGuige = (TextView) holder.getView(R.id.item_my_exchange_tv_guige);
                TextView tvSl = (TextView) holder.getView(R.id.item_my_exchange_tv_sl);
                TextView tvSpNumber = (TextView) holder.getView(R.id.item_my_exchange_tv_sp_number);
                TextView tvJfNumber = (TextView) holder.getView(R.id.item_my_exchange_tv_jf_number);
                TextView tvCkXq = (TextView) holder.getView(R.id.item_my_exchange_tv_ck_xq);
                TextView tvCkWl = (TextView) holder.getView(R.id.item_my_exchange_tv_ck_wl);
                TextView tvQrSh = (TextView) holder.getView(R.id.item_my_exchange_tv_qr_sh);

                tvNumber.setText(datas.getOrder_id());
                tvStatus.setText(datas.getStatus());
                // Without order_info, the image, title, spec and quantity views are left
                // untouched.
                if (null != datas.getOrder_info()) {
                    GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/item/" + datas.getOrder_info().getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                    tvTitle.setText(datas.getOrder_info().getTitle());
                    tvGuige.setText(datas.getOrder_info().getAttribute());
                    tvSl.setText("x" + datas.getOrder_info().getNums());
                }
                tvSpNumber.setText("共" + datas.getTotal_nums() + "件商品");
                tvJfNumber.setText(datas.getIntegral() + "积分");
                // Awaiting-shipment and completed orders show only the details button.
                // Awaiting-receipt adds logistics and confirm receipt. Any other status leaves the
                // three buttons' visibility as it was.
                switch (datas.getStatus()) {
                    case "待发货":
                    case "已完成":
                        tvCkXq.setVisibility(View.VISIBLE);
                        tvCkWl.setVisibility(View.GONE);
                        tvQrSh.setVisibility(View.GONE);
                        break;
                    case "待收货":
                        tvCkXq.setVisibility(View.VISIBLE);
                        tvCkWl.setVisibility(View.VISIBLE);
                        tvQrSh.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                tvCkXq.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), IntegralShopOrderDetailsActivity.class, bundle);
                    }
                });
                tvCkWl.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        bundle.putString("order_type", "2");
                        startActivity(getActivity(), LookLogisticsActivity.class, bundle);
                    }
                });
                // Confirming receipt sends the order id. On success, getSureInteOrderSuc reloads
                // page 1, which replaces listData so the row's new status appears.
                tvQrSh.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Map<String, String> params = new HashMap<>();
                        params.put("order_id", datas.getOrder_id());
                        mPresenter.getSureInteOrderData(PacketUtil.getRequestPacket(App.getContext(), "30049", params));
                    }
                });
            }
        };
        my_exchange_all_list.setAdapter(list_adapter);
        // position indexes listData directly, so the adapter's rows must stay in listData order.
        my_exchange_all_list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", listData.get(position).getOrder_id());
            startActivity(getActivity(), IntegralShopOrderDetailsActivity.class, bundle);
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing and notifying before the request empties the visible list at once. The response
        // then fills page 1, and handler closes the refresh spinner.
        isRefresh = true;
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        initInterFace();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // page is raised before the request. If the load fails, getMyExchangeFail lowers it again
        // so the next pull-up asks for the same page.
        isLoad = true;
        page = page + 1;
        initInterFace();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogFxs.e("setUserVisibleHint=", isVisibleToUser + "=");
        // 判断fragment的UI界面是否已经被初始化并且对用户可见
        if (isVisibleToUser && isUserVisible) {
            initPresenter();
            page = 1;
            listData.clear();
            initInterFace();
        }
    }

    @Override
    public void getMyExchangeFail(String e) {
        // Example: page 3 fails during a load-more, page drops to 2, and the next pull-up asks for
        // 3 again. A failed refresh or first load leaves page unchanged.
        if (isLoad && page > 1) {
            page = page - 1;
        }
        // Forcing isRefresh makes handler close the refresh spinner with result 1 for any failure,
        // including load-mores and tab switches. A failed load-more also has its own spinner
        // closed.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(App.getContext(), e);
    }

    @Override
    public void getMyExchangeSuc(MyExchangeAllBean myExchangeAllBean) {
        // A missing or empty list on page 1 hides the loading layout and shows the empty view. On
        // a later page only a toast appears, and the rows already listed stay.
        if (myExchangeAllBean.getOrder_lists() == null || myExchangeAllBean.getOrder_lists().size() <= 0) {
            if (page == 1) {
                my_exchange_all_loadinglayout.setVisibility(View.GONE);
                my_exchange_all_ll_null.setVisibility(View.VISIBLE);
            } else {
                ToastUitl.showShort(App.getContext(), "没有更多订单了");
            }
        } else {
            // Page 1 replaces the contents, so a tab switch or a confirm-receipt reload does not
            // stack duplicate rows. Later pages append.
            if (page == 1) {
                listData.clear();
            }
            listData.addAll(myExchangeAllBean.getOrder_lists());
            list_adapter.upDataList(listData);
            // Brings the list back after an earlier empty result had hidden it.
            my_exchange_all_loadinglayout.setVisibility(View.VISIBLE);
            my_exchange_all_ll_null.setVisibility(View.GONE);
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void getSureInteOrderFail(String e) {
        ToastUitl.showShort(App.getContext(), e);
    }

    @Override
    public void getSureInteOrderSuc(MyExchangeAllBean myExchangeAllBean) {
        // Resetting to page 1 makes getMyExchangeSuc clear listData before adding the fresh rows.
        page = 1;
        initInterFace();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current page value. When page is above 1, the results are appended to
        // the list rather than replacing it.
        if (resultCode == Activity.RESULT_OK) {
            initInterFace();
        }
    }
}
