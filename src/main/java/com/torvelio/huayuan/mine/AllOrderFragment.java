/*
 * Shows the signed-in user's orders for one status filter in a pull-to-refresh list, with
 * per-order action buttons and a bottom payment popup. The status comes from the fragment
 * arguments; initInterFace sends it with page and page size through the presenter, and results
 * return through the MineMyOrderView callbacks, which replace or append listData and then post to
 * handler to end the refresh or load-more spinner. page, isRefresh and isLoad are shared between
 * the gesture callbacks, the result callbacks and handler, and selectType and order_ids carry the
 * payment choice from initPopup to the pay-result callbacks. LoginEventBean events reload the list
 * or close the host activity.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.OrderListsBean;
import com.torvelio.huayuan.mine.bean.OrderListsInfoBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.model.MineMyOrderModel;
import com.torvelio.huayuan.mine.pay.PayResult;
import com.torvelio.huayuan.mine.presenter.MineMyOrderPresenter;
import com.torvelio.huayuan.mine.view.MineMyOrderView;
import com.torvelio.huayuan.order.LookLogisticsActivity;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.OrrderPjSlectActivity;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registers on EventBus in onCreate and unregisters in onDestroy, so onEventMainThread gets events
 * for the fragment's whole lifetime, not only while its view exists.
 */
public class AllOrderFragment extends BaseFragment<MineMyOrderPresenter, MineMyOrderModel> implements PullToRefreshLayout.OnRefreshListener, MineMyOrderView {

    /**
     * Argument key for the order status filter; initView reads it with getArguments(), so the
     * fragment must be created with an arguments Bundle, and a missing key makes type null, which
     * is then sent as the text "null".
     */
    public static String TYPE = "type";


    //全部布局(下拉刷新)
    @BindView(R.id.order_all_pullrefresh)
    PullToRefreshLayout order_all_pullrefresh;
    //数据布局
    @BindView(R.id.order_all_list)
    PullableListView order_all_list;
    //缺省布局
    @BindView(R.id.order_all_loadinglayout)
    LoadingLayout order_all_loadinglayout;
    /**
     * Empty-state layout, shown in place of order_all_loadinglayout when the first page comes back
     * empty.
     */
    @BindView(R.id.order_all_ll_null)
    LinearLayout order_all_ll_null;

    private PopupWindow popupWindow;
    /**
     * Every convert call overwrites this with the pay button of the row it binds, so it holds the
     * last bound row's button; getOrderPayPasswordSuccess uses it only as the anchor view for the
     * password popup.
     */
    private TextView item_mine_order_tv_go_to_payment;
    /**
     * Backing list handed to list_adapter; the first page replaces its contents and later pages
     * append to it.
     */
    private List<OrderListsBean> listData = new ArrayList<OrderListsBean>();
    private CommonAdapter<OrderListsBean> list_adapter = null;
    /**
     * Order id of the popup last opened by initPopup, kept so the password callback in
     * getOrderPayPasswordSuccess can send it after initPopup has returned.
     */
    private String order_ids;
    /**
     * One-based page number sent as "page"; every reload path sets it back to 1 before calling
     * initInterFace.
     */
    private int page = 1;
    /**
     * Page size sent as "pages"; string concatenation uses its toString, so the value sent is
     * "10", and no shown code changes it.
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);
    private String type;
    /**
     * Set by onRefresh and onLoadMore, read and then both cleared by handler, so they describe
     * only the request in flight.
     */
    private boolean isRefresh;
    private boolean isLoad;

