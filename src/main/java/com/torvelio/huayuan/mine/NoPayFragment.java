/*
 * Shows the user's unpaid orders (requested with status "1") in a paged pull-to-refresh list and
 * runs payment for a chosen order. initView, onRefresh, onLoadMore, login events and successful
 * cancel or pay each build a params map with status, page and pages and call the presenter. The
 * presenter answers through the MineMyOrderView callbacks below, which fill listData and post a
 * message to handler to close the active refresh or load-more indicator. The pay button opens a
 * bottom popup whose radio group sets selectType; the confirm button and getMyOrderPaySuccess both
 * branch on it, to a pay-password check (1), the WeChat SDK (2) or the Alipay SDK (3). page,
 * isRefresh, isLoad, selectType, order_ids and popupWindow are shared across these callbacks, so
 * the popup must have been created by initPopup before any handler dismisses it.
 */
package com.torvelio.huayuan.mine;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.OrderListsBean;
import com.torvelio.huayuan.mine.bean.OrderListsInfoBean;
import com.torvelio.huayuan.order.ApplyForAfterSalesActivity;
import com.torvelio.huayuan.order.OrderDetailsActivity;
import com.torvelio.huayuan.order.OrrderPjSlectActivity;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.pay.PayResult;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 待付款
 */

public class NoPayFragment extends BaseFragment<MineMyOrderPresenter, MineMyOrderModel> implements MineMyOrderView, PullToRefreshLayout.OnRefreshListener {

    /**
     * Empty-state view, shown instead of the loading layout when the server reports all as "0".
     */
    @BindView(R.id.order_all_ll_null)
    LinearLayout order_all_ll_null;
    /**
     * Its refresh and load-more callbacks are this fragment's onRefresh and onLoadMore.
     */
    @BindView(R.id.order_all_pullrefresh)
    PullToRefreshLayout order_all_pullrefresh;
    @BindView(R.id.order_all_list)
    PullableListView order_all_list;
    /**
     * Hidden together with the list whenever the empty-state view is shown.
     */
    @BindView(R.id.order_all_loadinglayout)
    LoadingLayout order_all_loadinglayout;
    /**
     * A new PopupWindow is built on every initPopup call; the login event, pay-password and Alipay
     * handlers dismiss whichever one was built last.
     */
    private PopupWindow popupWindow;

    /**
     * Backing list shared with list_adapter: a page-1 response clears it first, later pages are
     * appended to it.
     */
    private List<OrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<OrderListsBean> list_adapter = null;

    private List<OrderListsInfoBean> listData_two = new ArrayList<>();
    private CommonAdapter<OrderListsInfoBean> two_adapter = null;
    /**
     * Reassigned on every row bind, so it holds the pay button of the row bound last; the
     * pay-password popup uses it as its anchor view.
     */
    private TextView item_minorder_tv_ljzf_lan;

