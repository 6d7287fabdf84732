/*
 * Shows the user's maintenance orders fetched with request code 10045 and status "3" as a
 * pull-to-refresh list, and lets each row open the details screen, delete the order, or pay for
 * it. Paying opens a bottom popup in which a radio group sets selectType. The confirm button
 * either checks the balance pay password (30018) or sends 30016 for WeChat or Alipay. Presenter
 * callbacks then drive the next step: a password popup, the WeChat SDK, or an Alipay task on a
 * background thread. Success ends in a list reload, either directly or through an EventBus
 * LoginEventBean. Two Handlers return results to the main thread, one for refresh/load-more
 * completion and one for Alipay.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.pay.PayResult;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.MaintainOrderListsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the view for MaintenanceOrderPresenter, so every network result arrives through the
 * overridden callbacks below, and as the refresh listener for the pull layout bound in the layout.
 */
public class MaintainOrderYWCFragment extends BaseFragment<MaintenanceOrderPresenter, MaintenanceOrderModel> implements MaintenanceOrderView, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;

    /**
     * 刷新-下拉
     */
    private boolean isRefresh;
    /**
     * 加载-上拉
     */
    private boolean isLoad;

    /**
     * Backs the adapter and is also indexed directly by the item click listener, so its order must
     * match what the list shows; it is cleared and refilled in place rather than replaced.
     */
    private List<MaintainOrderListsBean> listData = new ArrayList<>();
    private CommonAdapter<MaintainOrderListsBean> list_adapter = null;


    /**
     * Set each time initPopup inflates the payment popup, so they refer to the most recently
     * opened popup only.
     */
    TextView view_apay_dialog_tv_qd;
    RadioButton view_apay_dialog_radiobutton_yuer;
    RadioButton view_apay_dialog_radiobutton_zfb;
    RadioButton view_apay_dialog_radiobutton_wx;
    RadioButton view_apay_dialog_radiobutton_yinlian;
    /**
     * 3-支付宝 2-微信  1-余额
     */
    private int selectType = 3;
    /**
     * A new PopupWindow replaces this field on every initPopup call; the payment callbacks, the
     * EventBus handler and mHandler all dismiss whatever instance is stored here.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the order being paid after initPopup returns, because the balance-payment path only
     * receives the password later, in getOrderPayPasswordSuccess, and needs the order id again
     * then.
     */
    private String order_ids;//订单ID
    /**
     * Reassigned on every row bind, so after the list is drawn it points at the last bound row's
     * pay button; getOrderPayPasswordSuccess uses it only as the anchor view for the password
     * popup.
     */
    private TextView item_maintain_order_tv_ljfk_lan;//立即付款
    /**
     * Maps the checked radio id to the selectType code read by the confirm button and by
     * getMyOrderPaySuccess, for example choosing the WeChat button stores 2.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (radioGroup, i) -> {
        switch (i) {
            case R.id.view_apay_dialog_radiobutton_yuer:
                selectType = 1;
                break;
            case R.id.view_apay_dialog_radiobutton_wx:
                selectType = 2;
                break;
            case R.id.view_apay_dialog_radiobutton_zfb:
                selectType = 3;
                break;
            case R.id.view_apay_dialog_radiobutton_yinlian:
                break;
            default:
                break;
        }
    };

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
        // The load-more footer is inflated from R.layout.view_empty and passed to the pull layout
        // in place of its own load-more view.
        homepagePullrefresh.setOnRefreshListener(this);
        homepagePullrefresh.setCustomLoadmoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false));
        // The adapter must exist before the first request below, because
        // getMaintenanceOrderSuccess calls list_adapter.upDataList.
        initList();


        //列表数据请求
        HashMap<String, String> paramsList = new HashMap<>();
        // Every list request in this fragment sends the same status "3" parameter, so refresh,
        // post-delete and post-payment reloads all return the same filtered list.
        paramsList.put("status", "3");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", paramsList));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", paramsList));
    }

    /**
     * Reassigned per row inside convert; the listener set on it later in the same convert call is
     * attached to that row's view.
     */
    LinearLayout item_maintain_order_ll_sp;

    private void initList() {
        // convert runs for each visible row and rebinds text, image, visibility and all click
        // listeners, so each listener captures the current item and not one left over from a
        // recycled view.
        list_adapter = new CommonAdapter<MaintainOrderListsBean>(getActivity(), listData, R.layout.item_maintain_order_all) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final MaintainOrderListsBean item) {
                //下排
                item_maintain_order_ll_sp = (LinearLayout) holder.getView(R.id.item_maintain_order_ll_sp);
                TextView item_maintain_order_tv_number = (TextView) holder.getView(R.id.item_maintain_order_tv_number);
                TextView item_maintain_order_tv_status = (TextView) holder.getView(R.id.item_maintain_order_tv_status);
                ImageView item_maintain_order_img = (ImageView) holder.getView(R.id.item_maintain_order_img);
                TextView item_maintain_order_tv_title = (TextView) holder.getView(R.id.item_maintain_order_tv_title);
                TextView item_maintain_order_tv_wxje = (TextView) holder.getView(R.id.item_maintain_order_tv_wxje);
                TextView item_maintain_order_tv_price = (TextView) holder.getView(R.id.item_maintain_order_tv_price);
                TextView item_maintain_order_tv_scdd_hui = (TextView) holder.getView(R.id.item_maintain_order_tv_scdd_hui);
                TextView item_maintain_order_tv_ckdd_hui = (TextView) holder.getView(R.id.item_maintain_order_tv_ckdd_hui);
                TextView item_maintain_order_tv_qxwx_lan = (TextView) holder.getView(R.id.item_maintain_order_tv_qxwx_lan);
                TextView item_maintain_order_tv_qpj_lan = (TextView) holder.getView(R.id.item_maintain_order_tv_qpj_lan);
                item_maintain_order_tv_ljfk_lan = (TextView) holder.getView(R.id.item_maintain_order_tv_ljfk_lan);


                item_maintain_order_tv_number.setText(item.getOrder_id());
                item_maintain_order_tv_status.setText(item.getStatus());
                // Only the first image in the list is loaded, with the server path appended to a
                // fixed host; with a null or empty list no load is started for this row.
                if (item.getImg() != null && item.getImg().size() > 0) {
                    GlideUtils.loadImage(getActivity(), "http://shop.example" + item.getImg().get(0), item_maintain_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                item_maintain_order_tv_title.setText(item.getTitle());
                // Only the two status strings 已完成 and 已付款 change button visibility; for any other
                // status the buttons keep the state left by the layout or by an earlier bind of
                // the same view.
                if (item.getStatus().equals("已完成")) {
                    item_maintain_order_tv_wxje.setText("维修价格:");
                    item_maintain_order_tv_price.setText("¥" + item.getWx_balance());
                    item_maintain_order_tv_wxje.setVisibility(View.VISIBLE);
                    item_maintain_order_tv_price.setVisibility(View.VISIBLE);
                    item_maintain_order_tv_ljfk_lan.setVisibility(View.VISIBLE);
                    item_maintain_order_tv_scdd_hui.setVisibility(View.GONE);
                    item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                    item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                    item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);
                } else if (item.getStatus().equals("已付款")) {
                    // 已付款 hides the price views with INVISIBLE but never makes them visible again.
                    // A recycled row then keeps them hidden until the 已完成 branch makes them
                    // visible again.
                    item_maintain_order_tv_wxje.setVisibility(View.INVISIBLE);
                    item_maintain_order_tv_price.setVisibility(View.INVISIBLE);
                    item_maintain_order_tv_ljfk_lan.setVisibility(View.GONE);
                    item_maintain_order_tv_scdd_hui.setVisibility(View.GONE);
                    item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                    item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                    item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);
                }
                // Opens the payment popup for this row's order; the chosen method and order id are
                // then held in selectType and order_ids until a payment callback runs.
                item_maintain_order_tv_ljfk_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //立即付款
                        initPopup(item.getOrder_id());
                    }
                });
                item_maintain_order_tv_ckdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", item.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });
                item_maintain_order_ll_sp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", item.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });
                // Sends delete request 10048 with type "repair"; the list is not edited locally,
                // and getSelectOrderSuccess reloads it from the server instead.
                item_maintain_order_tv_scdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //删除订单
                        HashMap<String, String> paramsDelect = new HashMap<>();
                        paramsDelect.put("order_id", item.getOrder_id());
                        paramsDelect.put("type", "repair");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10048", paramsDelect));
                        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10048", paramsDelect));
                    }
                });
            }
        };
        recoverorder_list.setAdapter(list_adapter);
        // Position i indexes listData directly, which holds because the adapter is built over the
        // same list object.
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("weixiu_order_id", listData.get(i).getOrder_id());
                startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Builds and shows a full-screen, focusable payment popup at the bottom of the screen. It dims
     * the window while the popup is open, and its dismiss listener removes the dim.
     */
    private void initPopup(String order_id) {
        // Each popup starts with type 3, so pressing confirm without touching the radio group
        // takes the case 3 branch.
        selectType = 3;
        order_ids = order_id;
        popupWindow = new PopupWindow(getActivity());
        @SuppressLint("InflateParams") View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
        // A background drawable is set so that, together with setFocusable and
        // setOutsideTouchable, back presses and outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置宽度弹窗宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗高度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗动画
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        // 设置获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        LinearLayout view_apay_dialog_lr_cha = view.findViewById(R.id.view_apay_dialog_lr_cha);
        view_apay_dialog_tv_qd = view.findViewById(R.id.view_apay_dialog_tv_qd);
        FrameLayout view_apay_dialog_fr = view.findViewById(R.id.view_apay_dialog_fr);
        RadioGroup view_apay_dialog_radiogroup = view.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = view.findViewById(R.id.view_apay_dialog_radiobutton_yuer);
        view_apay_dialog_radiobutton_zfb = view.findViewById(R.id.view_apay_dialog_radiobutton_zfb);
        view_apay_dialog_radiobutton_wx = view.findViewById(R.id.view_apay_dialog_radiobutton_wx);
        view_apay_dialog_radiobutton_yinlian = view.findViewById(R.id.view_apay_dialog_radiobutton_yinlian);
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Dismissing here also runs the dismiss listener set below, which clears the dim.
                popupWindow.dismiss();
                ToastUitl.showShort(getActivity(), "支付取消");
            }
        });
        // The empty listener makes the frame consume its own clicks, so taps on it have no effect.
        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
            }
        });

        // The listener is attached before the reset below, so selectType is 3 until the user
        // changes the radio selection.
        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Case 1 only asks whether a pay password exists (30018 with no parameters); the
                // actual balance payment is sent later from getOrderPayPasswordSuccess. Cases 2
                // and 3 send 30016 with zftype equal to selectType and the row's order id, and the
                // result goes to getMyOrderPaySuccess.
                switch (selectType) {

                    case 1:
                        //余额支付密码
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30018", null));
                        mPresenter.getOrderPayPasswordData(PacketUtil.getRequestPacket(getActivity(), "30018", null));
                        break;
                    case 2:
                        //微信
                        HashMap<String, String> paramsWeixin = new HashMap<>();
                        paramsWeixin.put("zftype", selectType + "");
                        paramsWeixin.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30016", paramsWeixin));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", paramsWeixin));
                        break;
                    case 3:
                        //支付宝
                        HashMap<String, String> paramsZfb = new HashMap<>();
                        paramsZfb.put("zftype", selectType + "");
                        paramsZfb.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30016", paramsZfb));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", paramsZfb));
                        break;
                    default:

                        break;
                }
            }
        });
        // The listener is registered before showAtLocation, so every way of closing the popup
        // removes the dim set on the next lines.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy are paired, so payment events reach
        // only a fragment between those two lifecycle points.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 支付结果事件，关闭弹窗并刷新列表
     *
     * @param event EventBus传递的字段，类型+值
     */
    public void onEventMainThread(LoginEventBean event) {
        // Status 30 is the event mHandler posts after an Alipay 9000 result. For 26 or 30 the
        // payment popup is dismissed and the list is reloaded with the same status "3" request.
        if (event.getLoginStatus() == 26 || event.getLoginStatus() == 30) {
            popupWindow.dismiss();
            //列表数据请求
            HashMap<String, String> paramsListRefresh = new HashMap<>();
            paramsListRefresh.put("status", "3");
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
            mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
        }

    }

    /**
     * Sends the list request only; the spinner is closed later by getMaintenanceOrderSuccess or
     * getMaintenanceOrderFail through handler, which see isRefresh set at that point.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        //列表数据请求
        HashMap<String, String> paramsListRefresh = new HashMap<>();
        paramsListRefresh.put("status", "3");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
    }

    /**
     * No request is sent, because the list has no paging; setting isLoad and posting message 1
     * makes handler call loadmoreFinish(0), so the footer closes at once.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //加载
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMaintenanceOrderSuccess(MaintainOrderBean bean) {
        // isRefresh is set before the message is posted, and the message runs later on the
        // handler's looper, so handler calls refreshFinish(0) and then resets both flags.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // A null or empty order list leaves listData and the adapter unchanged, so what is shown
        // then depends only on the flag check below.
        if (bean.getOrder_lists() != null && bean.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(bean.getOrder_lists());
            list_adapter.upDataList(listData);
        }
        // Flag "0" hides the pull layout and shows the empty view; any other flag value shows the
        // list, for example "1" with three orders shows those three rows.
        if (bean.getFlag().equals("0")) {//没有数据
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMaintenanceOrderFail(String errMsg) {
        // Message 2 makes handler call refreshFinish(1) so the pull layout shows a failed refresh.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), errMsg);
    }

    /**
     * A successful delete triggers a full list reload with the same parameters as the initial
     * request.
     */
    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {
        //列表数据请求
        HashMap<String, String> paramsListRefresh = new HashMap<>();
        paramsListRefresh.put("status", "3");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
    }

    @Override
    public void getSlectOrderFail(String errMsg) {
        ToastUitl.showShort(getActivity(), errMsg);
    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean bean) {

    }

    @Override
    public void getQxRecoveryOrderFail(String errMsg) {

    }

    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean bean) {

    }

    @Override
    public void getMaintainOrderDetailsFail(String errMsg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {
        // Flag "1" moves on to entering the password; any other value opens
        // SettingPayPassWordActivity, shows the set-password toast and finishes the hosting
        // activity.
        if (bean.getFlag().equals("1")) {
            popupWindow.dismiss();
            // popupWindow.dismiss runs the payment popup's dismiss listener, which clears the dim,
            // so the dim is turned on again here for the password popup, whose own dismiss
            // listener clears it.
            setDarkWindow(true);
            // Once the password is entered, the callback sends 30016 with zftype "1", the stored
            // order_ids and the password; its result comes back to getMyOrderPaySuccess while
            // selectType is still 1.
            new PassValitationPopwindow(getActivity(), item_maintain_order_tv_ljfk_lan, pass -> {
                //输入完成,调用支付接口
                HashMap<String, String> paramsListRefresh = new HashMap<>();
                paramsListRefresh.put("zftype", "1");
                paramsListRefresh.put("order_id", order_ids);
                paramsListRefresh.put("paypassword", pass);
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30016", paramsListRefresh));
                mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", paramsListRefresh));
            }).setOnDismissListener(() -> setDarkWindow(false));
        } else {
            //跳转到设置页面
            startActivity(getActivity(), SettingPayPassWordActivity.class);
            ToastUitl.showShort(getActivity(), "请设置支付密码");
            popupWindow.dismiss();
            getActivity().finish();
        }
    }

    @Override
    public void getOrderPayPasswordFail(String errMsg) {
        ToastUitl.showShort(getActivity(), errMsg);
    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean bean) {
        // Branches on the method chosen in the popup, not on the response contents; each branch
        // reads different fields of bean.
        switch (selectType) {

            case 1:
                //余额支付
                listData.clear();
                HashMap<String, String> paramsListRefresh = new HashMap<>();
                paramsListRefresh.put("status", "3");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
                mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", paramsListRefresh));
                ToastUitl.showShort(getActivity(), "支付成功");
                break;
            case 2:
                //微信
                String appId = bean.getAppid();
                String partnerId = bean.getPartnerid();
                String prepayId = bean.getPrepayid();
                String noncestr = bean.getNoncestr();
                String timeStamp = bean.getTimestamp();
                String sign = bean.getSign();
                String packages = bean.getPackages();
                // The API is created without an app id and registered with the server-supplied
                // appid before the request is sent; this code does not handle the WeChat payment
                // result.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                if (api.isWXAppInstalled()) {
                    api.registerApp(appId);
                    PayReq req = new PayReq();
                    //应用ID
                    req.appId = appId;
                    //商户号
                    req.partnerId = partnerId;
                    //预支付交易会话ID
                    req.prepayId = prepayId;
                    //随机字符串
                    req.nonceStr = noncestr;
                    //时间戳
                    req.timeStamp = timeStamp;
                    //扩展字段
                    req.packageValue = packages;
                    //签名，由服务器生成
                    req.sign = sign;
                    api.sendReq(req);
                } else {
                    ToastUitl.showShort(getActivity(), "请先安装微信客户端");
                }
                break;
            case 3:
                //支付宝
                if (!StringUtils.isEmpty(bean.getPay_info())) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map is passed back to mHandler as message 0.
                    Runnable payRunnable = () -> {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(getActivity());
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(bean.getPay_info(), true);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            default:

                break;
        }

    }

    @Override
    public void getMyOrderPayFail(String errMsg) {
        ToastUitl.showShort(getActivity(), errMsg);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            switch (resultStatus) {
                case "9000":
                    //支付成功
                    ToastUitl.showShort(getActivity(), "支付成功");
                    listData.clear();
                    EventBus.getDefault().post(new LoginEventBean((byte) 30));
                    break;
                case "6001":
                    //支付取消
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付取消");
                    break;
                default:
                    //支付失败
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付失败");
                    break;
            }
        }
    };


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //成功
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    //失败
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
            isRefresh = false;
            isLoad = false;
        }

        ;
    };

}
