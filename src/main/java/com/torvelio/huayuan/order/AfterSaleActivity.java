/*
 * Shows a paged list of after-sale records with pull-to-refresh and load-more, driven through
 * MineMyOrderPresenter. Each load builds a request packet for the current page in initInterFace.
 * The presenter answers through getAfterSaleSuccess or getAfterSaleFail, which update listData and
 * then call setAdapter. listData, page and afterSaleAdapter are shared by all of these callbacks.
 * A per-item image click sends a delete request, and its success reloads from page 1. EventBus
 * login events can also reload the list or close the screen.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.presenter.MineMyOrderPresenter;
import com.torvelio.huayuan.mine.view.MineMyOrderView;
import com.torvelio.huayuan.order.adapter.AfterSaleAdapter;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: (售后申请页)
 */
public class AfterSaleActivity extends BaseActivity<MineMyOrderPresenter> implements MineMyOrderView {


    @BindView(R.id.after_sale_refresh_layout)
    SmartRefreshLayout after_sale_refresh_layout;


    @BindView(R.id.after_sale_recycleview)
    RecyclerView after_sale_recycleview;

    /**
     * Passed to the adapter when it is created. Later loads change this list in place and then
     * notify the adapter, so it is never reassigned.
     */
    private List<AfterSaleBean.AfterSaleListBean> listData = new ArrayList<>();
    /**
     * One-based page of the next request. For example, after two load-mores it is 3, and a failed
     * third load rolls it back to 2.
     */
    private int page = 1;
    /**
     * Created lazily by setAdapter on the first answer, whether that answer is a success or a
     * failure.
     */
    AfterSaleAdapter afterSaleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineMyOrderPresenter(this);
    }

    @Override
    public void initView() {


        setTitle("售后申请");
        after_sale_refresh_layout
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // The page is raised before the request and rolled back if the request
                        // fails.
                        page++;
                        initInterFace();
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        //更换模式
                        after_sale_refresh_layout.setEnableLoadMore(true);
                        // Resetting to 1 makes the success callback clear listData instead of
                        // appending to it.
                        page = 1;
                        initInterFace();

                    }
                });
        // The first load requests page 1.
        initInterFace();

    }


    /**
     * 初始化接口
     */
    private void initInterFace() {
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as a decimal string, for example "3".
        params.put("page", page + "");
        String afterSale = "10053";
        // The packet is built once for the log and again for the request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, afterSale, params));
        mPresenter.getAfterSaleData(PacketUtil.getRequestPacket(this, afterSale, params));
    }


    /**
     * 售后申请成功
     *
     * @param result
     */
    @Override
    public void getAfterSaleSuccess(final AfterSaleBean result) {
        if (null == result) return;
        // With no list, both spinners are closed before returning.
        if (null == result.getList()) {
            after_sale_refresh_layout.finishRefresh();
            after_sale_refresh_layout.finishLoadMore();
            return;
        }
        // Page 1 replaces the list and any later page appends to it. For example, a 10-item page 2
        // adds to the items already shown.
        if (page == 1) {
            listData.clear();
            after_sale_refresh_layout.finishRefresh();
        } else {
            after_sale_refresh_layout.finishLoadMore();
        }
        // An empty page adds nothing and only shows the end toast. On page 1 the list has already
        // been cleared, so the empty view appears.
        if (null != result.getList() && result.getList().isEmpty()
                ) {
            ToastUitl.showShort(App.getContext(), "到底了");

        } else {
            listData.addAll(result.getList());
        }
        setAdapter();


        // Set after every success, replacing the previous listener. The afterSaleAdapter is
        // non-null here because setAdapter has just run.
        afterSaleAdapter
                .setOnItemClickListener(
                        new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter,
                                                    View view, int position) {

                                Intent intent = new Intent(App.getContext(),
                                        AfterSaleOrderDetailsActivity.class);
                                // The position indexes listData as it is at click time, and the
                                // record's id goes to the detail screen as "after_sale_id".
                                intent.putExtra("after_sale_id", listData
                                        .get(position).getId());
                                ActivityUtils.startActivity(intent);


                            }
                        });

    }


    /**
     * 售后申请失败
     *
     * @param result
     */
    @Override
    public void getAfterSaleFail(String result) {
        // On failure the adapter is still created or refreshed so the empty view can appear; the
        // spinner is finished and a raised load-more page is rolled back.
        if (page > 1) {
            // Undoes the increment made in onLoadMore, so the next load-more retries the same
            // page.
            page--;
            after_sale_refresh_layout.finishLoadMore();
        } else {
            after_sale_refresh_layout.finishRefresh();
        }
        setAdapter();
        ToastUitl.showShort(this, result);
    }

    /**
     * 设置适配器
     */
    @SuppressLint("InflateParams")
    private void setAdapter() {
        // The first call builds the adapter, its empty view and the image-click handler. Every
        // later call only refreshes it.
        if (null == afterSaleAdapter) {
            afterSaleAdapter = new AfterSaleAdapter(R.layout.item_mine_order_after_sale, listData);
            afterSaleAdapter.setEmptyView(getLayoutInflater().inflate(
                    R.layout.listview_empty, null));
            after_sale_recycleview.setAdapter(afterSaleAdapter);
            // The handler's second argument is sent as "refund_id" with request code "10059". The
            // result arrives in getDelectOrderSuccess or getDelectOrderFail.
            afterSaleAdapter.setOnImageClickListening((v1, s) -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("refund_id", s);

                String cancalRequestBody = "10059";
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(AfterSaleActivity.this, cancalRequestBody, params));
                mPresenter.getDelectOrderData(PacketUtil.getRequestPacket(AfterSaleActivity.this, cancalRequestBody, params));

            });


        } else {

            // A full data-set refresh is used because the list may have been cleared, appended to
            // or left unchanged.
            afterSaleAdapter.notifyDataSetChanged();


        }

    }


    @Override
    public void showErrorTip(String result) {
        ToastUitl.showShort(this, result);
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
    public void onDestroy() {

        // Unregisters from EventBus before the base class tears down, so no event reaches a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收LoginEventBean这个类型事件
    public void onEventMainThread(LoginEventBean event) {
        // Status 106 reloads from page 1 without clearing the list first; the page-1 success does
        // the clearing. Status 109 closes the screen.
        if (event.getLoginStatus() == 106) {
            page = 1;
            initInterFace();
        }
        if (event.getLoginStatus() == 109) {
            finish();
        }

    }



    @Override
    public void getDelectOrderSuccess(MineMyOrderBean result) {
        // The list is cleared and page reset before reloading from the first page.
        listData.clear();
        page = 1;
        initInterFace();

        // The toast is shown as soon as the reload is sent, before its answer arrives.
        ToastUitl.showShort(this, "删除成功");

    }

    @Override
    public void getDelectOrderFail(String result) {
        // On failure the list and page stay as they were.
        ToastUitl.showShort(this, result);

    }

    /**
     * This and the remaining view callbacks are left empty, because this screen requests only the
     * after-sale list and the delete call.
     */
    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean result) {

    }

    @Override
    public void getMineMyOrderFail(String result) {

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailBean result) {
    }

    @Override
    public void getOrderDetailFail(String result) {
    }

    @Override
    public void getQxOrderSuccess(MineMyOrderBean result) {
    }

    @Override
    public void getQxOrderFail(String result) {
    }


    @Override
    public void getOrderQrShSuccess(MineMyOrderBean result) {
    }


    @Override
    public void getOrderQrShFail(String result) {
    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean result) {

    }

    @Override
    public void getMyOrderPayFail(String result) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean result) {
    }

    @Override
    public void getOrderPayPasswordFail(String result) {
    }

    @Override
    public void getSingleAgainSuccess(SingleAgainBean result) {
    }

    @Override
    public void getSingleAgainFail(String result) {
    }

}
