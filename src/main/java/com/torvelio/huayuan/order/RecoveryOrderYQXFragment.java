/*
 * Shows a pull-to-refresh list of recovery orders requested with status "3", where each order row
 * holds a nested list of its products and offers a select-order action. initView sets up the
 * refresh listener and adapters, then sends the first request through the presenter. Its success
 * or failure callbacks replace the rows, toggle the empty placeholder by the server flag and post
 * a message that closes the refresh indicator. The isRefresh and isLoad fields carry the pending
 * indicator from the callbacks to the handler, which clears both. Tapping an order or product
 * opens RecovertyOrderDetailsActivity with the order id, and tapping an order's tv_sxdd label
 * sends a "10048" request whose success reloads the list.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderListsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderListsListBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements RecoveryOrderView so the presenter made in initPresenter reports back here, and
 * OnRefreshListener so pull gestures reach onRefresh and onLoadMore.
 */
public class RecoveryOrderYQXFragment extends BaseFragment<RecoveryOrderPresenter, RecoveryOrderModel> implements PullToRefreshLayout.OnRefreshListener, RecoveryOrderView {

    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;

    /**
     * Backing list for the outer adapter; outer click positions index straight into it, so it must
     * match the rows on screen.
     */
    private List<RecoveryOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<RecoveryOrderListsBean> list_adapter = null;


