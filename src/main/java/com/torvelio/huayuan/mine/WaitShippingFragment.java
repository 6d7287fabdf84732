/*
 * Shows one user's orders as a paged, pull-to-refresh list, where each order row holds a nested
 * list of its items. Every request goes through mPresenter with the same fixed "status" value, a
 * page number and pageSize. Requests start from initView, a refresh (page reset to 1), a load-more
 * (page raised) or a login event, and results come back through getMineMyOrderSuccess or
 * getMineMyOrderFail. Those callbacks update listData and post a message to handler. The handler
 * uses the isRefresh and isLoad flags to finish whichever gesture is pending, then clears both.
 * EventBus registration is held from onCreate to onDestroy.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.OrderListsBean;
import com.torvelio.huayuan.mine.bean.OrderListsInfoBean;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.OrrderPjSlectActivity;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 待发货 fragment
 */
public class WaitShippingFragment extends BaseFragment<MineMyOrderPresenter, MineMyOrderModel> implements MineMyOrderView, PullToRefreshLayout.OnRefreshListener {
    /**
     * These four views are assigned by WaitShippingFragment_ViewBinding from the bound view and
     * set back to null by its unbind, so code that may run later has to check them for null.
     */
    @BindView(R.id.order_all_loadinglayout)
    LoadingLayout order_all_loadinglayout;
    @BindView(R.id.order_all_pullrefresh)
    PullToRefreshLayout order_all_pullrefresh;
    @BindView(R.id.order_all_list)
    PullableListView order_all_list;
    @BindView(R.id.order_all_ll_null)
    LinearLayout order_all_ll_null;
    /**
     * Backs the outer adapter and is indexed by position on row clicks; it is cleared on refresh
     * and whenever a page-1 result arrives, and grows by one page per load-more.
     */
    private List<OrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<OrderListsBean> list_adapter = null;

    private List<OrderListsInfoBean> listData_two = new ArrayList<>();
    private CommonAdapter<OrderListsInfoBean> two_adapter = null;

    /**
     * True only while the finger drags the list, so onScroll tracks the position only during touch
     * scrolling and not during a fling.
     */
    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * Set by onRefresh or onLoadMore and read by handler to pick refreshFinish or loadmoreFinish;
     * handler resets both after every message.
     */
    private boolean isRefresh;
    private boolean isLoad;

