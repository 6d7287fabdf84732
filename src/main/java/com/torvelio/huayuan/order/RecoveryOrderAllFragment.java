/*
 * Displays a pull-to-refresh list of recovery orders fetched through RecoveryOrderPresenter with
 * request code 10043 and status "0", and each row holds a nested list of its goods. The presenter
 * reports back through the RecoveryOrderView callbacks. A list result replaces listData and feeds
 * list_adapter, while a successful 10047 or 10048 action on a row triggers the same 10043 reload.
 * The isRefresh and isLoad flags are shared between those callbacks and the handler, which reads
 * them to decide whether to close the refresh header or the load-more footer. initView must run
 * before any callback, since it creates listData and list_adapter.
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

public class RecoveryOrderAllFragment extends BaseFragment<RecoveryOrderPresenter, RecoveryOrderModel> implements PullToRefreshLayout.OnRefreshListener, RecoveryOrderView {

    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;
    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;

    /**
     * Backing list for list_adapter. The outer row click reads it by position, so its order must
     * match the rows on screen.
     */
    private List<RecoveryOrderListsBean> listData;
    private CommonAdapter<RecoveryOrderListsBean> list_adapter = null;


    /**
     * Tells the handler which gesture to finish. isRefresh is checked first, so only one gesture
     * is finished per message, and both flags are reset after every message.
     */
    private boolean isRefresh; //下拉刷新
    private boolean isLoad; //上拉加载


    // what 1: finish with success (0), what 2: finish with failure (1)
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // sendEmptyMessage only queues the message, so this runs after the posting callback has
        // returned. Message 1 finishes with result 0 and message 2 with result 1. If neither flag
        // is set, nothing is finished.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The view binding sets homepagePullrefresh to null on unbind, and a queued
                // message can still arrive after that.
                if (homepagePullrefresh != null){
                    if (isRefresh) {
                        homepagePullrefresh.refreshFinish(0);
                    } else if (isLoad) {
                        homepagePullrefresh.loadmoreFinish(0);
                    }
                }

            } else if (msg.what == 2) {
                if (homepagePullrefresh != null){
                    if (isRefresh) {
                        homepagePullrefresh.refreshFinish(1);
                    } else if (isLoad) {
                        homepagePullrefresh.loadmoreFinish(1);
                    }
                }

            }
            // Cleared for every message, whatever its what value, so a later message cannot finish
            // a gesture that is already done.
            isRefresh = false;
            isLoad = false;
        }
    };

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        // Created before initList because the adapter is built over this same list.
        listData = new ArrayList<>();
        homepagePullrefresh.setOnRefreshListener(this);
        // view_empty is used as the custom load-more footer.
        View loadmoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null,
                false);
        homepagePullrefresh.setCustomLoadmoreView(loadmoreView);
        initList();
        // First load of the list with status "0". The packet string is built twice from the same
        // arguments, once for the log and once for the request.
        HashMap<String,String> map=new HashMap<>();
        map.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(),"10043",map));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(),"10043",map));
    }

    @Override
    public void initPresenter() {
        mPresenter = new RecoveryOrderPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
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
    public void getRecoveryOrderSuccess(RecoveryOrderBean bean) {
        // The flag is set here, not in onRefresh, so the header is finished for pull-to-refresh
        // and also for loads from initView or after a row action. The queued message is handled
        // after this method, so the list is updated first.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // The list is cleared before the size check, so a null or empty getOrder_lists leaves the
        // list empty instead of keeping the old orders.
        listData.clear();
        if (bean.getOrder_lists() != null && bean.getOrder_lists().size()>0){
            listData.addAll(bean.getOrder_lists());
        }
        list_adapter.upDataList(listData);
        // A flag of "0" hides the whole refresh layout and shows the empty placeholder, and any
        // other flag shows the list. equals is called on getFlag(), so a non-null flag is
        // expected.
        if (bean.getFlag().equals("0")){
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        }else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecoveryOrderFail(String msg) {
        // Also marks isRefresh, so message 2 closes the header with result 1.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(),msg);
    }

    private void initList() {

        list_adapter = new CommonAdapter<RecoveryOrderListsBean>(getActivity(), listData, R.layout.item_recovery_order_all) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RecoveryOrderListsBean datas) {
                ScrollListView lv=holder.getView(R.id.item_recovery_order_listview);
                // A new ListTwoAdapter is set on every bind, over that order's getList goods.
                // Tapping any goods line opens the same details screen as the outer row, with the
                // order id under "huishou_order_id".
                lv.setAdapter(new ListTwoAdapter(getActivity(),datas.getList(),R.layout.item_recovery_order_list_two));
                lv.setOnItemClickListener((parent, view, position, id) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("huishou_order_id", datas.getOrder_id());
                    startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);
                });

                TextView tv_number = holder.getView(R.id.item_recovery_order_tv_number);  //订单编号
                TextView tv_status = holder.getView(R.id.item_recovery_order_tv_status);  //状态
                TextView tv_sp_num = holder.getView(R.id.item_recovery_order_tv_sp_num); //商品数量
                TextView tv_z_price = holder.getView(R.id.item_recovery_order_tv_z_price); //价格
                TextView tv_qxdd_hui = holder.getView(R.id.item_recovery_tv_sxdd_hui);
                TextView tv_qxdd_lan = holder.getView(R.id.item_recovery_tv_qxdd_lan); //取消订单


                tv_number.setText(datas.getOrder_id());
                tv_status.setText(datas.getStatus());
                tv_sp_num.setText("共" + datas.getNum() + "件商品");
                tv_z_price.setText(datas.getPrice());
                // The status text picks which of the two buttons shows. "已提交" shows tv_qxdd_lan,
                // while "已回收" and "已取消" show tv_qxdd_hui. For any other status both visibilities
                // are left as the layout or an earlier bind set them.
                switch (datas.getStatus()) {
                    case "已提交":
                        tv_qxdd_hui.setVisibility(View.GONE);
                        tv_qxdd_lan.setVisibility(View.VISIBLE);
                        break;
                    case "已回收":
                    case "已取消":
                        tv_qxdd_hui.setVisibility(View.VISIBLE);
                        tv_qxdd_lan.setVisibility(View.GONE);
                        break;
                }

                // Sends code 10047 with the row's order id and type "recover". On success,
                // getQxRecoveryOrderSuccess reloads the list.
                tv_qxdd_lan.setOnClickListener(new SafeClickListener() {

                    @Override
                    public void safeClick(View view) {
                        HashMap<String,String> map=new HashMap<>();
                        map.put("order_id", datas.getOrder_id());
                        map.put("type", "recover");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(),"10047",map));
                        mPresenter.getQxRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(),"10047",map));
                    }
                });

                // Sends the same map with code 10048 through getSelectOrderData. On success,
                // getSelectOrderSuccess reloads the list.
                tv_qxdd_hui.setOnClickListener(new SafeClickListener() {

                    @Override
                    public void safeClick(View view) {
                        HashMap<String,String> map=new HashMap<>();
                        map.put("order_id", datas.getOrder_id());
                        map.put("type", "recover");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10048", map));
                        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10048", map));
                    }
                });

            }
        };
        recoverorder_list.setAdapter(list_adapter);
        // Opens the details screen for listData.get(position), passing its order id under
        // "huishou_order_id".
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {

            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("huishou_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * The returned bean is not read. A successful row action only triggers a fresh status "0" list
     * load.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {
        HashMap<String,String> map=new HashMap<>();
        map.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", map));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", map));
    }

    /**
     * Left empty: this screen never requests order details, so this callback does nothing.
     */
    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean bean) {

    }

    @Override
    public void getSlectOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }



    @Override
    public void getRecovertyOrderDetailsFail(String msg) {

    }

    /**
     * As with the select action, the cancel result is ignored and the list is reloaded.
     */
    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean bean) {
        HashMap<String,String> map=new HashMap<>();
        map.put("status", "0");
        LogFxs.e("pack_no",PacketUtil.getRequestPacket(getActivity(),"10043",map));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(),"10043",map));
    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * isRefresh is not set here. getRecoveryOrderSuccess or getRecoveryOrderFail sets it when the
     * reload returns.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        HashMap<String,String> map=new HashMap<>();
        map.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(),"10043",map));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(),"10043",map));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // No data is fetched. Marking isLoad and posting message 1 closes the footer at once with
        // result 0.
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Binds one goods line of an order inside a row's nested list.
     */
    private class ListTwoAdapter extends CommonAdapter<RecoveryOrderListsListBean> {


        ListTwoAdapter(Context context, List<RecoveryOrderListsListBean> mData, int layoutResId) {
            super(context, mData, layoutResId);
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void convert(ViewHolder holder, RecoveryOrderListsListBean item) {
            ImageView sp_img = holder.getView(R.id.item_recovery_order_list_two_img);
            TextView sp_title = holder.getView(R.id.item_recovery_order_list_two_tv_title);
            TextView sp_spec = holder.getView(R.id.item_recovery_order_list_two_tv_spec);
            TextView sp_price = holder.getView(R.id.item_recovery_order_list_two_tv_price);
            TextView sp_number = holder.getView(R.id.item_recovery_order_list_two_tv_number);

            // The image path is a fixed server folder plus getImgX(). sp_null_logo serves as both
            // the placeholder and the error image.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/recovery_cate/"+item.getImgX(), sp_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            sp_title.setText(item.getTitleX());
            sp_spec.setText(item.getSpec());
            // Price and count get fixed prefixes, so price "12.50" and nums 3 show as "¥12.50" and
            // "×3".
            sp_price.setText("¥"+item.getPrice());
            sp_number.setText("×"+item.getNums());
        }
    }
}
