/*
 * Shows a pull-to-refresh list of recovery orders, each row holding a nested list of its goods,
 * with a row button that sends a further request for that order. initView wires the refresh layout
 * and adapters, then asks the presenter for the list with request code "10043" and status "1". The
 * presenter answers through the RecoveryOrderView callbacks below. A success replaces the rows and
 * chooses between the list and an empty view. Success and failure both post a message to the
 * Handler, which ends the refresh animation and clears the isRefresh and isLoad flags. The row
 * button sends request "10047" and, on success, reloads the list the same way.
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
import java.util.Map;

public class RecoveryOrderYTJFragment extends BaseFragment<RecoveryOrderPresenter, RecoveryOrderModel> implements PullToRefreshLayout.OnRefreshListener, RecoveryOrderView {


    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;
    /**
     * isRefresh and isLoad tell the Handler which finish call of the layout to make, and both are
     * reset after every message it handles.
     */
    private boolean isRefresh;
    private boolean isLoad;
    /**
     * This is the list the adapter is built on and the one outer row clicks index into, so it is
     * updated in place with clear and addAll rather than replaced.
     */
    private List<RecoveryOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<RecoveryOrderListsBean> list_adapter = null;


    private void initList() {

        // convert runs for each order row shown and binds a new ListTwoAdapter over that order's
        // goods list every time.
        list_adapter = new CommonAdapter<RecoveryOrderListsBean>(getActivity(), listData, R.layout.item_recovery_order_all) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, RecoveryOrderListsBean datas) {
                ScrollListView item_recovery_order_listview = holder.getView(R.id.item_recovery_order_listview);
                item_recovery_order_listview.setAdapter(new ListTwoAdapter(getActivity(), datas.getList(), R.layout.item_recovery_order_list_two));


                // Tapping any goods line inside an order opens the same details screen as tapping
                // the order row, keyed by the order's id, whichever inner position was hit.
                item_recovery_order_listview.setOnItemClickListener((parent, view1, position1, id) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("huishou_order_id", datas.getOrder_id());
                    startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);
                });
                TextView item_recovery_order_tv_number = holder.getView(R.id.item_recovery_order_tv_number);
                TextView item_recovery_order_tv_status = holder.getView(R.id.item_recovery_order_tv_status);
                TextView item_recovery_order_tv_sp_num = holder.getView(R.id.item_recovery_order_tv_sp_num);
                TextView item_recovery_order_tv_z_price = holder.getView(R.id.item_recovery_order_tv_z_price);
                TextView item_recovery_tv_sxdd_hui = holder.getView(R.id.item_recovery_tv_sxdd_hui);
                TextView item_recovery_tv_qxdd_lan = holder.getView(R.id.item_recovery_tv_qxdd_lan);
                item_recovery_order_tv_number.setText(datas.getOrder_id());
                item_recovery_order_tv_status.setText(datas.getStatus());

                // The count is wrapped in fixed text, so a num of 3 reads 共3件商品.
                item_recovery_order_tv_sp_num.setText("共" + datas.getNum() + "件商品");
                item_recovery_order_tv_z_price.setText(datas.getPrice());
                // On every row of this list the first action view is hidden and the second is
                // shown, so the second is the only action offered here.
                item_recovery_tv_sxdd_hui.setVisibility(View.GONE);
                item_recovery_tv_qxdd_lan.setVisibility(View.VISIBLE);

                item_recovery_tv_qxdd_lan.setOnClickListener(new SafeClickListener() {
                                                                 @Override
                                                                 public void safeClick(View view) {
                                                                     // Request body for code "10047" is this row's order
                                                                     // id plus type "recover". The packet is built twice,
                                                                     // once for the log and once for the presenter, whose
                                                                     // answer returns in getQxRecoveryOrderSuccess or
                                                                     // getQxRecoveryOrderFail.
                                                                     Map<String, String> data = new HashMap<>();
                                                                     data.put("order_id", datas.getOrder_id());
                                                                     data.put("type", "recover");
                                                                     LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10047", data));
                                                                     mPresenter.getQxRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10047", data));
                                                                 }
                                                             }

                );


            }


        };


        recoverorder_list.setAdapter(list_adapter);
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // position indexes listData directly, which lines up because the adapter was given
                // this same list.
                bundle.putString("huishou_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), RecovertyOrderDetailsActivity.class, bundle);


            }
        });

    }


    /**
     * Ends the pull animation on the main thread. Message 1 passes 0 to the finish call, message 2
     * passes 1, and any other value only resets the flags. The null check covers a refresh layout
     * that unbind() has set to null.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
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
                default:
                    break;
            }
            // Flags are cleared even when homepagePullrefresh is null, so a later message with no
            // flag set finishes nothing.
            isRefresh = false;
            isLoad = false;
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
    }


    @Override
    public void initPresenter() {
        mPresenter = new RecoveryOrderPresenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        homepagePullrefresh.setOnRefreshListener(this);
        // An inflated view_empty layout is used as the load-more footer.
        homepagePullrefresh.setCustomLoadmoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false));
        //初始化列表
        initList();
        // initList must run before this request, since getRecoveryOrderSuccess writes through
        // list_adapter. The first load uses the same request as onRefresh.
        Map<String, String> data = new HashMap<>();
        data.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", data));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", data));

    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down reissues request 10043. isRefresh is not set here but in the callbacks when
        // the answer arrives.
        Map<String, String> data = new HashMap<>();
        data.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", data));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", data));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // There is no paging: a pull-up marks isLoad and at once posts message 1, so the footer
        // closes with no new data.
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);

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
    public void getRecoveryOrderSuccess(RecoveryOrderBean result) {
        // isRefresh is set before posting, so the Handler calls refreshFinish(0). On the first
        // load this also runs, with no pull in progress.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // A null or empty order list leaves the previous rows in place, and only a non-empty list
        // replaces them.
        if (result.getOrder_lists() != null && result.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(result.getOrder_lists());
            list_adapter.upDataList(listData);
        }


        // The flag alone decides visibility: "0" hides the refresh layout and shows
        // recoverorder_all_ll_null, while any other value shows the list, however many rows
        // arrived.
        if (result.getFlag().equals("0")) {
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }

    }

    @Override
    public void getRecoveryOrderFail(String msg) {
        // Failure posts message 2, so the refresh ends with refreshFinish(1), and the message is
        // also toasted.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);

    }

    /**
     * This screen leaves the view interface's select and details callbacks empty.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean result) {

    }

    @Override
    public void getSlectOrderFail(String msg) {

    }

    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean result) {

    }

    @Override
    public void getRecovertyOrderDetailsFail(String msg) {

    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean result) {
        // The result of request 10047 is not read. The list is fetched again with request 10043,
        // which repaints both the rows and the empty view.
        Map<String, String> data = new HashMap<>();
        data.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10043", data));
        mPresenter.getRecoveryOrderData(PacketUtil.getRequestPacket(getActivity(), "10043", data));
    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {
        // Failure only toasts, and the list stays as it was.
        ToastUitl.showShort(getActivity(), msg);
    }


    /**
     * 商品
     */
    private class ListTwoAdapter extends CommonAdapter<RecoveryOrderListsListBean> {

        /**
         * Being an inner class, it reaches the fragment's getActivity() for image loading.
         */
        ListTwoAdapter(Context context, List<RecoveryOrderListsListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void convert(ViewHolder holder, RecoveryOrderListsListBean recoveryOrderListsListBean) {
            ImageView item_recovery_order_list_two_img = holder.getView(R.id.item_recovery_order_list_two_img);
            TextView item_recovery_order_list_two_tv_title = holder.getView(R.id.item_recovery_order_list_two_tv_title);
            TextView item_recovery_order_list_two_tv_spec = holder.getView(R.id.item_recovery_order_list_two_tv_spec);
            TextView item_recovery_order_list_two_tv_price = holder.getView(R.id.item_recovery_order_list_two_tv_price);
            TextView item_recovery_order_list_two_tv_number = holder.getView(R.id.item_recovery_order_list_two_tv_number);
            // The image path from getImgX is appended to a fixed base address, and both fallback
            // drawables passed are sp_null_logo.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/recovery_cate/" + recoveryOrderListsListBean.getImgX(),
                    item_recovery_order_list_two_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            item_recovery_order_list_two_tv_title.setText(recoveryOrderListsListBean.getTitleX());
            item_recovery_order_list_two_tv_spec.setText(recoveryOrderListsListBean.getSpec());
            // Price and quantity get ¥ and × prefixes, so a price of 12.5 and nums of 2 show ¥12.5
            // and ×2.
            item_recovery_order_list_two_tv_price.setText("¥" + recoveryOrderListsListBean.getPrice());
            item_recovery_order_list_two_tv_number.setText("×" + recoveryOrderListsListBean.getNums());


        }
    }
}
