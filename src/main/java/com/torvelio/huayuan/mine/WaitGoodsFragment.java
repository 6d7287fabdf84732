/*
 * Shows the user's orders requested with status "3" in a pull-to-refresh list, ten per page. Each
 * request goes to the presenter as a packet that PacketUtil builds from code "10024" and the
 * status, page and page-size pairs. Replies come back through the MineMyOrderView callbacks, which
 * fill listData and post a message to the handler to end the refresh or load-more animation.
 * Several triggers share the page counter and the isRefresh/isLoad flags with those callbacks: the
 * first load, pull-down, load-more, the login event and a confirmed receipt. Each outer row holds
 * a nested list of the order's item lines and a fixed set of action buttons.
 */
package com.torvelio.huayuan.mine;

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
import com.torvelio.huayuan.order.LookLogisticsActivity;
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
 * Acts both as the view for MineMyOrderPresenter and as the refresh listener for its own
 * pull-to-refresh layout. Only the order-list and confirm-receipt callbacks and the loading and
 * error hooks do any work; the cancel, delete, pay, pay-password and detail callbacks are empty.
 */
public class WaitGoodsFragment extends BaseFragment<MineMyOrderPresenter, MineMyOrderModel> implements MineMyOrderView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_all_loadinglayout)
    LoadingLayout order_all_loadinglayout;

    @BindView(R.id.order_all_pullrefresh)
    PullToRefreshLayout order_all_pullrefresh;

    @BindView(R.id.order_all_list)
    PullableListView order_all_list;

    @BindView(R.id.order_all_ll_null)
    LinearLayout order_all_ll_null;

    /**
     * Backing list for the outer adapter. It is cleared on refresh, on a confirmed receipt and
     * whenever a page-1 reply arrives, and later pages are appended to it.
     */
    private List<OrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<OrderListsBean> list_adapter = null;

    private List<OrderListsInfoBean> listData_two = new ArrayList<>();
    private CommonAdapter<OrderListsInfoBean> two_adapter = null;

    /**
     * page starts at 1 and is the only page counter. pageSize is sent under the key "pages".
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives login
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the first page only when the event's status is 104 and ignores every other status.
     * It resets page but leaves listData alone, so the old rows are replaced only when the reply
     * reaches the page-1 branch of getMineMyOrderSuccess.
     */
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 104) {
            ToastUitl.showShort(getActivity(),"回来了待收货");
            page = 1;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("status", "3");
            hashMap.put("page", page + "");
            hashMap.put("pages", pageSize + "");
            mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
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
        // The content view is shown at once; getMineMyOrderSuccess switches to the empty view
        // later when needed.
        order_all_loadinglayout.showContent();
        order_all_pullrefresh.setOnRefreshListener(this);
        initListView();

        // The scroll listener only tracks scroll state and the first visible position. Paging is
        // driven by the refresh layout calling onLoadMore.
        order_all_list.setOnScrollListener(onScrollListener);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "3");
        hashMap.put("page", page + "");
        hashMap.put("pages", pageSize + "");
        // On this first request neither isRefresh nor isLoad is set, so the handler message sent
        // after the reply ends no animation.
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));


    }


    private void initListView() {
        // Binds one order per row. convert runs again for each reused row, so every listener and
        // visibility is set anew each time; otherwise a row could keep the state of the order it
        // showed before.
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_mine_order_list) {
            @Override
            public void convert(ViewHolder holder, final OrderListsBean datas) {


                ScrollListView item_minorder_listview = holder.getView(R.id.item_minorder_listview);
                // A tap anywhere in the nested item list opens details for this row's order and
                // passes its id under "order_id".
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

                TextView item_minorder_tv_scdd_hui = holder.getView(R.id.item_minorder_tv_scdd_hui);
                TextView item_minorder_tv_qxdd_hui = holder.getView(R.id.item_minorder_tv_qxdd_hui);
                TextView item_minorder_tv_sqsh_hui = holder.getView(R.id.item_minorder_tv_sqsh_hui);
                TextView item_minorder_tv_ckwl = holder.getView(R.id.item_minorder_tv_ckwl);
                TextView item_minorder_tv_ckxq_hui = holder.getView(R.id.item_minorder_tv_ckxq_hui);
                TextView item_minorder_tv_ckwl_lan = holder.getView(R.id.item_minorder_tv_ckwl_lan);
                TextView item_minorder_tv_ljzf_lan = holder.getView(R.id.item_minorder_tv_ljzf_lan);
                TextView item_minorder_tv_qpj_lan = holder.getView(R.id.item_minorder_tv_qpj_lan);
                TextView item_minorder_tv_qrsh_lan = holder.getView(R.id.item_minorder_tv_qrsh_lan);
                TextView item_minorder_tv_ckxq_lan = holder.getView(R.id.item_minorder_tv_ckxq_lan);

                // Shows the item count inside fixed text, then the status, the order id and the
                // real price, all as strings from the bean.
                item_minorder_tv_spnumber.setText("共" + datas.getTotal_nums() + "件商品");
                item_minorder_tv_status.setText(datas.getStatus());
                item_minorder_tv_number.setText(datas.getOrder_id());
                item_minorder_tv_price.setText(datas.getRealprices());

                // A new ListTwoAdapter is created on every bind, over this order's own info list.
                item_minorder_listview.setAdapter(new ListTwoAdapter(getActivity(), datas.getInfo(), R.layout.item_mine_order_list_two));


                //查看详情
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

                //查看物流
                item_minorder_tv_ckwl.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), LookLogisticsActivity.class, bundle);
                    }
                });
                item_minorder_tv_ckwl_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), LookLogisticsActivity.class, bundle);
                    }
                });


                //去评价
                item_minorder_tv_qpj_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), OrrderPjSlectActivity.class, bundle);
                    }
                });


                //申请售后
                item_minorder_tv_sqsh_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // A type of "1" shows a toast and opens nothing. Any other value opens
                        // TuikuanActivity with the order id and "tz_lj" set to "3".
                        if (datas.getType().equals("1")) {
                            ToastUitl.showShort(getActivity(), "该订单售后正在审核哦~");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", datas.getOrder_id());
                            bundle.putString("tz_lj", "3");
                            startActivity(getActivity(), TuikuanActivity.class, bundle);
                        }
                    }
                });


                //确认收货
                item_minorder_tv_qrsh_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("order_id", datas.getOrder_id());
                        // Request code "30017" carries only the order id. On success
                        // getOrderQrShSuccess reloads the first page; on failure the message is
                        // shown as a toast.
                        mPresenter.getOrderQrShData(PacketUtil.getRequestPacket(getActivity(), "30017", hashMap));
                    }
                });

                // Every row shows only the logistics button and the confirm-receipt button. The
                // listeners set above stay attached to the hidden views.
                item_minorder_tv_scdd_hui.setVisibility(View.GONE);
                item_minorder_tv_qxdd_hui.setVisibility(View.GONE);
                item_minorder_tv_sqsh_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl.setVisibility(View.VISIBLE);
                item_minorder_tv_ckxq_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl_lan.setVisibility(View.GONE);
                item_minorder_tv_ljzf_lan.setVisibility(View.GONE);
                item_minorder_tv_qpj_lan.setVisibility(View.GONE);
                item_minorder_tv_qrsh_lan.setVisibility(View.VISIBLE);
                item_minorder_tv_ckxq_lan.setVisibility(View.GONE);


            }
        };
        order_all_list.setAdapter(list_adapter);
        // Row taps read listData by position, so listData must stay in step with what the adapter
        // shows.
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
     * Inner adapter for one order's item lines: an image, a title and the spec value names.
     */
    private class ListTwoAdapter extends CommonAdapter<OrderListsInfoBean> {


        public ListTwoAdapter(Context context, List<OrderListsInfoBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final OrderListsInfoBean datas) {


            ImageView item_minorder_img = holder.getView(R.id.item_minorder_img);
            TextView item_minorder_tv_title = holder.getView(R.id.item_minorder_tv_title);
            TextView item_minorder_tv_color = holder.getView(R.id.item_minorder_tv_color);

            // The image path is appended to a fixed attachment base URL. The same sp_null_logo
            // mipmap is passed for both fallback arguments.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/item/" + datas.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);

            item_minorder_tv_title.setText(datas.getTitle());
            item_minorder_tv_color.setText(datas.getSp_value_names());
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing listData and notifying before the request empties the screen at once. The reply
        // then lands in the page-1 branch of getMineMyOrderSuccess.
        isRefresh = true;
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "3");
        hashMap.put("page", page + "");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // page is raised before the request and is rolled back in getMineMyOrderFail on failure,
        // so the next load-more asks for the same page again.
        page = page + 1;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "3");
        hashMap.put("page", page + "");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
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








    /**
     * Set by onRefresh, onLoadMore and getMineMyOrderFail, and cleared by the handler after every
     * message. Together they tell the next reply which animation to end.
     */
    private boolean isRefresh;
    private boolean isLoad;

    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean mineMyOrderBean) {
        // Page 1 replaces the list; for example, after a refresh page is 1, so old rows are
        // dropped even if onRefresh already cleared them. On page 3 the new orders are appended
        // after the 20 rows from pages 1 and 2.
        if (page == 1) {
            listData.clear();
        }
        // A null or empty order list adds nothing, and page keeps the value onLoadMore raised it
        // to.
        if (mineMyOrderBean.getOrder_lists() != null && mineMyOrderBean.getOrder_lists().size() > 0) {
            listData.addAll(mineMyOrderBean.getOrder_lists());

            list_adapter.upDataList(listData);
        }

        // An "all" value of "0" hides the loading layout and shows the empty view; any other value
        // does the reverse.
        if (mineMyOrderBean.getAll().equals("0")) {
            order_all_loadinglayout.setVisibility(View.GONE);
            order_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            order_all_loadinglayout.setVisibility(View.VISIBLE);
            order_all_ll_null.setVisibility(View.GONE);
        }
        // Message 1 ends whichever animation is active with code 0.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void getMineMyOrderFail(String msg) {
        // A failed load-more rolls page back and ends the load-more animation; other failures end
        // the refresh animation.
        if (isLoad) {
            page = page - 1;
        }
        // Example: the first load fails with both flags false, so isRefresh becomes true and the
        // refresh animation is finished with code 1.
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
        // The page field is reset to 1, so a later load-more continues from page 2.
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "3");
        // "1" is given directly, matching the page field reset above.
        hashMap.put("page", "1");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
    }

    @Override
    public void getOrderQrShFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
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


    /**
     * scrollFlag is true only while a finger drags the list. lastVisibleItemPosition records the
     * first visible row seen during such drags.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // 当不滚动时
                case SCROLL_STATE_IDLE:
                    // 判断滚动到底部
                    scrollFlag = false;
                    // The bottom and top checks have empty bodies, so the idle case only clears
                    // scrollFlag.
                    if (order_all_list.getLastVisiblePosition() == (order_all_list.getCount() - 1)) {

                    }
                    if (order_all_list.getFirstVisiblePosition() == 0) {
                    }
                    break;
                // 正在滚动
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                // 手指抛动时
                case SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            if (scrollFlag) {

                // Positions are tracked only when TUtil's bottom-edge value for the list is at
                // least the screen height from TUtil. Moving either way just stores the new first
                // visible position.
                if (TUtil.getScreenViewBottomHeight(order_all_list) >= TUtil.getScreenHeight(getActivity())) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        //往上滑动
                        lastVisibleItemPosition = firstVisibleItem;

                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        lastVisibleItemPosition = firstVisibleItem;

                    }
                }
            }
        }
    };


    /**
     * Handles the finish messages from the order-list callbacks: message 1 finishes with 0 and
     * message 2 with 1, with refresh taking precedence over load-more. Both flags are then cleared
     * whatever the message was. The null check covers a reply that arrives after the views have
     * been unbound.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 请求成功
                case 1:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh == true) {
                            order_all_pullrefresh.refreshFinish(0);
                        } else if (isLoad == true) {
                            order_all_pullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                // 请求失败
                case 2:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh == true) {
                            order_all_pullrefresh.refreshFinish(1);
                        } else if (isLoad == true) {
                            order_all_pullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no login event reaches the fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
