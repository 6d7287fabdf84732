/*
 * Shows a pull-to-refresh list of recovery orders requested with status "2", where each order row
 * holds a nested list of that order's products. initView sets up the refresh listener and
 * adapters, then sends the first request through the presenter. The presenter answers through
 * getRecoveryOrderSuccess or getRecoveryOrderFail, which replace the rows, toggle the empty
 * placeholder by the server flag and post a message to the handler that closes the refresh
 * indicator. The isRefresh and isLoad fields pass the pending indicator from those callbacks to
 * the handler. Tapping an order row, or any product inside it, opens RecovertyOrderDetailsActivity
 * with the order id under "huishou_order_id".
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
 * Implements RecoveryOrderView so the presenter built in initPresenter can report back here, and
 * OnRefreshListener so pulls on the bound PullToRefreshLayout reach onRefresh and onLoadMore.
 */
public class RecoveryOrderYHSFragment extends BaseFragment<RecoveryOrderPresenter, RecoveryOrderModel> implements PullToRefreshLayout.OnRefreshListener, RecoveryOrderView {

    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;

    /**
     * Backing list for the outer adapter; the outer click listener indexes it by click position,
     * so it has to hold the same rows the adapter shows.
     */
    private List<RecoveryOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<RecoveryOrderListsBean> list_adapter = null;


    /**
     * Needs the bound views, since it sets adapters and listeners on recoverorder_list; initView
     * calls it before the first request so the success callback has an adapter to update.
     */
    private void initList() {
        list_adapter = new CommonAdapter<RecoveryOrderListsBean>(getActivity(), listData, R.layout.item_recovery_order_all) {

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RecoveryOrderListsBean whole) {


                // Each order row hosts its own nested list, and every bind gives it a new
                // ListTwoAdapter over that order's product list.
                ScrollListView list = holder.getView(R.id.item_recovery_order_listview);
                list.setAdapter(new ListTwoAdapter(getActivity(), whole.getList(), R.layout.item_recovery_order_list_two));

                // Tapping any product opens the same details screen as tapping its order row,
                // keyed by the enclosing order's id rather than by the product.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("huishou_order_id", whole.getOrder_id());
                    startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);
                });

                TextView tv_number = holder.getView(R.id.item_recovery_order_tv_number);
                TextView tv_status = holder.getView(R.id.item_recovery_order_tv_status);
                TextView tv_sp_num = holder.getView(R.id.item_recovery_order_tv_sp_num);
                TextView tv_z_price = holder.getView(R.id.item_recovery_order_tv_z_price);
                TextView tv_sxdd = holder.getView(R.id.item_recovery_tv_sxdd_hui);
                TextView tv_qxdd = holder.getView(R.id.item_recovery_tv_qxdd_lan);

                tv_number.setText(whole.getOrder_id());
                tv_status.setText(whole.getStatus());
                // The item count is wrapped in fixed Chinese text, e.g. a num of 3 shows as 共3件商品.
                tv_sp_num.setText("共" + whole.getNum() + "件商品");
                tv_z_price.setText(whole.getPrice());

                // Both action labels are hidden in this list, so its rows offer no order actions.
                tv_sxdd.setVisibility(View.GONE);
                tv_qxdd.setVisibility(View.GONE);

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
     * Tell the handler which indicator to close: callbacks set one flag before posting, and the
     * handler clears both after every message, whatever its what value.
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
                // what 1 is posted after a successful load or by onLoadMore, and what 2 after a
                // failed load; when both flags are set, isRefresh wins.
                case 1:
                    // The binding's unbind nulls this field, so a message that arrives after the
                    // view is gone is dropped instead of throwing.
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
        // A layout inflated from view_empty, with no parent, is installed as the load-more footer.
        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        homepagePullrefresh.setCustomLoadmoreView(moreView);

        initList();

        HashMap<String, String> params = new HashMap<>();
        // Status "2" is sent here, and onRefresh and getSelectOrderSuccess send the same params,
        // so every reload fetches the same subset.
        params.put("status", "2");

        // The log call and the request each build their own packet from identical arguments.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", params));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", params));

    }

    /**
     * No further page is fetched; posting what 1 with isLoad set only closes the load-more
     * indicator as a success.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Reissues the initial request; the pull indicator stays open until a success or failure
     * callback posts to the handler.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");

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

        // isRefresh is set even for the first load from initView, so the handler then calls
        // refreshFinish(0), after this method finishes.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // A null or empty order list leaves listData and the adapter unchanged; only a non-empty
        // list replaces the rows.
        if (recoveryOrderBean.getOrder_lists() != null && recoveryOrderBean.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(recoveryOrderBean.getOrder_lists());
            list_adapter.upDataList(listData);
        }
        // Visibility follows the server flag alone: "0" hides the refresh layout and shows the
        // empty placeholder, and any other value does the reverse, however many rows arrived.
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
        // A failure closes the refresh indicator with state 1 and shows the message as a toast,
        // leaving listData untouched.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * This screen takes no action on the details or Qx callbacks of RecoveryOrderView.
     */
    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean recovertyOrderDetailsBean) {

    }

    @Override
    public void getRecovertyOrderDetailsFail(String msg) {

    }

    /**
     * When a select-order call succeeds, the status "2" list is reloaded with the same request
     * that onRefresh sends.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean maintainOrderBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("status", "2");

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", params));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", params));

    }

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
     * Binds one product row of an order's nested list.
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

            // The image address is a fixed attachment path plus getImgX(), and the same
            // placeholder drawable is passed for both fallback slots.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/recovery_cate/" + s.getImgX(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            title.setText(s.getTitleX());
            spec.setText(s.getSpec());
            // Price and count get ¥ and × prefixes, e.g. a price of 12.5 with nums 2 shows as
            // ¥12.5 and ×2.
            price.setText("¥" + s.getPrice());
            number.setText("×" + s.getNums());
        }
    }

}