    /**
     * Runs after view binding, because it attaches adapters and listeners to recoverorder_list;
     * initView calls it before the first request so that getRecoveryOrderSuccess has an adapter to
     * refresh.
     */
    private void initList() {
        list_adapter = new CommonAdapter<RecoveryOrderListsBean>(getActivity(), listData, R.layout.item_recovery_order_all) {

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RecoveryOrderListsBean datas) {

                ScrollListView list = holder.getView(R.id.item_recovery_order_listview);
                // Each order row gets a new ListTwoAdapter over that order's own product list on
                // every bind.
                list.setAdapter(new ListTwoAdapter(getActivity(), datas.getList(), R.layout.item_recovery_order_list_two));
                // A tap on any product opens the details of the enclosing order, not of the
                // product.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("huishou_order_id", datas.getOrder_id());
                    startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);
                });

                TextView tv_number = holder.getView(R.id.item_recovery_order_tv_number);
                TextView tv_status = holder.getView(R.id.item_recovery_order_tv_status);
                TextView tv_sp_num = holder.getView(R.id.item_recovery_order_tv_sp_num);
                TextView tv_z_price = holder.getView(R.id.item_recovery_order_tv_z_price);
                TextView tv_sxdd = holder.getView(R.id.item_recovery_tv_sxdd_hui);
                TextView tv_qxdd = holder.getView(R.id.item_recovery_tv_qxdd_lan);

                tv_number.setText(datas.getOrder_id());
                tv_status.setText(datas.getStatus());
                // The count is wrapped in fixed Chinese text, e.g. a num of 3 becomes 共3件商品.
                tv_sp_num.setText("共" + datas.getNum() + "件商品");
                tv_z_price.setText(datas.getPrice());

                // Unlike the status "2" list, this list shows the tv_sxdd action on every order
                // and keeps tv_qxdd hidden.
                tv_sxdd.setVisibility(View.VISIBLE);
                tv_qxdd.setVisibility(View.GONE);

                // The listener closes over this row's order, so the request always carries the id
                // of the order whose label was tapped.
                tv_sxdd.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {

                        // Sends order_id plus type "recover" as request "10048" through
                        // getSelectOrderData; the outcome returns via getSelectOrderSuccess or
                        // getSlectOrderFail.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("order_id", datas.getOrder_id());
                        params.put("type", "recover");

                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10048", params));
                        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10048", params));

                    }
                });


            }
        };
        recoverorder_list.setAdapter(list_adapter);

        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // position comes from the outer list and indexes listData directly.
                bundle.putString("huishou_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RecoveryOrderPresenter(this);
    }

    /**
     * Record which indicator is waiting to close: a callback sets one flag before posting, and the
     * handler resets both after any message.
     */
    private boolean isRefresh;
    private boolean isLoad;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // finish state: 0 = success, 1 = failure
            switch (msg.what) {
                // what 1 marks a successful load or the no-op load-more, and what 2 a failed load;
                // isRefresh takes priority over isLoad.
                case 1:
                    // The binding's unbind sets this field to null, so a late message after the
                    // view is released is ignored.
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
            isRefresh = false;
            isLoad = false;
        }
    };


    @SuppressLint("InflateParams")
    @Override
    protected void initView() {

        homepagePullrefresh.setOnRefreshListener(this);
        // The load-more footer is replaced by a layout inflated from view_empty with no parent.
        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        homepagePullrefresh.setCustomLoadmoreView(moreView);

        initList();

        HashMap<String, String> params = new HashMap<>();
        // Status "3" selects this list; onRefresh and getSelectOrderSuccess send the same params,
        // so a reload never switches subsets.
        params.put("status", "3");

        // Logging and sending each build a separate packet from the same arguments.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", params));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", params));

    }

    /**
     * Nothing more is loaded; the call only posts what 1 so the load-more indicator closes as a
     * success.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Repeats the initial request, and the pull indicator stays open until a result callback posts
     * to the handler.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        HashMap<String, String> params = new HashMap<>();
        params.put("status", "3");

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", params));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", params));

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

    @Override
    public void getRecoveryOrderSuccess(RecoveryOrderBean recoveryOrderBean) {

        // The flag is set on every success, including the first load from initView, so the handler
        // then runs refreshFinish(0) once this method has returned.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // Rows are replaced only when the server sends a non-empty list; a null or empty list
        // keeps the previous rows.
        if (recoveryOrderBean.getOrder_lists() != null && recoveryOrderBean.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(recoveryOrderBean.getOrder_lists());
            list_adapter.upDataList(listData);
        }
        // Only the flag decides visibility: "0" swaps the refresh layout for the empty
        // placeholder, and any other value shows the list, independent of the row count.
        if (recoveryOrderBean.getFlag().equals("0")) {
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecoveryOrderFail(String msg) {
        // Closes the refresh indicator with state 1 and toasts the message, keeping the current
        // rows.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * The details and Qx callbacks of RecoveryOrderView have no effect on this screen.
     */
    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean recovertyOrderDetailsBean) {

    }

    @Override
    public void getRecovertyOrderDetailsFail(String msg) {

    }

    /**
     * After a tv_sxdd request succeeds, the status "3" list is fetched again, so the changed
     * order's new state appears.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean maintainOrderBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("status", "3");

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", params));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", params));

    }

    /**
     * A failed select-order request only shows a toast; the list is not reloaded.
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

    /**
     * Binds one product row inside an order's nested list.
     */
    private class ListTwoAdapter extends CommonAdapter<RecoveryOrderListsListBean> {

        public ListTwoAdapter(Context context, List<RecoveryOrderListsListBean> lists, int ItemLayoutId) {
            super(context, lists, ItemLayoutId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(ViewHolder holder, RecoveryOrderListsListBean s) {


            ImageView img = holder.getView(R.id.item_recovery_order_list_two_img);
            TextView title = holder.getView(R.id.item_recovery_order_list_two_tv_title);
            TextView spec = holder.getView(R.id.item_recovery_order_list_two_tv_spec);
            TextView price = holder.getView(R.id.item_recovery_order_list_two_tv_price);
            TextView number = holder.getView(R.id.item_recovery_order_list_two_tv_number);

            // The image address joins a fixed attachment path with getImgX(), and the same
            // placeholder drawable fills both fallback slots.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/recovery_cate/" + s.getImgX(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            title.setText(s.getTitleX());
            spec.setText(s.getSpec());
            // Prefixes give ¥ and × labels, e.g. a price of 8 with nums 4 shows as ¥8 and ×4.
            price.setText("¥" + s.getPrice());
            number.setText("×" + s.getNums());
        }
    }

}
