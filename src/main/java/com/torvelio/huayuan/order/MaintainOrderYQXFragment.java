/*
 * Shows the maintenance orders with status "4" in a pull-to-refresh list, fetching them through
 * the presenter. initView sets up the layout and adapter and sends the first request. onRefresh
 * and a successful select-order reply send that request again. Replies arrive through the view
 * callbacks, which set isRefresh and post to a Handler that ends the pull animation and clears
 * both flags. Rows open MaintainOrderDetailsActivity by order id, and one row button sends a
 * "10048" request whose success reloads the list.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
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
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.MaintainOrderListsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修订单 已取消
 */

public class MaintainOrderYQXFragment extends BaseFragment<MaintenanceOrderPresenter, MaintenanceOrderModel> implements PullToRefreshLayout.OnRefreshListener, MaintenanceOrderView {

    /**
     * The view binding class assigns these views and nulls them on unbind, hence the null check on
     * homepagePullrefresh in the handler.
     */
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;
    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;

    /**
     * Checked in this order by the handler, so isRefresh wins when both are true.
     */
    private boolean isRefresh;//下拉
    private boolean isLoad;//上拉
    /**
     * The adapter shows this list. It is swapped only for a non-empty reply, and item clicks read
     * it by position.
     */
    private List<MaintainOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<MaintainOrderListsBean> list_adapter = null;
    /**
     * Overwritten in each convert call, so it refers to the container of the last row bound.
     */
    LinearLayout item_maintain_order_ll_sp;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MaintenanceOrderPresenter(this);
    }

    /**
     * initList must run before the first request so list_adapter exists when the reply arrives.
     * The listener and load-more view are set first so a pull is handled from the start. The
     * packet is built twice: once to log and once to send.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        homepagePullrefresh.setOnRefreshListener(this);
        // 设置上拉加载更多视图
        View loadmoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        homepagePullrefresh.setCustomLoadmoreView(loadmoreView);
        initList();
        Map<String, Object> map = new HashMap<>();
        map.put("status", "4");//维修订单状态
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", map));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", map));
    }

    /**
     * Message 1 comes from the success and load-more paths and passes 0; message 2 comes from the
     * failure path and passes 1. The value goes to refreshFinish when isRefresh is set, otherwise
     * to loadmoreFinish when isLoad is set. Example: a failed reload sets isRefresh and sends 2,
     * giving refreshFinish(1).
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            // Reset after any message, so a stale flag cannot route the next finish call.
            isRefresh = false;
            isLoad = false;
        }
    };

    private void initList() {
        // convert fills one row from its bean and leaves only the view-order button visible. Each
        // listener captures the final datas, so it acts on that row's order.
        list_adapter = new CommonAdapter<MaintainOrderListsBean>(getActivity(), listData, R.layout.item_maintain_order_all) {
            @Override
            public void convert(ViewHolder holder, final MaintainOrderListsBean datas) {
                item_maintain_order_ll_sp = (LinearLayout) holder.getView(R.id.item_maintain_order_ll_sp);
                TextView item_maintain_order_tv_number = (TextView) holder.getView(R.id.item_maintain_order_tv_number);
                TextView item_maintain_order_tv_status = (TextView) holder.getView(R.id.item_maintain_order_tv_status);
                ImageView item_maintain_order_img = (ImageView) holder.getView(R.id.item_maintain_order_img);
                TextView item_maintain_order_tv_title = (TextView) holder.getView(R.id.item_maintain_order_tv_title);
                TextView itemMaintainOrderTvScddHui = (TextView) holder.getView(R.id.item_maintain_order_tv_scdd_hui);
                TextView item_maintain_order_tv_ckdd_hui = (TextView) holder.getView(R.id.item_maintain_order_tv_ckdd_hui);
                TextView item_maintain_order_tv_qxwx_lan = (TextView) holder.getView(R.id.item_maintain_order_tv_qxwx_lan);
                TextView item_maintain_order_tv_qpj_lan = (TextView) holder.getView(R.id.item_maintain_order_tv_qpj_lan);
                item_maintain_order_tv_number.setText(datas.getOrder_id());
                item_maintain_order_tv_status.setText(datas.getStatus());
                // Loads only the first image, joining a fixed host prefix to its path, with
                // sp_null_logo in both fallback slots. The load is skipped when the image list is
                // null or empty.
                if (datas.getImg() != null && datas.getImg().size() > 0) {
                    GlideUtils.loadImage(getActivity(), "http://mall.example" + datas.getImg().get(0), item_maintain_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                item_maintain_order_tv_title.setText(datas.getTitle());

                //只显示查看订单按钮
                itemMaintainOrderTvScddHui.setVisibility(View.GONE);
                item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);


                // The button and the row container open the same details screen under the same
                // key.
                item_maintain_order_tv_ckdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", datas.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });

                item_maintain_order_ll_sp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", datas.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });

                // Sends a "10048" request with this row's order id and type "repair". On success
                // getSelectOrderSuccess reloads the list, and on failure getSlectOrderFail shows a
                // toast.
                itemMaintainOrderTvScddHui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", datas.getOrder_id());//订单id
                        map.put("type", "repair");//维修
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10048", map));
                        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10048", map));
                    }
                });
            }
        };
        recoverorder_list.setAdapter(list_adapter);
        // Item clicks also open the details, using position as an index into listData.
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("weixiu_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
            }
        });
    }


    /**
     * No paging request exists: the load-more footer is finished right away through message 1.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Sends the same status "4" request as initView, answered in getMaintenanceOrderSuccess or
     * getMaintenanceOrderFail.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "4");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", map));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", map));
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
     * Sets isRefresh even for the first load, so message 1 goes to refreshFinish(0). An empty or
     * null order list keeps the previous rows. The flag alone decides the view: "0" swaps in the
     * empty layout, and any other value shows the list.
     */
    @Override
    public void getMaintenanceOrderSuccess(MaintainOrderBean bean) {
        isRefresh = true;
        handler.sendEmptyMessage(1);
        if (bean.getOrder_lists() != null && bean.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(bean.getOrder_lists());
            list_adapter.upDataList(listData);
        }
        if (bean.getFlag().equals("0")) {
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes the refresh through message 2 with the failure value and toasts the message.
     */
    @Override
    public void getMaintenanceOrderFail(String msg) {
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * Only list and select-order requests are sent from here, so the details, cancel and pay
     * callbacks do nothing.
     */
    @Override
    public void getMaintainOrderDetailsFail(String msg) {

    }

    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean bean) {

    }

    /**
     * The reply bean is not read: the list is fetched again with status "4". That reply passes
     * through getMaintenanceOrderSuccess, which calls refreshFinish(0) even though no pull is in
     * progress.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "4");//维修订单状态
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", map));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", map));
    }

    /**
     * Only shows the message; the list is left as it is.
     */
    @Override
    public void getSlectOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean recoveryOrderBean) {

    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean bean) {

    }

    @Override
    public void getMyOrderPayFail(String msg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {

    }

    @Override
    public void getOrderPayPasswordFail(String msg) {

    }
}