    /**
     * The page number is 1-based and sent as "page", while pageSize is sent as "pages"; the fail
     * path steps page back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Stays 1 until the first successful response and is set to 2 after it, so the "no more" toast
     * is skipped for the initial load.
     */
    private int firstinit = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive LoginEventBean posts; onDestroy unregisters
        // to balance it.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method name. Only login status 103
     * reacts: it shows a toast and reloads page 1, and the success path clears listData because
     * page is 1. Neither gesture flag is set, so handler finishes no gesture.
     */
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 103) {
            ToastUitl.showShort(getActivity(),"\u56de\u6765\u4e86\u5f85\u53d1\u8d27");

            page = 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "2");
            params.put("page",  page + "");
            params.put("pages", pageSize + "");
            // PacketUtil wraps the parameters with the request code "10024", and the result comes
            // back through getMineMyOrderSuccess or getMineMyOrderFail.
            mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineMyOrderPresenter(this);
    }

    @Override
    protected void initView() {
        // The adapter and listeners are set up before the first request, so the response always
        // finds list_adapter ready to update.
        order_all_loadinglayout.showContent();
        order_all_pullrefresh.setOnRefreshListener(this);
        initListView();
        order_all_list.setOnScrollListener(onScrollListener);


        // This initial request uses page 1 with firstinit still at 1, so its success never shows
        // the "no more" toast and handler finishes no gesture.
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("page",  page + "");
        params.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }


    private void initListView() {
        // Each order is bound to one item_mine_order_list row holding summary texts, action
        // buttons and a nested ScrollListView of its items.
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_mine_order_list) {
            @Override
            public void convert(final ViewHolder holder, final OrderListsBean datas) {
                final ScrollListView item_minorder_listview = holder.getView(R.id.item_minorder_listview);
                // A new ListTwoAdapter is built on every bind over this order's info list, so a
                // reused row view always shows the items of the order now bound to it.
                ListTwoAdapter two_adapter = new ListTwoAdapter(getActivity(), datas.getInfo(), R.layout.item_mine_order_list_two);
                item_minorder_listview.setAdapter(two_adapter);
                // The final datas is captured, so tapping any nested item opens the details of the
                // enclosing order rather than of the item.
                item_minorder_listview.setOnItemClickListener(new OnItemSafeClickListener() {
                    @Override
                    public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), OrderDetailsActivity.class, bundle);
                    }
                });

                TextView item_minorder_tv_spnumber = holder.getView(R.id.item_minorder_tv_spnumber);
                TextView item_minorder_tv_number = holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_status = holder.getView(R.id.item_minorder_tv_statuss);
                TextView item_minorder_tv_price = holder.getView(R.id.item_minorder_tv_price);

                //灰色文字按钮
                final TextView item_minorder_tv_scdd_hui = holder.getView(R.id.item_minorder_tv_scdd_hui);//删除订单
                final TextView item_minorder_tv_qxdd_hui = holder.getView(R.id.item_minorder_tv_qxdd_hui);//取消订单
                final TextView item_minorder_tv_sqsh_hui = holder.getView(R.id.item_minorder_tv_sqsh_hui);//申请售后
                final TextView item_minorder_tv_ckwl = holder.getView(R.id.item_minorder_tv_ckwl);//查看物流
                final TextView item_minorder_tv_ckxq_hui = holder.getView(R.id.item_minorder_tv_ckxq_hui);//查看订单详情
                //蓝色文字按钮
                final TextView item_minorder_tv_ckwl_lan = holder.getView(R.id.item_minorder_tv_ckwl_lan);//查看物流
                final TextView item_minorder_tv_ljzf_lan = holder.getView(R.id.item_minorder_tv_ljzf_lan);//立即支付
                final TextView item_minorder_tv_qpj_lan = holder.getView(R.id.item_minorder_tv_qpj_lan);//去评价
                final TextView item_minorder_tv_qrsh_lan = holder.getView(R.id.item_minorder_tv_qrsh_lan);//确认收货
                final TextView item_minorder_tv_ckxq_lan = holder.getView(R.id.item_minorder_tv_ckxq_lan);//查看订单详情

                // The item count is placed between two fixed text pieces; the status, order id and
                // price are shown as received.
                item_minorder_tv_spnumber.setText("\u5171" + datas.getTotal_nums() + "\u4ef6\u5546\u54c1");
                item_minorder_tv_status.setText(datas.getStatus());
                item_minorder_tv_number.setText(datas.getOrder_id());
                item_minorder_tv_price.setText(datas.getRealprices());

                item_minorder_tv_ckxq_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        startActivity(getActivity(), OrderDetailsActivity.class);
                    }
                });
                item_minorder_tv_ckxq_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        startActivity(getActivity(), OrderDetailsActivity.class);
                    }
                });

                item_minorder_tv_ckwl.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ToastUitl.showShort(getActivity(), "\u6b63\u5728\u5f00\u53d1\u7b2c\u4e09\u65b9");
                    }
                });
                item_minorder_tv_ckwl_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ToastUitl.showShort(getActivity(), "\u6b63\u5728\u5f00\u53d1\u7b2c\u4e09\u65b9");
                    }
                });

                item_minorder_tv_qpj_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), OrrderPjSlectActivity.class, bundle);
                    }
                });

                item_minorder_tv_sqsh_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // The else branch opens TuikuanActivity with the order id and "tz_lj" set
                        // to "2".
                        if(datas.getType().equals("1")){//正在售后
                            ToastUitl.showShort(getActivity(), "\u8be5\u8ba2\u5355\u552e\u540e\u6b63\u5728\u5ba1\u6838\u54e6~");
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", datas.getOrder_id());
                            bundle.putString("tz_lj", "2");
                            startActivity(getActivity(), TuikuanActivity.class, bundle);
                        }

                    }
                });

                // Visibility is set on every bind because row views are reused. In this list the
                // after-sale button is the only one left visible, and every other button is
                // hidden, whatever state a recycled row had before.
                item_minorder_tv_scdd_hui.setVisibility(View.GONE);
                item_minorder_tv_qxdd_hui.setVisibility(View.GONE);
                item_minorder_tv_sqsh_hui.setVisibility(View.VISIBLE);
                item_minorder_tv_ckwl.setVisibility(View.GONE);
                item_minorder_tv_ckxq_hui.setVisibility(View.GONE);

                item_minorder_tv_ckwl_lan.setVisibility(View.GONE);
                item_minorder_tv_ljzf_lan.setVisibility(View.GONE);
                item_minorder_tv_qpj_lan.setVisibility(View.GONE);
                item_minorder_tv_qrsh_lan.setVisibility(View.GONE);
                item_minorder_tv_ckxq_lan.setVisibility(View.GONE);


            }
        };
        order_all_list.setAdapter(list_adapter);
        // The position indexes straight into listData, the same list the adapter was built on, and
        // the order id is passed to OrderDetailsActivity.
        order_all_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), OrderDetailsActivity.class, bundle);

            }
        });
    }

    /**
     * Binds one line of an order's items: an image, a title and the spec value names.
     */
    private class ListTwoAdapter extends CommonAdapter<OrderListsInfoBean> {
        public ListTwoAdapter(Context context, List<OrderListsInfoBean> listData, int layoutId) {
            super(context, listData, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, OrderListsInfoBean datas) {
            ImageView item_minorder_img = holder.getView(R.id.item_minorder_img);
            TextView item_minorder_tv_title = holder.getView(R.id.item_minorder_tv_title);
            TextView item_minorder_tv_color = holder.getView(R.id.item_minorder_tv_color);

            // The image path from getImg is appended to a fixed base address, and the same
            // sp_null_logo resource is passed for both fallback images.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/item/" + datas.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            item_minorder_tv_title.setText(datas.getTitle());
            item_minorder_tv_color.setText(datas.getSp_value_names());
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The list is cleared and redrawn before the request is sent, so old rows disappear at
        // once, and isRefresh lets handler call refreshFinish when the reply comes.
        isRefresh = true;
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("page",  page + "");
        params.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // page is raised before the request and lowered again if the load-more fails, so the
        // same page is requested next time.
        page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("page",  page + "");
        params.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }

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
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * Page 1 replaces the list (initial load, refresh and login reload), while later pages append.
     * For example, with 10 rows shown and a load-more for page 2 that returns 10, listData grows
     * to 20. An empty page changes nothing and page stays raised, so the next load-more asks for
     * the page after it.
     */
    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean mineMyOrderBean) {
        if (page == 1) {
            listData.clear();
        }
        if (mineMyOrderBean.getOrder_lists() != null && mineMyOrderBean.getOrder_lists().size() > 0) {
            listData.addAll(mineMyOrderBean.getOrder_lists());
            list_adapter.upDataList(listData);
        }

        // After the first load, a flag of "0" shows a toast; the list is left as it is.
        if (firstinit != 1) {
            if (mineMyOrderBean.getFlag().equals("0")) {
                ToastUitl.showShort(getActivity(), "\u6ca1\u6709\u66f4\u591a\u8ba2\u5355\u4e86");
            }
        }

        // An "all" value of "0" swaps the loading layout for the empty-state view; any other value
        // shows the list and hides the empty view.
        if (mineMyOrderBean.getAll().equals("0")) {
            order_all_loadinglayout.setVisibility(View.GONE);
            order_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            order_all_loadinglayout.setVisibility(View.VISIBLE);
            order_all_ll_null.setVisibility(View.GONE);
        }

        // Message 1 makes handler finish the pending gesture with result 0; firstinit is set after
        // this, so only the very first success is exempt from the flag toast.
        handler.sendEmptyMessage(1);
        firstinit = 2;
    }

    @Override
    public void getMineMyOrderFail(String msg) {
        // Sets isRefresh unless a load-more is pending, so the handler finishes the matching
        // gesture; a failed load-more steps page back so that page is not skipped.
        if (isLoad) {
            page--;
        }
        isRefresh = !isLoad;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getQxOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getQxOrderFail(String msg) {

    }

    @Override
    public void getDelectOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getDelectOrderFail(String msg) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean myOrderPayBean) {

    }

    @Override
    public void getMyOrderPayFail(String msg) {

    }

    @Override
    public void getOrderQrShSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getOrderQrShFail(String msg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean orderPayPassWordBean) {

    }

    @Override
    public void getOrderPayPasswordFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void getOrderDetailFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering login events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1: 请求成功, 2: 请求失败; 0 / 1 为刷新结果
            switch (msg.what) {
                case 1:
                    // The null check covers replies that arrive after unbind has cleared the bound
                    // views.
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            order_all_pullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            order_all_pullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            // Both flags are cleared after every message, including ones where no gesture was
            // pending, so the next reply cannot finish a gesture that has already ended.
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * Describe: 滑动监听
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_TOUCH_SCROLL:// 触摸滑动
                    scrollFlag = true;
                    break;
                case SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    if (order_all_list.getLastVisiblePosition() == order_all_list.getCount() - 1) {// 滑动到底

                    }
                    if (order_all_list.getFirstVisiblePosition() == 0) {// 滑动到顶

                    }
                    break;
                case SCROLL_STATE_FLING:// 惯性滑动
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 当前布局的高度
            if (scrollFlag) {
                // During a drag, the position is recorded only while the first TUtil measure of
                // the list reaches at least the second; lastVisibleItemPosition then follows
                // firstVisibleItem whenever it changes.
                if (TUtil.getScreenViewBottomHeight(order_all_list) >= TUtil.getScreenHeight(getActivity())) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        lastVisibleItemPosition = firstVisibleItem;
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        }
    };
}