    /**
     * Reset to 3 by initPopup and read twice: when the confirm button is tapped and again in
     * getMyOrderPaySuccess, so it must still hold the chosen method when the pay response arrives.
     */
    private int selectType = 3;    //选择的支付方式 3支付宝  2:微信  1: 余额

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its MineMyOrderView, which is how every success and
        // fail callback below is reached.
        mPresenter = new MineMyOrderPresenter(this);
    }

    /**
     * type must be read before initInterFace, which sends it, and the adapter is set by
     * initListView before the first response can call upDataList.
     */
    @Override
    protected void initView() {

        type = getArguments().getString(TYPE);

        // Starts in the content state; getMineMyOrderSuccess later switches between this layout
        // and order_all_ll_null.
        order_all_loadinglayout.showContent();

        order_all_pullrefresh.setOnRefreshListener(this);

        initListView();

        initInterFace();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With greenrobot EventBus, the method named onEventMainThread receives LoginEventBean
        // posts on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //刷新订单列表
    public void onEventMainThread(LoginEventBean event) {
        // Statuses 101 and 32 reload the first page. Status 26 also closes the payment popup
        // first, if this fragment has opened one. Status 18 closes the
        // host activity.
        if (event.getLoginStatus() == 101||event.getLoginStatus() ==32) {
            page = 1;
            initInterFace();
        }

        if (event.getLoginStatus() == 26) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            page = 1;
            initInterFace();
        }

        if (event.getLoginStatus() == 18) {
            getActivity().finish();
        }

    }

    /**
     * Builds request 10024 with status, page and pages, for example type "2" on page 3 gives
     * status "2", page "3", pages "10"; it does not touch listData, so callers that clear the list
     * first see it empty until getMineMyOrderSuccess refills it.
     */
    private void initInterFace() {
        Map<String, String> map = new HashMap<>();
        map.put("status", type + "");
        map.put("page", page + "");
        map.put("pages", pageSize + "");
        // The packet is built once for the log and again for the presenter call on the next line.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "10024", map));
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(App.getContext(), "10024", map));
    }

    /**
     * Creates the order-row adapter over listData and the row click that opens order details; each
     * row's buttons are wired and shown by the order's status inside convert.
     */
    private void initListView() {
        //订单
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_mine_order_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder helper, final OrderListsBean datas) {
                // Inner list of goods for one order; tapping a goods line opens order details with
                // the same extras as tapping the row itself.
                ScrollListView listView = helper.getView(R.id.item_minorder_listview);
                //点击商品进入订单详情
                listView.setOnItemClickListener(new OnItemSafeClickListener() {
                    @Override
                    public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        bundle.putString("tz_lj", type + "");
                        startActivity(getActivity(), OrderDetailsActivity.class, bundle);
                    }
                });
                TextView order_id = helper.getView(R.id.item_minorder_tv_number);
                TextView order_nums = helper.getView(R.id.item_minorder_tv_spnumber);
                TextView order_type = helper.getView(R.id.item_minorder_tv_statuss);
                TextView order_realprices = helper.getView(R.id.item_minorder_tv_price);
                //查看发票
                TextView item_mine_order_tv_check_invoice = helper.getView(R.id.item_mine_order_tv_check_invoice);
                //删除订单
                TextView item_mine_order_tv_delete_order = helper.getView(R.id.item_mine_order_tv_delete_order);
                //再次购买
                TextView item_mine_order_tv_single_again = helper.getView(R.id.item_mine_order_tv_single_again);
                //取消订单
                TextView item_mine_order_tv_cancel_order = helper.getView(R.id.item_mine_order_tv_cancel_order);
                //查看物流
                TextView item_mine_order_tv_check_logistics = helper.getView(R.id.item_mine_order_tv_check_logistics);
                //去付款
                item_mine_order_tv_go_to_payment = helper.getView(R.id.item_mine_order_tv_go_to_payment);
                //去评价
                TextView item_mine_order_tv_to_evaluate = helper.getView(R.id.item_mine_order_tv_to_evaluate);
                //查看评价
                TextView item_mine_order_tv_see_evaluate = helper.getView(R.id.item_mine_order_tv_see_evaluate);
                //确认收货
                TextView item_mine_order_tv_confirm_goods = helper.getView(R.id.item_mine_order_tv_confirm_goods);

                // Shows the item count, for example a total of 3 becomes "共3件".
                order_nums.setText("共" + datas.getTotal_nums() + "件");
                order_id.setText(datas.getOrder_id());
                order_realprices.setText(datas.getRealprices());
                // A new ListTwoAdapter is created on every bind, over the order's own info list.
                listView.setAdapter(new ListTwoAdapter(getActivity(), datas.getInfo(), R.layout.item_mine_order_list_two));

                //查看物流
                item_mine_order_tv_check_logistics.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        // The logistics screen always gets order_type "1" from this list.
                        bundle.putString("order_type", "1");
                        startActivity(getActivity(), LookLogisticsActivity.class, bundle);
                    }
                });
                //去评价
                item_mine_order_tv_to_evaluate.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        // This and the see-evaluation button open the same activity with the same
                        // single extra.
                        startActivity(getActivity(), OrrderPjSlectActivity.class, bundle);
                    }
                });
                //查看评价
                item_mine_order_tv_see_evaluate.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        startActivity(getActivity(), OrrderPjSlectActivity.class, bundle);
                    }
                });
                //再次购买
                item_mine_order_tv_single_again.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        String order_id = datas.getOrder_id();
                        // Sends request 30050; on success getSingleAgainSuccess posts event 18 and
                        // finishes the host activity.
                        initSingleAgainInterFace(order_id);
                    }
                });
                //取消订单
                item_mine_order_tv_cancel_order.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        final CollectionDeleteDialog dialog = new CollectionDeleteDialog(getActivity());
                        dialog.setTitle("确定取消该订单吗？");
                        dialog.setPositiveButton(new CollectionDeleteDialog.onPositiveListener() {
                            @Override
                            public void onPositive(TextView btnPositive) {
                                dialog.dismiss();
                                String order_id = datas.getOrder_id();
                                // Unpaid orders (status "1") go to request 10030 and every other
                                // status to 10028; for example status "2" passes type "2", which
                                // initCancelOrderInterFace sends as 10028.
                                if (datas.getStatus().equals("1")) {
                                    initCancelOrderInterFace(order_id, "1");
                                } else {
                                    initCancelOrderInterFace(order_id, "2");
                                }
                            }
                        });
                    }
                });
                //删除订单
                item_mine_order_tv_delete_order.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        final CollectionDeleteDialog dialog = new CollectionDeleteDialog(getActivity());
                        dialog.setTitle("确定删除该订单吗？");
                        dialog.setPositiveButton(new CollectionDeleteDialog.onPositiveListener() {
                            @Override
                            public void onPositive(TextView btnPositive) {
                                dialog.dismiss();
                                String order_id = datas.getOrder_id();
                                // Sends request 10031; success clears the list and reloads from
                                // page 1.
                                initSelectOrderInterFace(order_id);
                            }
                        });
                    }
                });
                //去付款
                item_mine_order_tv_go_to_payment.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Opens the payment popup for this row's order, which also records the
                        // order id in order_ids.
                        initPopup(datas.getOrder_id());
                    }
                });
                //确认收货
                item_mine_order_tv_confirm_goods.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        String order_id = datas.getOrder_id();
                        // Sends request 30017; success reloads the list from page 1.
                        initConfirmReceiptInterFace(order_id);
                    }
                });
                //查看发票
                item_mine_order_tv_check_invoice.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The order id is passed under the key "receipt_id" to the invoice screen.
                        bundle.putString("receipt_id", datas.getOrder_id());
                        startActivity(getActivity(), MineInvoiceDetailsActivity.class, bundle);
                    }
                });
                // Every button first gets the plain background, so each status case below only has
                // to highlight its one main button; a reused row view would otherwise keep a
                // highlight from the status it showed before.
                item_mine_order_tv_check_invoice.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_delete_order.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_single_again.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_cancel_order.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_check_logistics.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_go_to_payment.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_to_evaluate.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_see_evaluate.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                item_mine_order_tv_confirm_goods.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mineorder_ckwl));
                // The status label is the server's state text, while the button layout below is
                // chosen from the status code.
                order_type.setText(datas.getState());
                // Button sets by status: "1" cancel and pay, pay highlighted; "2" buy again and
                // cancel, cancel highlighted; "3" buy again, logistics and confirm receipt,
                // confirm highlighted; "4" delete and evaluate, evaluate highlighted; "8" delete
                // and see evaluation, that highlighted; "9" delete alone. A status with no case
                // changes no visibility, so the row keeps what it had before.
                switch (datas.getStatus()) {
                    case "1":
                        item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                        item_mine_order_tv_delete_order.setVisibility(View.GONE);
                        item_mine_order_tv_single_again.setVisibility(View.GONE);
                        item_mine_order_tv_cancel_order.setVisibility(View.VISIBLE);
                        item_mine_order_tv_check_logistics.setVisibility(View.GONE);
                        item_mine_order_tv_go_to_payment.setVisibility(View.VISIBLE);
                        item_mine_order_tv_to_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_see_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_confirm_goods.setVisibility(View.GONE);
                        item_mine_order_tv_go_to_payment.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
                        break;
                    case "2":
                        item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                        item_mine_order_tv_delete_order.setVisibility(View.GONE);
                        item_mine_order_tv_single_again.setVisibility(View.VISIBLE);
                        item_mine_order_tv_cancel_order.setVisibility(View.VISIBLE);
                        item_mine_order_tv_check_logistics.setVisibility(View.GONE);
                        item_mine_order_tv_go_to_payment.setVisibility(View.GONE);
                        item_mine_order_tv_to_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_see_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_confirm_goods.setVisibility(View.GONE);
                        item_mine_order_tv_cancel_order.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
                        break;
                    case "3":
                        item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                        item_mine_order_tv_delete_order.setVisibility(View.GONE);
                        item_mine_order_tv_single_again.setVisibility(View.VISIBLE);
                        item_mine_order_tv_cancel_order.setVisibility(View.GONE);
                        item_mine_order_tv_check_logistics.setVisibility(View.VISIBLE);
                        item_mine_order_tv_go_to_payment.setVisibility(View.GONE);
                        item_mine_order_tv_to_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_see_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_confirm_goods.setVisibility(View.VISIBLE);
                        item_mine_order_tv_confirm_goods.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
                        break;
                    case "4":
                        // The invoice button shows unless is_receipt is "0"; status "8" below
                        // tests receipt_id instead.
                        if (!datas.getIs_receipt().equals("0")) {
                            item_mine_order_tv_check_invoice.setVisibility(View.VISIBLE);
                        } else {
                            item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                        }
                        item_mine_order_tv_delete_order.setVisibility(View.VISIBLE);
                        item_mine_order_tv_single_again.setVisibility(View.GONE);
                        item_mine_order_tv_cancel_order.setVisibility(View.GONE);
                        item_mine_order_tv_check_logistics.setVisibility(View.GONE);
                        item_mine_order_tv_go_to_payment.setVisibility(View.GONE);
                        item_mine_order_tv_to_evaluate.setVisibility(View.VISIBLE);
                        item_mine_order_tv_see_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_confirm_goods.setVisibility(View.GONE);
                        item_mine_order_tv_to_evaluate.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
                        break;
                    case "8":
                        if (!datas.getReceipt_id().equals("0")) {
                            item_mine_order_tv_check_invoice.setVisibility(View.VISIBLE);
                        } else {
                            item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                        }
                        item_mine_order_tv_delete_order.setVisibility(View.VISIBLE);
                        item_mine_order_tv_single_again.setVisibility(View.GONE);
                        item_mine_order_tv_cancel_order.setVisibility(View.GONE);
                        item_mine_order_tv_check_logistics.setVisibility(View.GONE);
                        item_mine_order_tv_go_to_payment.setVisibility(View.GONE);
                        item_mine_order_tv_to_evaluate.setVisibility(View.GONE);
                        item_mine_order_tv_see_evaluate.setVisibility(View.VISIBLE);
                        item_mine_order_tv_confirm_goods.setVisibility(View.GONE);
                        item_mine_order_tv_see_evaluate.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
                        break;
		    // Status "9" leaves delete as the only visible action and highlights it.
		    case "9":
		    	item_mine_order_tv_check_invoice.setVisibility(View.GONE);
                		item_mine_order_tv_delete_order.setVisibility(View.VISIBLE);
                		item_mine_order_tv_single_again.setVisibility(View.GONE);
                		item_mine_order_tv_cancel_order.setVisibility(View.GONE);
                		item_mine_order_tv_check_logistics.setVisibility(View.GONE);
                		item_mine_order_tv_go_to_payment.setVisibility(View.GONE);
                		item_mine_order_tv_to_evaluate.setVisibility(View.GONE);
                		item_mine_order_tv_see_evaluate.setVisibility(View.GONE);
                		item_mine_order_tv_confirm_goods.setVisibility(View.GONE);
                		item_mine_order_tv_delete_order.setBackground(ContextCompat.getDrawable(App.getContext(),R.drawable.item_mine_order_botton_select));
		    	break;
                }

            }

        };

        order_all_list.setAdapter(list_adapter);
        // position indexes listData directly, so the tapped row's order id is read from the same
        // list the adapter shows.
        order_all_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", listData.get(position).getOrder_id());
                bundle.putString("tz_lj", type + "");
                startActivity(getActivity(), OrderDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * Clears the list and notifies at once so old rows vanish while the first page reloads;
     * isRefresh tells handler to end the top spinner.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        page = 1;
        listData.clear();
        list_adapter.notifyDataSetChanged();
        initInterFace();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // page is advanced before the request and rolled back in getMineMyOrderFail if the
        // request fails, so the next load-more asks for the same page again.
        page++;
        initInterFace();
    }

    /**
     * Page 1 replaces the list and later pages append. An empty page 1 shows order_all_ll_null,
     * while an empty later page only toasts; page is not rolled back here, so after an empty page
     * 3 the next load-more asks for page 4.
     */
    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean datas) {
        if (datas.getOrder_lists() != null && datas.getOrder_lists().size() > 0) {
            if (page == 1) {
                listData.clear();
            }
            listData.addAll(datas.getOrder_lists());
            list_adapter.upDataList(listData);

            order_all_loadinglayout.setVisibility(View.VISIBLE);
            order_all_ll_null.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                order_all_loadinglayout.setVisibility(View.GONE);
                order_all_ll_null.setVisibility(View.VISIBLE);
            } else {
                ToastUitl.showShort(App.getContext(), "已经到底了");
            }
        }

        // Message 1 ends whichever spinner isRefresh or isLoad marks with success code 0.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailBean datas) {

    }

    @Override
    public void getMineMyOrderFail(String msg) {
        // A failed load-more rolls page back so the same page is requested next time. The failure
        // is then marked as a refresh so message 2 ends the top spinner with status 1 even when
        // the failed call was a load-more, because refresh wins.
        if (isLoad) {
            page--;
        }
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getAfterSaleSuccess(AfterSaleBean datas) {
    }

    @Override
    public void getAfterSaleFail(String msg) {

    }

    @Override
    public void getOrderDetailFail(String msg) {

    }

    //取消订单 1、待付款 2、已付款未发货订单
    private void initCancelOrderInterFace(String order_id, String type) {
        // Type "2" sends request 10028 and any other value sends 10030; both answers return
        // through getQxOrderSuccess or getQxOrderFail.
        if (type.equals("2")) {
            Map<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10028", map));
            mPresenter.getQxOrderData(PacketUtil.getRequestPacket(getActivity(), "10028", map));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "10030", map));
            mPresenter.getQxOrderData(PacketUtil.getRequestPacket(App.getContext(), "10030", map));
        }
    }

    //确认收货
    private void initConfirmReceiptInterFace(String order_id) {
        // Request 30017 takes only the order id; its answer arrives in getOrderQrShSuccess or
        // getOrderQrShFail.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30017", map));
        mPresenter.getOrderQrShData(PacketUtil.getRequestPacket(getActivity(), "30017", map));
    }

    @Override
    public void getOrderQrShSuccess(MineMyOrderBean datas) {
        // page goes back to 1 so the reply takes the replace path in getMineMyOrderSuccess.
        listData.clear();
        page = 1;
        initInterFace();
    }

    @Override
    public void getOrderQrShFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    //删除订单
    private void initSelectOrderInterFace(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10031", map));
        mPresenter.getDelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10031", map));
    }

    //再次购买
    private void initSingleAgainInterFace(String order_id) {
        // Request 30050 takes only the order id; the answer arrives in getSingleAgainSuccess or
        // getSingleAgainFail.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30050", map));
        mPresenter.getSingleAgainData(PacketUtil.getRequestPacket(getActivity(), "30050", map));
    }

    @Override
    public void getQxOrderSuccess(MineMyOrderBean datas) {
        // Same reload as after confirming receipt, followed by a cancel-success toast.
        listData.clear();
        page = 1;
        initInterFace();
        ToastUitl.showShort(App.getContext(), "取消成功");
    }

    @Override
    public void getQxOrderFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getDelectOrderSuccess(MineMyOrderBean datas) {
        // Same reload, followed by a delete-success toast.
        listData.clear();
        page = 1;
        initInterFace();
        ToastUitl.showShort(App.getContext(), "删除成功");
    }

    @Override
    public void getDelectOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getSingleAgainSuccess(SingleAgainBean datas) {
        // Event 18 reaches every registered subscriber, including this fragment, whose
        // onEventMainThread also finishes the host activity.
        de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean((byte) 18));
        getActivity().finish();
    }

    @Override
    public void getSingleAgainFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    //立即支付
    RadioButton view_apay_dialog_radiobutton_yuer, view_apay_dialog_radiobutton_zfb, view_apay_dialog_radiobutton_wx, view_apay_dialog_radiobutton_yinlian;
    /**
     * Confirm-pay button of the popup last built by initPopup.
     */
    TextView view_apay_dialog_tv_qd;

    @SuppressLint("InflateParams")
    private void initPopup(final String order_id) {
        selectType = 3;
        order_ids = order_id;
        popupWindow = new PopupWindow(getActivity());
        View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
        // A background drawable is set so that, with the focusable and outside-touchable flags,
        // taps outside the popup dismiss it, which also runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popupWindow.setContentView(view);
        LinearLayout view_apay_dialog_lr_cha;
        FrameLayout view_apay_dialog_fr;
        RadioGroup view_apay_dialog_radiogroup;
        view_apay_dialog_lr_cha = view.findViewById(R.id.view_apay_dialog_lr_cha);
        view_apay_dialog_tv_qd = view.findViewById(R.id.view_apay_dialog_tv_qd);
        view_apay_dialog_fr = view.findViewById(R.id.view_apay_dialog_fr);
        view_apay_dialog_radiogroup = view.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = view.findViewById(R.id.view_apay_dialog_radiobutton_yuer);
        view_apay_dialog_radiobutton_zfb = view.findViewById(R.id.view_apay_dialog_radiobutton_zfb);
        view_apay_dialog_radiobutton_wx = view.findViewById(R.id.view_apay_dialog_radiobutton_wx);
        view_apay_dialog_radiobutton_yinlian = view.findViewById(R.id.view_apay_dialog_radiobutton_yinlian);

        // The close area dismisses the popup and toasts that payment was cancelled.
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
                ToastUitl.showShort(App.getContext(), "支付取消");
            }
        });
        // The empty listener makes the frame clickable, so taps on it are consumed instead of
        // reaching the views behind.
        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

            }
        });
        //选择支付方式
        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;
        //确认支付
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Map<String, String> map;
                // Balance (1) first asks request 30018 with no parameters whether a pay password
                // exists, answered in getOrderPayPasswordSuccess; WeChat (2) and Alipay (3) send
                // 30016 at once with zftype and order_id, for example WeChat gives zftype "2".
                switch (selectType) {
                    case 1:
                        //余额
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "30018", null));
                        mPresenter.getOrderPayPasswordData(PacketUtil.getRequestPacket(App.getContext(), "30018", null));

                        break;
                    case 2:
                        map = new HashMap<>();
                        map.put("zftype", selectType + "");
                        map.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "30016", map));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(App.getContext(), "30016", map));
                        break;
                    case 3:
                        map = new HashMap<>();
                        map.put("zftype", selectType + "");
                        map.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "30016", map));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(App.getContext(), "30016", map));
                        break;
                }
            }
        });

        //关闭PopupWindow时恢复背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDarkWindow(false);
            }
        });
        // Shown at the bottom of the window and the background dimmed; the dismiss listener above
        // undoes the dimming.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);

    }

    /**
     * Maps the checked radio button to selectType; checking the
     * view_apay_dialog_radiobutton_yinlian button matches no case, so selectType keeps its
     * previous value.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.view_apay_dialog_radiobutton_yuer:
                    selectType = 1;
                    break;
                case R.id.view_apay_dialog_radiobutton_wx:
                    selectType = 2;
                    break;
                case R.id.view_apay_dialog_radiobutton_zfb:
                    selectType = 3;
                    break;
            }
        }

    };

    //下单支付：余额直接刷新，微信、支付宝调起客户端
    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean datas) {

        // The branch is chosen by selectType as it stands when the response arrives. Balance
        // reloads the list; WeChat only launches the client with the server's signed fields;
        // Alipay runs the SDK call on a worker thread and handles its result in mHandler.
        switch (selectType) {
            case 1:
                listData.clear();
                page = 1;
                initInterFace();
                ToastUitl.showShort(App.getContext(), "支付成功");
                break;
            case 2:

                String appId = datas.getAppid();
                String partnerId = datas.getPartnerid();
                String prepayId = datas.getPrepayid();
                String nonceStr = datas.getNoncestr();
                String timeStamp = datas.getTimestamp();
                String sign = datas.getSign();
                String packages = datas.getPackages();

                // The API is created without an app id and then registered with the app id from
                // the server before the request is sent.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                if (wxapi.isWXAppInstalled()) {
                    wxapi.registerApp(appId);
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.packageValue = packages;
                    request.sign = sign;
                    wxapi.sendReq(request);
                } else {
                    ToastUitl.showShort(App.getContext(), "请先安装微信客户端");
                }

                break;
            case 3:
                // An empty pay_info skips the Alipay call, with no toast.
                if (!StringUtils.isEmpty(datas.getPay_info())) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            // payV2 blocks until the Alipay flow ends, which is why it runs on
                            // payThread; the result map is then posted to mHandler as message 0.
                            Map<String, String> result = alipay.payV2(datas.getPay_info(), true);
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调起支付宝
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;

        }


    }

    @Override
    public void getMyOrderPayFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getOrderPayPasswordFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean datas) {
        // Flag "1" means a pay password exists: the method popup is dismissed, which runs its
        // listener and undims the window, so setDarkWindow(true) must follow to dim it again under
        // the password popup. Any other flag opens the set-password screen and finishes the host
        // activity.
        if (datas.getFlag().equals("1")) {
            popupWindow.dismiss();
            setDarkWindow(true);
            PassValitationPopwindow passValitationPopwindow = new PassValitationPopwindow(getActivity(), item_mine_order_tv_go_to_payment, new PassValitationPopwindow.PayPsdInputCallBack() {
                @Override
                public void onInputFinish(String payPassword) {
                    //点击完成后传入的值  paypassword
                    Map<String, String> map = new HashMap<>();
                    map.put("zftype", 1 + "");
                    // Sent with zftype 1, and selectType is still 1 from the popup, so
                    // getMyOrderPaySuccess takes the balance branch and reloads the list.
                    map.put("order_id", order_ids);
                    map.put("paypassword", payPassword);
                    mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", map));
                }
            });
            passValitationPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setDarkWindow(false);
                }
            });
        } else {
            startActivity(getActivity(), SettingPayPassWordActivity.class);
            ToastUitl.showShort(App.getContext(), "请设置支付密码");
            popupWindow.dismiss();
            getActivity().finish();
        }
    }



    //支付宝支付结果处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map from PayTask.payV2 sent by payThread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            switch (resultInfo) {
                case "9000": //支付成功
                    ToastUitl.showShort(App.getContext(), "支付成功");
                    //支付成功 刷新列表
                    listData.clear();
                    // page goes back to 1 so the reload replaces the list instead of appending.
                    page = 1;
                    initInterFace();
                    break;

                case "6001": //用户取消支付
                    ToastUitl.showShort(App.getContext(), "支付取消");
                    break;
                default: //其他返回码视为支付失败
                    ToastUitl.showShort(App.getContext(), "支付失败");
                    break;
            }
        }
    };

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * Called by the presenter around its requests to show and hide the base fragment's progress
     * dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /*********************************************Handler*********************************************/
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The check skips the spinner call when the bound view field is null.
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            order_all_pullrefresh.loadmoreFinish(0);
                        }
                    }

                    break;
                case 2:
                    if (order_all_pullrefresh != null) {
                        if (isRefresh) {
                            order_all_pullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            order_all_pullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }

            // Both flags are cleared after every message, so the next gesture starts from a clean
            // state.
            isRefresh = false;
            isLoad = false;
        }
    };

    //ListTwoAdapter
    private class ListTwoAdapter extends CommonAdapter<OrderListsInfoBean> {

        public ListTwoAdapter(Context context, List<OrderListsInfoBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(ViewHolder helper, OrderListsInfoBean item) {

            ImageView item_minorder_img = helper.getView(R.id.item_minorder_img);
            TextView item_minorder_tv_title = helper.getView(R.id.item_minorder_tv_title);
            TextView item_minorder_tv_number = helper.getView(R.id.item_minorder_tv_number);
            TextView item_minorder_tv_color = helper.getView(R.id.item_minorder_tv_color);
            // The image URL is a fixed host prefix joined to the item's img path; sp_null_logo
            // serves as both placeholder and error image.
            GlideUtils.loadImage(getActivity(), "http://shop.example" + item.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            item_minorder_tv_title.setText(item.getTitle());
            item_minorder_tv_color.setText(item.getSp_value_names());
            // Shows the quantity with a multiplication sign, for example 2 becomes "×2".
            item_minorder_tv_number.setText("×" + item.getNums());
            TextView item_minorder_tv_price = helper.getView(R.id.item_minorder_tv_price);
            item_minorder_tv_price.setText(item.getPrices());
            TextView item_minorder_tv_old_price = helper.getView(R.id.item_minorder_tv_old_price);
            item_minorder_tv_old_price.setText(item.getOriginal_prices());
            // setFlags replaces the paint's whole flag set with strike-through alone.
            item_minorder_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }


}
