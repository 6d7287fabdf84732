/*
 * Shows the maintenance orders with status "2" in a pull-to-refresh list, fetching them through
 * the presenter. initView sets up the layout and adapter and sends the first request, and
 * onRefresh sends the same request again. The presenter answers through the view callbacks, which
 * set isRefresh and post to a Handler that ends the pull animation and clears both flags. A row,
 * its container and its view-order button each open MaintainOrderDetailsActivity with the order id
 * under "weixiu_order_id".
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

public class MaintainOrderWXZFragment extends BaseFragment<MaintenanceOrderPresenter, MaintenanceOrderModel> implements PullToRefreshLayout.OnRefreshListener, MaintenanceOrderView {

    /**
     * MaintainOrderWXZFragment_ViewBinding fills the four bound views and sets them back to null
     * on unbind, which is why the handler checks homepagePullrefresh for null.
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
     * The handler tests isRefresh before isLoad, so when both are true only the refresh is
     * finished.
     */
    private boolean isRefresh;//下拉
    private boolean isLoad;//上拉
    /**
     * The adapter shows this list. It is replaced only when a reply carries a non-empty order
     * list, and item clicks index into it by position.
     */
    private List<MaintainOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<MaintainOrderListsBean> list_adapter = null;
    /**
     * Reassigned in every convert call, so it holds the container of the row bound most recently.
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
     * The refresh listener and load-more view are set before the first request. initList runs
     * before it so that list_adapter exists when getMaintenanceOrderSuccess updates it. The
     * request packet is built once for the log line and again for the presenter call.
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
        map.put("status", "2");//维修订单状态
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", map));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", map));
    }

    /**
     * Message 1 comes from the success and load-more paths and passes 0; message 2 comes from the
     * failure path and passes 1. The value goes to refreshFinish if isRefresh is set, else to
     * loadmoreFinish if isLoad is set. Example: after onLoadMore, isLoad is true and isRefresh
     * false, so message 1 calls loadmoreFinish(0).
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
            // Both flags are cleared for every message, even for a what other than 1 or 2, so the
            // next callback starts from a known state.
            isRefresh = false;
            isLoad = false;
        }
    };

    private void initList() {
        // convert fills one row from its bean and hides every action button except view-order. The
        // final datas captured by the listeners ties each click to that row's own order.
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
                // Only the first image is shown, loaded from a fixed host prefix joined to its
                // path, with sp_null_logo passed in both fallback slots. A null or empty image
                // list skips the load.
                if (datas.getImg() != null && datas.getImg().size() > 0) {
                    GlideUtils.loadImage(getActivity(), "http://mall.example" + datas.getImg().get(0), item_maintain_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                item_maintain_order_tv_title.setText(datas.getTitle());

                //只显示查看订单按钮
                itemMaintainOrderTvScddHui.setVisibility(View.GONE);
                item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);


                // The view-order button and the row container below start the same details screen
                // with the same key.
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

            }
        };
        recoverorder_list.setAdapter(list_adapter);
        // A plain item click also opens the details. Its position indexes listData, the same list
        // the adapter displays.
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
     * No paging request is sent: load-more is finished at once through message 1, so the footer
     * never fetches more rows.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Sends the same request as initView. The reply arrives in getMaintenanceOrderSuccess or
     * getMaintenanceOrderFail.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "2");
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
     * isRefresh is set even for the first load from initView, so message 1 goes to
     * refreshFinish(0). Rows are replaced only for a non-empty list, so an empty reply leaves the
     * old rows in place. The flag then picks the view: "0" shows the empty layout and hides the
     * pull layout, and any other value shows the list.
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
     * Finishes the refresh with the failure value through message 2, then shows the message as a
     * toast.
     */
    @Override
    public void getMaintenanceOrderFail(String msg) {
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * This fragment starts only list requests, so the details, select, cancel and pay callbacks do
     * nothing here.
     */
    @Override
    public void getMaintainOrderDetailsFail(String msg) {

    }

    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean bean) {

    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {

    }

    @Override
    public void getSlectOrderFail(String msg) {

    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean maintainOrderBean) {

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
