/*
 * Shows one page-by-page list of orders, always requested with the same status filter value "4",
 * inside a pull-to-refresh list, with each order row holding a nested list of its items plus
 * review, delete and invoice buttons. Every request goes through mPresenter with a packet built by
 * PacketUtil, and the presenter answers through the MineMyOrderView callbacks, mainly
 * getMineMyOrderSuccess/Fail and getDelectOrderSuccess/Fail. The fields page, isRefresh and isLoad
 * are shared: gestures set them, the callbacks read them, and the handler uses them to end the
 * refresh or load-more animation and then clears both flags. EventBus registration in onCreate and
 * release in onDestroy let login events reload page 1 while the fragment is alive.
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
import com.torvelio.huayuan.order.ApplyForAfterSalesActivity;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.OrrderPjSlectActivity;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitAppraiseFragment extends BaseFragment<MineMyOrderPresenter, MineMyOrderModel> implements MineMyOrderView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_all_loadinglayout)
    LoadingLayout order_all_loadinglayout;
    @BindView(R.id.order_all_pullrefresh)
    PullToRefreshLayout order_all_pullrefresh;
    @BindView(R.id.order_all_list)
    PullableListView order_all_list;
    @BindView(R.id.order_all_ll_null)
    LinearLayout order_all_ll_null;

    /**
     * Rows backing list_adapter: cleared when page is 1, appended to on later pages, and indexed
     * directly by position in the outer item click.
     */
    private List<OrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<OrderListsBean> list_adapter = null;
    private List<OrderListsInfoBean> listData_two = new ArrayList<>();
    private CommonAdapter<OrderListsInfoBean> two_adapter = null;

    /**
     * True only from the first drag (state 1) until the list goes idle or flings, so onScroll
     * records positions only during a finger drag.
     */
    private boolean scrollFlag = false;
    /**
     * First visible index last recorded during a drag; starts at 0.
     */
    private int lastVisibleItemPosition = 0;

    /**
     * 1-based page index. Refresh, login events, deletes and first load reset it to 1. onLoadMore
     * increments it before the request, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Rows per request, sent under the key "pages"; with 10, page 3 asks for rows 21 to 30.
     */
    private int pageSize = 10;

    /**
     * 1 until the first successful response, then 2; this keeps the "no more orders" toast from
     * showing on the first load.
     */
    private int firstinit = 1;
    /**
     * Reassigned on every row bind, so it holds the review button of the row bound most recently.
     */
    private TextView item_minorder_tv_qpj_lan;

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        /**
         * 滚动状态改变时调用
         * SCROLL_STATE_TOUCH_SCROLL == 1     //确切的说  第一次拖动的时刻
         * SCROLL_STATE_IDLE == 0             //视图滚动后去停止的时刻
         * SCROLL_STATE_FLING == 2            //视图像抛丢一样滚走弹开后的时刻
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Case values follow the constants listed above: 0 idle, 1 touch scroll, 2 fling.
            switch (scrollState) {
                case 0:
                    scrollFlag = false;
                    if (order_all_list.getLastVisiblePosition() == order_all_list.getCount() - 1) {
                    }
                    if (order_all_list.getFirstVisiblePosition() == 0) {
                    }
                    break;
                case 1:
                    scrollFlag = true;
                    break;
                case 2:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Tracks positions only while dragging and only when the list's bottom edge, as TUtil
            // measures it, reaches the screen height.
            if (scrollFlag && TUtil.getScreenViewBottomHeight(order_all_list) >= TUtil.getScreenHeight(getActivity())) {
                // The two tests together mean "changed"; for example, a first visible item of 4
                // against a stored 2 updates it to 4, while 2 against 2 leaves it as it is.
                if (firstVisibleItem > lastVisibleItemPosition || firstVisibleItem < lastVisibleItemPosition) {
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so login events reach this fragment only between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers to this method on the main thread because of its name; only login statuses
     * 105 and 32 trigger a reload, and all other values are ignored.
     */
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 105 || loginEventBean.getLoginStatus() == 32) {
            // Setting page back to 1 makes getMineMyOrderSuccess replace the list instead of
            // appending to it.
            page = 1;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("status", "4");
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
        // Writes 5 into the static order_type on MineMyOrderActivity before any request goes out,
        // so the value is shared with anything that reads that field.
        MineMyOrderActivity.order_type = 5;
        order_all_loadinglayout.showContent();
        order_all_pullrefresh.setOnRefreshListener(this);
        // The adapter has to exist before the first request, because the success callback calls
        // list_adapter.upDataList.
        initListView();
        //设置滑动监听
        order_all_list.setOnScrollListener(onScrollListener);
        // Neither isRefresh nor isLoad is set here, so when the first load finishes, the handler
        // only resets the flags and calls no finish method.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "4");
        hashMap.put("page", page + "");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
    }

    private void initListView() {
        // convert runs for each row the list binds, and it re-creates every listener so that each
        // one captures the order that row currently shows.
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_mine_order_list) {
            @Override
            public void convert(ViewHolder holder, final OrderListsBean datas) {
                ScrollListView item_minorder_listview = holder.getView(R.id.item_minorder_listview);
                // Tapping any item in the nested list opens the details of the enclosing order
                // with the same extras as the outer row click.
                item_minorder_listview.setOnItemClickListener(new OnItemSafeClickListener() {
                    @Override
                    public void safeClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        bundle.putString("tz_lj", "4");
                        startActivity(getActivity(), OrderDetailsActivity.class, bundle);
                    }
                });
                TextView item_minorder_tv_spnumber = holder.getView(R.id.item_minorder_tv_spnumber);
                TextView item_minorder_tv_number = holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_status = holder.getView(R.id.item_minorder_tv_statuss);
                TextView item_minorder_tv_price = holder.getView(R.id.item_minorder_tv_price);
                TextView item_minorder_tv_scdd_hui = holder.getView(R.id.item_minorder_tv_scdd_hui);
                TextView item_minorder_tv_qxdd_hui = holder.getView(R.id.item_minorder_tv_qxdd_hui);
                TextView item_minorder_tv_ckfp_hui = holder.getView(R.id.item_minorder_tv_ckfp_hui);
                TextView item_minorder_tv_sqsh_hui = holder.getView(R.id.item_minorder_tv_sqsh_hui);
                TextView item_minorder_tv_ckwl = holder.getView(R.id.item_minorder_tv_ckwl);
                TextView item_minorder_tv_ckxq_hui = holder.getView(R.id.item_minorder_tv_ckxq_hui);
                TextView item_minorder_tv_ckwl_lan = holder.getView(R.id.item_minorder_tv_ckwl_lan);
                TextView item_minorder_tv_ljzf_lan = holder.getView(R.id.item_minorder_tv_ljzf_lan);
                item_minorder_tv_qpj_lan = holder.getView(R.id.item_minorder_tv_qpj_lan);
                TextView item_minorder_tv_qrsh_lan = holder.getView(R.id.item_minorder_tv_qrsh_lan);
                TextView item_minorder_tv_ckxq_lan = holder.getView(R.id.item_minorder_tv_ckxq_lan);
                // Shows the item count in the form 共N件商品; for example, a total_nums of 3 gives
                // 共3件商品.
                item_minorder_tv_spnumber.setText("共" + datas.getTotal_nums() + "件商品");
                item_minorder_tv_status.setText(datas.getStatus());
                item_minorder_tv_number.setText(datas.getOrder_id());
                item_minorder_tv_price.setText(datas.getRealprices());
                // A fresh ListTwoAdapter is built on each bind over this order's info list.
                item_minorder_listview.setAdapter(new ListTwoAdapter(getActivity(), datas.getInfo(), R.layout.item_mine_order_list_two));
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
                        ToastUitl.showShort(getActivity(), "正在开发第三方");
                    }
                });
                item_minorder_tv_ckwl_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ToastUitl.showShort(getActivity(), "正在开发第三方");
                    }
                });
                item_minorder_tv_sqsh_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        startActivity(getActivity(), ApplyForAfterSalesActivity.class);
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
                item_minorder_tv_scdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Builds a confirmation dialog whose positive button dismisses it and
                        // sends request "10031" with the order id; the result comes back in
                        // getDelectOrderSuccess or getDelectOrderFail.
                        final CollectionDeleteDialog collectionDeleteDialog = new CollectionDeleteDialog(getActivity());
                        collectionDeleteDialog.setTitle("确定删除该订单吗？");
                        collectionDeleteDialog.setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                collectionDeleteDialog.dismiss();
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("order_id", datas.getOrder_id());
                                mPresenter.getDelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10031", hashMap));
                            }
                        });
                    }
                });
                item_minorder_tv_ckfp_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The invoice screen receives the order id under the key "receipt_id".
                        bundle.putString("receipt_id", datas.getOrder_id());
                        startActivity(getActivity(), MineInvoiceDetailsActivity.class, bundle);
                    }
                });
                // An is_receipt of exactly "1" shows the invoice button, and any other value hides
                // it.
                if (datas.getIs_receipt().equals("1")) {
                    item_minorder_tv_ckfp_hui.setVisibility(View.VISIBLE);
                } else {
                    item_minorder_tv_ckfp_hui.setVisibility(View.GONE);
                }
                // Rows are recycled, so every button's visibility is set again on each bind; here
                // delete and review are always shown, and every other button except invoice is
                // hidden.
                item_minorder_tv_scdd_hui.setVisibility(View.VISIBLE);
                item_minorder_tv_qxdd_hui.setVisibility(View.GONE);
                item_minorder_tv_sqsh_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl.setVisibility(View.GONE);
                item_minorder_tv_ckxq_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl_lan.setVisibility(View.GONE);
                item_minorder_tv_ljzf_lan.setVisibility(View.GONE);
                item_minorder_tv_qpj_lan.setVisibility(View.VISIBLE);
                item_minorder_tv_qrsh_lan.setVisibility(View.GONE);
                item_minorder_tv_ckxq_lan.setVisibility(View.GONE);
            }
        };
        order_all_list.setAdapter(list_adapter);
        // Position i is used as a direct index into listData.
        order_all_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", listData.get(i).getOrder_id());
                bundle.putString("tz_lj", "4");
                startActivity(getActivity(), OrderDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * Adapter for the nested list, with one row per item in an order.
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
            // The image URL is a fixed base path followed by getImg(), and sp_null_logo serves as
            // both the placeholder and the error image.
            GlideUtils.loadImage(getActivity(), "http://img.example/data/attachment/item/" + datas.getImg(),
                    item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            item_minorder_tv_title.setText(datas.getTitle());
            item_minorder_tv_color.setText(datas.getSp_value_names());
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "4");
        hashMap.put("page", page + "");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
    }

    //加载更多
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        page++;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "4");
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

    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean mineMyOrderBean) {
        if (page == 1) {
            listData.clear();
        }
        if (mineMyOrderBean.getOrder_lists() != null && mineMyOrderBean.getOrder_lists().size() > 0) {
            listData.addAll(mineMyOrderBean.getOrder_lists());
            list_adapter.upDataList( listData);
        }
        if (firstinit != 1) {
            // A flag of "0" means no further orders; the toast appears only after the first
            // response.
            if (mineMyOrderBean.getFlag().equals("0")) {
                ToastUitl.showShort(getActivity(), "没有更多订单了");
            }
        }
        // An "all" value of "0" hides the loading layout with the list and shows the empty view
        // instead; any other value does the reverse.
        if (mineMyOrderBean.getAll().equals("0")) {//没有订单
            order_all_loadinglayout.setVisibility(View.GONE);
            order_all_ll_null.setVisibility(View.VISIBLE);
        } else {//有订单
            order_all_loadinglayout.setVisibility(View.VISIBLE);
            order_all_ll_null.setVisibility(View.GONE);
        }
        // The handler runs after this callback returns, and the page field is already set by then.
        handler.sendEmptyMessage(1);
        firstinit = 2;
    }

    @Override
    public void getMineMyOrderFail(String msg) {
        // A failed load-more rolls the page counter back and finishes the load-more; otherwise
        // the handler finishes a refresh.
        if (isLoad && page > 1) {
            page--;
        }
        // Worked case: a failed first load or refresh has isLoad false, so isRefresh becomes true
        // and the handler calls refreshFinish(1); a failed load-more keeps isRefresh false and
        // calls loadmoreFinish(1).
        isRefresh = !isLoad;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);

    }

    /**
     * This fragment sends only list and delete requests to the presenter, so the remaining
     * MineMyOrderView callbacks from here on have empty bodies.
     */
    @Override
    public void getQxOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getQxOrderFail(String msg) {

    }

    @Override
    public void getDelectOrderSuccess(MineMyOrderBean mineMyOrderBean) {
        // Reloads page 1 after a delete and resets the page field, so the response replaces the
        // list.
        page = 1;
        listData.clear();
        // Redraws at once so the deleted row vanishes before the reload arrives.
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "4");
        // The literal "1" matches the page value that was just reset.
        hashMap.put("page", "1");
        hashMap.put("pages", pageSize + "");
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", hashMap));
        // The toast shows as soon as the reload is sent, not after it returns.
        ToastUitl.showShort(getActivity(), "删除成功");
    }

    @Override
    public void getDelectOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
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

    /**
     * Set by onRefresh and onLoadMore, read by getMineMyOrderFail and the handler, and reset to
     * false after every message the handler receives.
     */
    private boolean isRefresh;
    private boolean isLoad;
    // 结束下拉刷新或上拉加载：1 成功，2 失败
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(0);
                        } else {
                            if (isLoad) {
                                order_all_pullrefresh.loadmoreFinish(0);
                            }
                        }
                    }
                    break;
                case 2:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(1);
                        } else {
                            if (isLoad) {
                                order_all_pullrefresh.loadmoreFinish(1);
                            }
                        }
                    }
                    break;
            }
            // Both flags are cleared after every message, including when neither was set and no
            // finish method was called.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