    private boolean scrollFlag = false;// 标记是否滑动
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    /**
     * 1-based page number sent as "page"; reset to 1 for every reload and increased before each
     * load-more request.
     */
    private int page = 1;
    /**
     * Sent under the key "pages" as the page size.
     */
    private int pageSize = 10;
    /**
     * Set by onRefresh and forced on by a failed non-load-more request; handler reads it to pick
     * the indicator and then clears it.
     */
    private boolean isRefresh;
    /**
     * Set by onLoadMore; cleared by handler together with isRefresh after each message.
     */
    private boolean isLoad;
    /**
     * Set to 3 each time the popup opens and changed by the radio listener; getMyOrderPaySuccess
     * reads it again when the response arrives, so the branch taken follows the value at response
     * time.
     */
    private int selectType = 3;   //支付方式
    /**
     * Order id of the open popup, kept in a field because the pay-password callback runs after
     * initPopup has returned.
     */
    private String order_ids;
    /**
     * 1 until the first list response is handled, then 2; it keeps the "no more orders" toast off
     * the first load.
     */
    private int firstinit = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive LoginEventBean posts; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    //订阅并且响应事件的方法
    public void onEventMainThread(LoginEventBean eventBean) {
        //获得当前的状态码
        if (eventBean.getLoginStatus() == 102) {
            // Status 102 reloads page 1; listData is not cleared here, but getMineMyOrderSuccess
            // clears it because page is 1.
            page = 1;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("status", "1");
            params.put("page", "" + page);
            params.put("pages", "" + pageSize);
            mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
        }
        if (eventBean.getLoginStatus() == 26) {
            // Status 26 dismisses the payment popup before reloading page 1, so the popup must
            // already exist when this event arrives.
            popupWindow.dismiss();
            page = 1;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("status", "1");
            params.put("page", "" + page);
            params.put("pages", "" + pageSize);
            mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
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
        // The adapter and scroll listener are attached before the first request so the response
        // always has an adapter to update; the request uses the current page value, 1 on first
        // creation.
        order_all_loadinglayout.showContent();
        order_all_pullrefresh.setOnRefreshListener(this);
        initListView();
        order_all_list.setOnScrollListener(onScrollListener);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("page", "" + page);
        params.put("pages", "" + pageSize);
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }

    private void initListView() {
        // Row adapter over listData. convert runs on each bind, so every listener below is created
        // again and captures that row's datas, not a stale one.
        list_adapter = new CommonAdapter<OrderListsBean>(getActivity(), listData, R.layout.item_mine_order_list) {
            @Override
            public void convert(ViewHolder holder, final OrderListsBean datas) {

                // A tap on any item in the nested list opens details for the whole order, passing
                // order_id and tz_lj "1" just as a row tap does.
                ScrollListView item_minorder_listview = (ScrollListView) holder.getView(R.id.item_minorder_listview);
                item_minorder_listview.setOnItemClickListener(new OnItemSafeClickListener() {
                    @Override
                    public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        bundle.putString("tz_lj", "1");
                        startActivity(getActivity(), OrderDetailsActivity.class, bundle);
                    }
                });
                TextView item_minorder_tv_spnumber = (TextView) holder.getView(R.id.item_minorder_tv_spnumber);
                TextView item_minorder_tv_number = (TextView) holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_status = (TextView) holder.getView(R.id.item_minorder_tv_statuss);
                TextView item_minorder_tv_price = (TextView) holder.getView(R.id.item_minorder_tv_price);

                TextView item_minorder_tv_scdd_hui = (TextView) holder.getView(R.id.item_minorder_tv_scdd_hui);
                TextView item_minorder_tv_qxdd_hui = (TextView) holder.getView(R.id.item_minorder_tv_qxdd_hui);
                TextView item_minorder_tv_sqsh_hui = (TextView) holder.getView(R.id.item_minorder_tv_sqsh_hui);
                TextView item_minorder_tv_ckwl = (TextView) holder.getView(R.id.item_minorder_tv_ckwl);
                TextView item_minorder_tv_ckxq_hui = (TextView) holder.getView(R.id.item_minorder_tv_ckxq_hui);
                TextView item_minorder_tv_ckwl_lan = (TextView) holder.getView(R.id.item_minorder_tv_ckwl_lan);
                // Stores into the field, not a local, which is why the field ends up holding the
                // last bound row's pay button.
                item_minorder_tv_ljzf_lan = (TextView) holder.getView(R.id.item_minorder_tv_ljzf_lan);
                TextView item_minorder_tv_qpj_lan = (TextView) holder.getView(R.id.item_minorder_tv_qpj_lan);
                TextView item_minorder_tv_qrsh_lan = (TextView) holder.getView(R.id.item_minorder_tv_qrsh_lan);
                TextView item_minorder_tv_ckxq_lan = (TextView) holder.getView(R.id.item_minorder_tv_ckxq_lan);

                // Example: total_nums 3 gives the text 共3件商品.
                item_minorder_tv_spnumber.setText("共" + datas.getTotal_nums() + "件商品");
                item_minorder_tv_status.setText(datas.getStatus());
                item_minorder_tv_number.setText(datas.getOrder_id());
                item_minorder_tv_price.setText(datas.getRealprices());
                // A new ListTwoAdapter is made over this order's info list on every bind.
                item_minorder_listview.setAdapter(new ListTwoAdapter(getActivity(), datas.getInfo(), R.layout.item_mine_order_list_two));

                //查看详情
                item_minorder_tv_ckxq_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Both detail buttons open OrderDetailsActivity without a bundle, unlike
                        // item and row taps, which pass order_id.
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
                        // Both logistics buttons only show a toast.
                        ToastUitl.showShort(getActivity(), "正在开发第三方");
                    }
                });
                item_minorder_tv_ckwl_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ToastUitl.showShort(getActivity(), "正在开发第三方");
                    }
                });

                //去评价
                item_minorder_tv_qpj_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", datas.getOrder_id());
                        // The evaluation screen receives this row's order_id.
                        startActivity(getActivity(), OrrderPjSlectActivity.class, bundle);
                    }
                });

                //申请售后
                item_minorder_tv_sqsh_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Opens after-sales with no extras.
                        startActivity(getActivity(), ApplyForAfterSalesActivity.class);
                    }
                });

                //取消订单
                item_minorder_tv_qxdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // The positive button dismisses the dialog and sends the cancel request
                        // with this row's order_id; the reply comes back to getQxOrderSuccess or
                        // getQxOrderFail.
                        final CollectionDeleteDialog collectionDeleteDialog = new CollectionDeleteDialog(getActivity());
                        collectionDeleteDialog.setTitle("确定取消该订单吗？");
                        collectionDeleteDialog.setPositiveButton(
                                new View.OnClickListener() {
                                    public void onClick(View v) {
                                        collectionDeleteDialog.dismiss();
                                        HashMap<String, String> params = new HashMap<String, String>();
                                        params.put("order_id", datas.getOrder_id());
                                        mPresenter.getQxOrderData(PacketUtil.getRequestPacket(getActivity(), "10030", params));
                                    }
                                });
                    }
                });

                //立即支付
                item_minorder_tv_ljzf_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Opens the payment popup bound to this row's order id.
                        initPopup(datas.getOrder_id());
                    }
                });

                // Every bind sets all ten button visibilities because rows are recycled, so a
                // reused view keeps no state from a previous row; only cancel and pay stay
                // visible.
                item_minorder_tv_scdd_hui.setVisibility(View.GONE);
                item_minorder_tv_qxdd_hui.setVisibility(View.VISIBLE);
                item_minorder_tv_sqsh_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl.setVisibility(View.GONE);
                item_minorder_tv_ckxq_hui.setVisibility(View.GONE);
                item_minorder_tv_ckwl_lan.setVisibility(View.GONE);
                item_minorder_tv_ljzf_lan.setVisibility(View.VISIBLE);
                item_minorder_tv_qpj_lan.setVisibility(View.GONE);
                item_minorder_tv_qrsh_lan.setVisibility(View.GONE);
                item_minorder_tv_ckxq_lan.setVisibility(View.GONE);

            }
        };
        order_all_list.setAdapter(list_adapter);
        // position indexes listData directly, so each tapped row maps to the order at that same
        // index.
        order_all_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", listData.get(position).getOrder_id());
                bundle.putString("tz_lj", "1");
                startActivity(getActivity(), OrderDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Binds one item of an order: image, title and spec names.
     */
    private class ListTwoAdapter extends CommonAdapter<OrderListsInfoBean> {
        public ListTwoAdapter(Context context, List<OrderListsInfoBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final OrderListsInfoBean info) {
            ImageView item_minorder_img = (ImageView) holder.getView(R.id.item_minorder_img);
            TextView item_minorder_tv_title = (TextView) holder.getView(R.id.item_minorder_tv_title);
            TextView item_minorder_tv_color = (TextView) holder.getView(R.id.item_minorder_tv_color);

            // The image path is a fixed base address joined with info.getImg(); sp_null_logo is
            // used both as placeholder and on load error.
            GlideUtils.loadImage(getActivity(), "http://shop.example/data/attachment/item/" + info.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            item_minorder_tv_title.setText(info.getTitle());
            item_minorder_tv_color.setText(info.getSp_value_names());
        }
    }

    private void initPopup(final String order_id) {
        // Each popup starts at type 3, whatever was chosen in a previous popup.
        selectType = 3;
        order_ids = order_id;
        popupWindow = new PopupWindow(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
        // A background drawable is set so the focusable, outside-touchable popup can be dismissed
        // by outside taps and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        LinearLayout view_apay_dialog_lr_cha = (LinearLayout) view.findViewById(R.id.view_apay_dialog_lr_cha);
        // These fields are assigned only here, so they refer to the views of the most recent
        // popup.
        view_apay_dialog_tv_qd = (TextView) view.findViewById(R.id.view_apay_dialog_tv_qd);
        FrameLayout view_apay_dialog_fr = (FrameLayout) view.findViewById(R.id.view_apay_dialog_fr);
        RadioGroup view_apay_dialog_radiogroup = (RadioGroup) view.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yuer);
        view_apay_dialog_radiobutton_zfb = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_zfb);
        view_apay_dialog_radiobutton_wx = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_wx);
        view_apay_dialog_radiobutton_yinlian = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yinlian);

        //关闭
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
                ToastUitl.showShort(getActivity(), "支付取消");
            }
        });
        // The empty listener makes the frame clickable, so taps on it are consumed and do nothing.
        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

            }
        });

        // Radio changes write selectType through onCheckedChangeListener.
        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;

        //确定
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Type 1 first asks the server about the pay password with no params and continues
                // in getOrderPayPasswordSuccess. Types 2 and 3 send the same pay request with
                // zftype and order_id, and any other value sends nothing.
                if (selectType == 1) {
                    mPresenter.getOrderPayPasswordData(PacketUtil.getRequestPacket(getActivity(), "30018", null));
                } else if (selectType == 2) {
                    Map<String, String> params = new HashMap();
                    params.put("zftype", "" + selectType);
                    params.put("order_id", order_id);
                    mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", params));
                } else if (selectType == 3) {
                    Map<String, String> params = new HashMap();
                    params.put("zftype", "" + selectType);
                    params.put("order_id", order_id);
                    mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", params));
                }
            }
        });
        // 监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Full-width, full-height popup placed with bottom gravity and the animation style set
        // above.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Views of the latest popup, set in initPopup.
     */
    RadioButton view_apay_dialog_radiobutton_yinlian;
    RadioButton view_apay_dialog_radiobutton_zfb;
    RadioButton view_apay_dialog_radiobutton_wx;
    RadioButton view_apay_dialog_radiobutton_yuer;
    TextView view_apay_dialog_tv_qd;

    /**
     * Maps the checked radio id to selectType: the zfb button gives 3, wx gives 2, yuer gives 1;
     * any other id leaves the value unchanged.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.view_apay_dialog_radiobutton_zfb:
                    selectType = 3;
                    break;
                case R.id.view_apay_dialog_radiobutton_wx:
                    selectType = 2;
                    break;
                case R.id.view_apay_dialog_radiobutton_yuer:
                    selectType = 1;
                    break;
            }
        }
    };

    @Override
    public void showLoading(String title) {
        // Shows the base class progress dialog with the given title.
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
        // Page 1 replaces the list; later pages append. A null or empty order_lists adds nothing,
        // but the adapter is still updated and the indicator still closed.
        if (page == 1) {
            listData.clear();
        }
        if (mineMyOrderBean.getOrder_lists() != null && mineMyOrderBean.getOrder_lists().size() > 0) {
            listData.addAll(mineMyOrderBean.getOrder_lists());
        }
        // Passes listData itself back to the adapter after it has been changed.
        list_adapter.upDataList(listData);

        // 首次加载之后才提示没有更多
        if (firstinit != 1) {
            // flag "0" shows the toast only after the first response. Example: on the first load
            // firstinit is 1, so no toast; on a later load-more returning flag "0" the toast
            // appears.
            if (mineMyOrderBean.getFlag().equals("0")) {
                ToastUitl.showShort(getActivity(), "没有更多订单了");
            }
        }

        // all "0" swaps the loading layout for the empty-state view; any other value shows the
        // layout again.
        if (mineMyOrderBean.getAll().equals("0")) {
            order_all_loadinglayout.setVisibility(View.GONE);
            order_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            order_all_loadinglayout.setVisibility(View.VISIBLE);
            order_all_ll_null.setVisibility(View.GONE);
        }
        // Message 1 closes the active indicator with success code 0 and clears both flags.
        handler.sendEmptyMessage(1);
        firstinit = 2;
    }

    @Override
    public void getMineMyOrderFail(String msg) {
        // A failed load-more rolls the page back and closes the load-more indicator. Otherwise
        // isRefresh is forced on so that message 2 closes the pull indicator with failure code 1.
        if (isLoad && !isRefresh) {
            page--;
        } else {
            isRefresh = true;
        }
        // Message 2 closes the indicator with failure code 1. Example: load-more of page 3 fails,
        // page goes back to 2, and loadmoreFinish(1) runs.
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getQxOrderSuccess(MineMyOrderBean mineMyOrderBean) {
        // This reloads page 1 and resets the page field, so a later load-more asks for page 2.
        page = 1;
        listData.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("page", "" + 1);
        params.put("pages", "" + pageSize);
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
        // The toast appears as soon as the reload is sent, before its response arrives.
        ToastUitl.showShort(getActivity(), "取消成功");
    }

    @Override
    public void getQxOrderFail(String msg) {
        // Only a toast; the list is left as it is.
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getDelectOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getDelectOrderFail(String msg) {

    }

    @Override
    public void getMyOrderPaySuccess(final MyOrderPayBean myOrderPayBean) {
        // Type 1 needs no SDK: the server has already completed the payment, so page 1 is reloaded
        // and success is shown.
        if (selectType == 1) {
            page = 1;
            listData.clear();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("status", "1");
            params.put("page", "" + 1);
            params.put("pages", "" + pageSize);
            mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
            ToastUitl.showShort(getActivity(), "支付成功");
        } else if (selectType == 2) {
            // Type 2 copies the server's signed fields into a PayReq without changes; packages
            // goes into packageValue.
            String appid = myOrderPayBean.getAppid();
            String partnerid = myOrderPayBean.getPartnerid();
            String prepayid = myOrderPayBean.getPrepayid();
            String noncestr = myOrderPayBean.getNoncestr();
            String timestamp = myOrderPayBean.getTimestamp();
            String sign = myOrderPayBean.getSign();
            String packages = myOrderPayBean.getPackages();
            // The API is created with a null app id and then registered with the server's appid
            // before sending; if WeChat is not installed only a toast is shown.
            IWXAPI mApi = WXAPIFactory.createWXAPI(getActivity(), null);
            if (mApi != null && mApi.isWXAppInstalled()) {
                mApi.registerApp(appid);
                PayReq mPayReq = new PayReq();
                mPayReq.appId = appid;
                mPayReq.partnerId = partnerid;
                mPayReq.prepayId = prepayid;
                mPayReq.nonceStr = noncestr;
                mPayReq.timeStamp = timestamp;
                mPayReq.packageValue = packages;
                mPayReq.sign = sign;
                mApi.sendReq(mPayReq);
            } else {
                ToastUitl.showShort(getActivity(), "请先安装微信客户端");
            }
        } else if (selectType == 3) {
            // Type 3 does nothing when pay_info is empty. payV2 blocks until the Alipay flow ends,
            // so it runs on a new thread, and its result map is posted to mHandler with what 0 to
            // be handled on the main thread.
            if (!StringUtils.isEmpty(myOrderPayBean.getPay_info())) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask mPayTask = new PayTask(getActivity());
                        Map<String, String> result = mPayTask.payV2(myOrderPayBean.getPay_info(), true);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中调用支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }

    }


    /**
     * Handles the Alipay result map on the thread whose looper created the handler. Status 9000
     * shows success, dismisses the popup and reloads page 1; 6001 dismisses and reports cancel;
     * any other status dismisses and reports failure.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUitl.showShort(getActivity(), "支付成功");
                popupWindow.dismiss();

                page = 1;
                listData.clear();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("status", "1");
                params.put("page", "" + 1);
                params.put("pages", "" + pageSize);
                mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));


            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付取消");
                } else {
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付失败");
                }
            }
        }

    };

    @Override
    public void getMyOrderPayFail(String msg) {
        // Only a toast; the popup stays open so another method can be tried.
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getOrderQrShSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getOrderQrShFail(String msg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean orderPayPassWordBean) {
        // Flag "1" closes the payment popup and opens a password popup anchored on
        // item_minorder_tv_ljzf_lan; the entered code is sent with zftype 1 and order_ids. Any
        // other flag opens the password setup screen, dismisses the popup and finishes the host
        // activity.
        if (orderPayPassWordBean.getFlag().equals("1")) {
            popupWindow.dismiss();
            new PassValitationPopwindow(getActivity(), item_minorder_tv_ljzf_lan, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                @Override
                public void onSuccess(String code) {
                    Map<String, String> params = new HashMap();
                    params.put("zftype", "" + 1);
                    params.put("order_id", order_ids);
                    params.put("paypassword", code);
                    mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", params));
                }
            });
        } else {
            startActivity(getActivity(), SettingPayPassWordActivity.class);
            ToastUitl.showShort(getActivity(), "请设置支付密码");
            popupWindow.dismiss();
            getActivity().finish();
        }
    }

    @Override
    public void getOrderPayPasswordFail(String msg) {
        // Only a toast; the payment popup stays open.
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void getOrderDetailFail(String msg) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Only isRefresh is set; handler checks it before isLoad, so the refresh indicator wins if
        // both are on.
        isRefresh = true;
        page = 1;
        listData.clear();
        // Notifying at once clears the old rows while the request is in flight.
        list_adapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("page", "" + page);
        params.put("pages", "" + pageSize);
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // isRefresh is left as it is, so a failure here rolls the page back only when no refresh
        // is pending.
        isLoad = true;
        // page is increased before the request. getMineMyOrderFail rolls it back on failure,
        // so the next load-more asks for the same page again.
        page++;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("page", "" + page);
        params.put("pages", "" + pageSize);
        mPresenter.getMineMyOrderData(PacketUtil.getRequestPacket(getActivity(), "10024", params));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further LoginEventBean delivery to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes the pull indicator for the finished request: what 1 means success and 2 means
     * failure. Both flags are cleared after every message, including any other what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 结束刷新/加载：0 成功，1 失败
            switch (msg.what) {
                case 1:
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
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * listview 滚动监听事件
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {


        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 是当屏幕停止滚动时
                    scrollFlag = false;
                    // 判断滚动到底部
                    if (order_all_list.getLastVisiblePosition() == (order_all_list.getCount() - 1)) {

                    }
                    // 判断滚动到顶部
                    if (order_all_list.getFirstVisiblePosition() == 0) {

                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滚动时
                    scrollFlag = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // While touch-scrolling and the list's bottom reaches at least the screen height, the
            // first visible position is recorded.
            if (scrollFlag && TUtil.getScreenViewBottomHeight(order_all_list) >= TUtil.getScreenHeight(getActivity())) {
                // The two comparisons together mean the position is updated whenever it differs
                // from the last recorded one.
                if (firstVisibleItem > lastVisibleItemPosition || firstVisibleItem < lastVisibleItemPosition) {
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }

        }

    };



}
