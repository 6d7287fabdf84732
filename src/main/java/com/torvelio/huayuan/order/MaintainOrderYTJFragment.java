/*
 * Lists the user's maintenance orders of status "1" under request code 10045, and lets a row open
 * its details screen or cancel the order through request 10047. initView sets up the pull layout
 * and the adapter, then sends the first request. The presenter answers through the
 * MaintenanceOrderView callbacks, which fill listData, switch between the list and the empty
 * state, and post a message to handler. handler stops the pull-to-refresh or load-more spinner and
 * resets the two flags. A successful cancel sends the list request again, so the cancelled order
 * leaves the list on that reload.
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
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and as the pull layout's listener; most view callbacks below are
 * left empty because this screen sends only the list and cancel requests.
 */
public class MaintainOrderYTJFragment extends BaseFragment<MaintenanceOrderPresenter, MaintenanceOrderModel> implements MaintenanceOrderView, PullToRefreshLayout.OnRefreshListener {


    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;//订单列表
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;//全部订单空的状态

    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;

    /**
     * isRefresh and isLoad are set just before a message is posted, so handler knows which spinner
     * to finish; handler clears both after each message.
     */
    private boolean isRefresh;//刷新
    private boolean isLoad;//加载更多

    /**
     * This is the list handed to the adapter, so item click positions index straight into it.
     */
    private List<MaintainOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<MaintainOrderListsBean> list_adapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MaintenanceOrderPresenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        homepagePullrefresh.setOnRefreshListener(this);
        // Replaces the load-more footer with the empty layout, since loading more never fetches a
        // new page.
        homepagePullrefresh.setCustomLoadmoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false));
        initList();
        //x网络请求
        HashMap<String, Object> maps =new HashMap<>();
        // The packet is built twice from the same map, once for the log line and once for the
        // request; onRefresh and getQxRecoveryOrderSuccess send this same request.
        maps.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", maps));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", maps));
    }
    /**
     * Reassigned on each convert call, so it holds only the most recently bound row; the row's
     * click listener is attached right after the assignment, so each row still gets its own
     * listener.
     */
    LinearLayout item_maintain_order_ll_sp ;
    private void initList() {
        //已提交列表
        list_adapter = new CommonAdapter<MaintainOrderListsBean>(getActivity(), listData, R.layout.item_maintain_order_all) {

            @Override
            public void convert(ViewHolder holder, MaintainOrderListsBean datas) {
                item_maintain_order_ll_sp = holder.getView(R.id.item_maintain_order_ll_sp);
                TextView mTv_order_number = holder.getView(R.id.item_maintain_order_tv_number);
                TextView mTv_order_status = holder.getView(R.id.item_maintain_order_tv_status);
                ImageView mIv_order_img = holder.getView(R.id.item_maintain_order_img);
                TextView mTv_order_title = holder.getView(R.id.item_maintain_order_tv_title);
                TextView mTv_order_scddHui = holder.getView(R.id.item_maintain_order_tv_scdd_hui);
                TextView mTv_order_ckddHui = holder.getView(R.id.item_maintain_order_tv_ckdd_hui);
                TextView mTv_order_qxwxLan = holder.getView(R.id.item_maintain_order_tv_qxwx_lan);
                TextView mTv_order_qpjLan = holder.getView(R.id.item_maintain_order_tv_qpj_lan);

                mTv_order_number.setText(datas.getOrder_id());
                mTv_order_status.setText(datas.getStatus());
                // Only the first image is loaded, and only when the image list is non-null and
                // non-empty; its relative path is appended to a fixed base address.
                if (datas.getImg() != null) {
                    if (datas.getImg().size() > 0) {
                        GlideUtils.loadImage(getActivity(), "http://shop.example" + datas.getImg().get(0), mIv_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                    }
                }

                mTv_order_title.setText(datas.getTitle());
                // Visibility is set on every bind, so a recycled row view never keeps another
                // state; here only the view-order and cancel buttons show.
                mTv_order_scddHui.setVisibility(View.GONE);
                mTv_order_ckddHui.setVisibility(View.VISIBLE);
                mTv_order_qxwxLan.setVisibility(View.VISIBLE);
                mTv_order_qpjLan.setVisibility(View.GONE);
                // The listener captures this row's bean, so the order id passed on is the one for
                // the row that was clicked.
                mTv_order_ckddHui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //查看订单
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", datas.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });

                // A tap on the row area opens the same details screen as the view-order button.
                item_maintain_order_ll_sp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //查看订单
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", datas.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });

                mTv_order_qxwxLan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //取消订单

                        final CollectionDeleteDialog messageDialog = new CollectionDeleteDialog(getActivity());//创建对象
                        messageDialog.setTitle("确定取消该订单吗？");//设置提示内容
                        // The cancel request goes out only when the user confirms; dismissing the
                        // dialog any other way sends nothing.
                        messageDialog.setPositiveButton((view2) -> {
                            messageDialog.dismiss();
                            //x网络请求
                            HashMap<String, Object> maps = new HashMap<>();
                            maps.put("order_id", datas.getOrder_id());
                            // The cancel sends the order id with type "repair" under code 10047,
                            // and the result comes back through getQxRecoveryOrderFail or
                            // getQxRecoveryOrderSuccess.
                            maps.put("type","repair");
                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10047", maps));
                            mPresenter.getQxMaintainOrderData(PacketUtil.getRequestPacket(getActivity(), "10047", maps));
                        });
                    }
                });
            }
        };
        recoverorder_list.setAdapter(list_adapter);
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                //-----------查看订单
                Bundle bundle = new Bundle();
                // position indexes listData, which is the same list the adapter shows.
                bundle.putString("weixiu_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
            }
        });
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
     * isRefresh is not set here; the result callback sets it when the response arrives.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //x网络请求
        HashMap<String, Object> maps =new HashMap<>();
        maps.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", maps));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", maps));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // No request is sent; posting success just stops the load-more spinner, because
        // loadmoreFinish runs while isRefresh is false.
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    // The message is handled later from the queue, and the bound view field may
                    // already be null by then.
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2://失败
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };


    @Override
    public void getMaintenanceOrderFail(String msg) {
        // isRefresh is set even for the first load or a reload after cancel, so refreshFinish runs
        // whether or not a pull started it.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMaintenanceOrderSuccess(MaintainOrderBean maintainOrderBean) {
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // A null or empty order list leaves the rows already shown in place; the flag below
        // decides what the user sees.
        if (maintainOrderBean.getOrder_lists() != null) {
            if (maintainOrderBean.getOrder_lists().size() > 0) {
                listData.clear();
                listData.addAll(maintainOrderBean.getOrder_lists());
                list_adapter.upDataList(listData);
            }
        }

        // Flag "0" hides the pull layout and shows the empty state; any other value shows the
        // list.
        if (maintainOrderBean.getFlag().equals("0")) {
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * The details, select, pay and password callbacks do nothing on this screen.
     */
    @Override
    public void getMaintainOrderDetailsFail(String msg) {

    }

    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean maintainOrderDetailsBean) {

    }


    @Override
    public void getSlectOrderFail(String msg) {

    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean maintainOrderBean) {

    }

    @Override
    public void getMyOrderPayFail(String msg) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean myOrderPayBean) {

    }

    @Override
    public void getOrderPayPasswordFail(String msg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean orderPayPassWordBean) {

    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {
        //提交数据失败
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean recoveryOrderBean) {
        //提交数据成功
        //x网络请求
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", maps));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", maps));
    }
}
