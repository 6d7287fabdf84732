/*
 * Lists the user's repair orders in a pull-to-refresh list and lets them view, cancel or pay for
 * each one. Every list load sends request code 10045 with status "0" through the presenter, and
 * the presenter answers through the MaintenanceOrderView callbacks, which refill listData and
 * switch between the list and the empty view. Tapping pay opens a bottom popup whose radio group
 * sets selectType (1 balance, 2 WeChat, 3 Alipay). Confirming either checks the pay password
 * (30018) or asks for payment data (30016), and getMyOrderPaySuccess branches on the same
 * selectType to reload the list, launch WeChat, or run Alipay on a worker thread. The fragment is
 * subscribed to EventBus from onCreate to onDestroy, so events with status 26 or 30 reload the
 * list, and a successful Alipay result posts status 30 itself.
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
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;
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
 * mPresenter is created in initPresenter, and the fragment is both the view the presenter reports
 * to and the refresh listener of the pull layout.
 */
public class MaintainOrderAllFragment extends BaseFragment<MaintenanceOrderPresenter, MaintenanceOrderModel> implements MaintenanceOrderView, PullToRefreshLayout.OnRefreshListener {

    /**
     * Together with isLoad, tells the refresh handler whether to end a pull-down refresh or a
     * load-more; the handler clears both after each message, so a flag must be set again before
     * the next message is sent.
     */
    private boolean isRefresh;
    private boolean isLoad;
    /**
     * Holds the popup from the latest initPopup call; the Alipay result handler and
     * getOrderPayPasswordSuccess dismiss this same instance.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.recoverorder_list)
    ScrollListView recoverorder_list;
    @BindView(R.id.recoverorder_all_ll_null)
    LinearLayout recoverorder_all_ll_null;
    @BindView(R.id.recoverorder_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.recoverorder_scrollview)
    PullableScrollView homepage_scrollview;

    /**
     * Backing list handed to the adapter; it is replaced in getMaintenanceOrderSuccess and read by
     * position in the item click listener.
     */
    private List<MaintainOrderListsBean> listData = new ArrayList<>(); //维修订单列表
    private CommonAdapter<MaintainOrderListsBean> list_adapter = null;
    /**
     * Reassigned on every convert call, so it holds the view of whichever row was bound last.
     */
    LinearLayout item_maintain_order_ll_sp;
    /**
     * Assigned in initPopup; the chosen method is tracked through selectType, not read back from
     * these buttons.
     */
    RadioButton view_apay_dialog_radiobutton_yuer; //余额
    RadioButton view_apay_dialog_radiobutton_zfb; //支付宝
    RadioButton view_apay_dialog_radiobutton_wx; //微信
    RadioButton view_apay_dialog_radiobutton_yinlian; //银联
    TextView view_apay_dialog_tv_qd; //确定
    /**
     * Overwritten by each convert call like item_maintain_order_ll_sp; getOrderPayPasswordSuccess
     * passes whatever row view it last held as the anchor for the password popup.
     */
    private TextView item_maintain_order_tv_ljfk_lan; //立即付款

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recoveryorder;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MaintenanceOrderPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        //销毁事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("InflateParams")
    protected void initView() {
        // The fragment handles both onRefresh and onLoadMore for this layout.
        homepagePullrefresh.setOnRefreshListener(this);
        //空的加载更多视图
        View order_null = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        // The view_empty layout is used as the load-more footer; onLoadMore fetches nothing and
        // only ends the gesture.
        homepagePullrefresh.setCustomLoadmoreView(order_null);
        // The adapter must exist before the first request, because getMaintenanceOrderSuccess
        // calls upDataList on it.
        initList();
        //获取维修列表
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("status", "0");
        // The packet is built twice with the same code and params, once for the log and once for
        // the request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
    }

    /**
     * 初始化订单列表
     */
    private void initList() {
        // Binds each MaintainOrderListsBean to a row of item_maintain_order_all; every click
        // listener below captures the row's own item, so each action targets that row's order id.
        list_adapter = new CommonAdapter<MaintainOrderListsBean>(getActivity(), listData, R.layout.item_maintain_order_all) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, MaintainOrderListsBean item) {
                item_maintain_order_ll_sp = holder.getView(R.id.item_maintain_order_ll_sp); //商品
                TextView item_maintain_order_tv_number = holder.getView(R.id.item_maintain_order_tv_number); //订单号
                TextView item_maintain_order_tv_status = holder.getView(R.id.item_maintain_order_tv_status); //状态
                ImageView item_maintain_order_img = holder.getView(R.id.item_maintain_order_img); //商品图片
                TextView item_maintain_order_tv_title = holder.getView(R.id.item_maintain_order_tv_title); //商品名称
                TextView item_maintain_order_tv_wxje = holder.getView(R.id.item_maintain_order_tv_wxje); //维修金额
                TextView item_maintain_order_tv_price = holder.getView(R.id.item_maintain_order_tv_price); //小字价格
                TextView item_maintain_order_tv_scdd_hui = holder.getView(R.id.item_maintain_order_tv_scdd_hui); //删除订单
                TextView item_maintain_order_tv_ckdd_hui = holder.getView(R.id.item_maintain_order_tv_ckdd_hui); //查看订单
                TextView item_maintain_order_tv_qxwx_lan = holder.getView(R.id.item_maintain_order_tv_qxwx_lan); //取消维修
                TextView item_maintain_order_tv_qpj_lan = holder.getView(R.id.item_maintain_order_tv_qpj_lan); //填写手机信息
                item_maintain_order_tv_ljfk_lan = holder.getView(R.id.item_maintain_order_tv_ljfk_lan); //立即付款

                //给相应的控件赋值
                item_maintain_order_tv_number.setText(item.getOrder_id());
                item_maintain_order_tv_status.setText(item.getStatus());
                // An image loads only when the order has at least one image path, and only the
                // first path is used; the placeholder drawable is given for both loading and
                // error.
                if (item.getImg() != null && item.getImg().size() > 0) {
                    GlideUtils.loadImage(getActivity(), "http://shop.example" + item.getImg().get(0), item_maintain_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                item_maintain_order_tv_title.setText(item.getTitle());

                //按订单状态显示按钮
                switch (item.getStatus()) {
                    // Under review: only the view-order and cancel-repair buttons are shown.
                    case "审核中":
                        item_maintain_order_tv_wxje.setVisibility(View.INVISIBLE);
                        item_maintain_order_tv_price.setVisibility(View.INVISIBLE);
                        item_maintain_order_tv_ljfk_lan.setVisibility(View.GONE);
                        item_maintain_order_tv_scdd_hui.setVisibility(View.GONE);
                        item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_qxwx_lan.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);
                        break;
                    // These three statuses share one layout, with only the view-order button
                    // shown.
                    case "已取消":
                    case "维修中":
                    case "已付款":
                        item_maintain_order_tv_wxje.setVisibility(View.INVISIBLE);
                        item_maintain_order_tv_price.setVisibility(View.INVISIBLE);
                        item_maintain_order_tv_ljfk_lan.setVisibility(View.GONE);
                        item_maintain_order_tv_scdd_hui.setVisibility(View.GONE);
                        item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                        item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);
                        break;
                    // Completed: the repair price and the pay button are shown; for example,
                    // wx_balance "120.00" is shown as "¥120.00".
                    case "已完成":
                        item_maintain_order_tv_wxje.setText("维修价格:");
                        item_maintain_order_tv_price.setText("¥" + item.getWx_balance());
                        item_maintain_order_tv_wxje.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_price.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_ljfk_lan.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_scdd_hui.setVisibility(View.GONE);
                        item_maintain_order_tv_ckdd_hui.setVisibility(View.VISIBLE);
                        item_maintain_order_tv_qxwx_lan.setVisibility(View.GONE);
                        item_maintain_order_tv_qpj_lan.setVisibility(View.GONE);
                        break;
                }

                //立即付款
                item_maintain_order_tv_ljfk_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        //弹窗
                        initPopup(item.getOrder_id());
                    }
                });

                //去详情
                item_maintain_order_ll_sp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", item.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });
                //查看订单
                item_maintain_order_tv_ckdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weixiu_order_id", item.getOrder_id());
                        startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
                    }
                });
                //取消维修
                item_maintain_order_tv_qxwx_lan.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        CollectionDeleteDialog deleteDialog = new CollectionDeleteDialog(getActivity());
                        deleteDialog.setTitle("确定取消该订单吗？");
                        deleteDialog.setPositiveButton(bv -> {
                            deleteDialog.dismiss();
                            Map<String, String> pamp = new HashMap<>();
                            pamp.put("order_id", item.getOrder_id());
                            pamp.put("type", "repair");
                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10047", pamp));
                            mPresenter.getQxMaintainOrderData(PacketUtil.getRequestPacket(getActivity(), "10047", pamp));
                        });
                    }
                });
                //删除订单
                item_maintain_order_tv_scdd_hui.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Map<String, String> pamp = new HashMap<>();
                        pamp.put("order_id", item.getOrder_id());
                        pamp.put("type", "repair");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10048", pamp));
                        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(getActivity(), "10048", pamp));
                    }
                });
            }
        };
        recoverorder_list.setAdapter(list_adapter);
        //订单item点击事件
        recoverorder_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("weixiu_order_id", listData.get(position).getOrder_id());
                startActivity(getActivity(), MaintainOrderDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Order id saved for the balance path, whose password request is sent from
     * getOrderPayPasswordSuccess, which runs after this popup's listeners.
     */
    private String order_ids;
    /**
     * Defaults to 3 (Alipay), and initPopup resets it, so a choice made in an earlier popup does
     * not carry over.
     */
    private int selectType = 3;

    /**
     * 初始化PopupWindow
     */
    private void initPopup(final String order_id) {
        selectType = 3;
        order_ids = order_id;
        popupWindow = new PopupWindow(getActivity());
        // requireNonNull throws if the fragment is no longer attached to an activity.
        View payView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        // 设置窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 设置点击外边可消失
        popupWindow.setOutsideTouchable(true);
        // 设置View
        popupWindow.setContentView(payView);
        //取消
        LinearLayout view_apay_dialog_lr_cha = (LinearLayout) payView.findViewById(R.id.view_apay_dialog_lr_cha);
        //确定
        view_apay_dialog_tv_qd = (TextView) payView.findViewById(R.id.view_apay_dialog_tv_qd);
        //绑定id
        FrameLayout view_apay_dialog_fr = (FrameLayout) payView.findViewById(R.id.view_apay_dialog_fr);
        RadioGroup view_apay_dialog_radiogroup = (RadioGroup) payView.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = (RadioButton) payView.findViewById(R.id.view_apay_dialog_radiobutton_yuer); //余额
        view_apay_dialog_radiobutton_zfb = (RadioButton) payView.findViewById(R.id.view_apay_dialog_radiobutton_zfb); //支付宝
        view_apay_dialog_radiobutton_wx = (RadioButton) payView.findViewById(R.id.view_apay_dialog_radiobutton_wx); //微信
        view_apay_dialog_radiobutton_yinlian = (RadioButton) payView.findViewById(R.id.view_apay_dialog_radiobutton_yinlian); //银联
        //点击取消，关闭窗口
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
                ToastUitl.showShort(getActivity(), "支付取消");
            }
        });
        //不处理，空事件
        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

            }
        });
        // The shared listener maps the checked button to selectType. The UnionPay button has no
        // case there, so checking it leaves the previous choice in place.
        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Alipay stays the choice until the user checks another button; nothing here checks a
        // button from code.
        selectType = 3;
        //点击确定，发起支付
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //选择支付方式：1：余额支付   2：微信支付    3：支付宝支付
                switch (selectType) {
                    case 1:
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30018", null));
                        mPresenter.getOrderPayPasswordData(PacketUtil.getRequestPacket(getActivity(), "30018", null));
                        break;
                    case 2:
                        Map<String, String> pamp_wx = new HashMap<>();
                        pamp_wx.put("zftype", selectType + "");
                        pamp_wx.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30016", pamp_wx));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", pamp_wx));
                        break;
                    case 3:
                        Map<String, String> pamp_zfb = new HashMap<>();
                        pamp_zfb.put("zftype", selectType + "");
                        pamp_zfb.put("order_id", order_id);
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30016", pamp_zfb));
                        mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", pamp_zfb));
                        break;
                }
            }
        });

        // Clearing the dim on dismiss covers every way the popup closes: cancel, outside touch, or
        // a dismiss from code.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        // 从底部弹出
        popupWindow.showAtLocation(payView, Gravity.BOTTOM, 0, 0);
        // The screen is dimmed only after the popup is shown, and the dismiss listener above
        // undoes it.
        setDarkWindow(true);
    }

    //支付宝支付结果回调
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            // Result status "9000" counts as success and "6001" as cancel; any other status shows
            // a failure toast. The popup is dismissed in every branch.
            switch (payResult.getResultStatus()) {
                case "9000":
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付成功");
                    // The list is emptied here and then refilled by the reload that the posted
                    // status-30 event triggers in onEventMainThread.
                    listData.clear();
                    EventBus.getDefault().post(new LoginEventBean((byte) 30));
                    break;
                case "6001":
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付取消");
                    break;
                default:
                    popupWindow.dismiss();
                    ToastUitl.showShort(getActivity(), "支付失败");
                    break;
            }
        }
    };

    /**
     * 支付方式的选择
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (radioGroup, i) -> {
        // Maps the checked button id to selectType; ids with no case leave selectType unchanged.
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
        }
    };

    @Override
    public void getMaintenanceOrderSuccess(MaintainOrderBean data) {
        // Setting isRefresh before sending message 1 makes the handler end the refresh spinner
        // whatever started the load: initView, a pull, an event or a pay.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // A null or empty order list leaves the previous rows in place; whether the empty view
        // shows depends only on the flag below.
        if (data.getOrder_lists() != null && data.getOrder_lists().size() > 0) {
            listData.clear();
            listData.addAll(data.getOrder_lists());
            list_adapter.upDataList(listData);
        }
        // Flag "0" hides the whole pull layout and shows the empty view; any other flag shows the
        // list.
        if (data.getFlag().equals("0")) {
            homepagePullrefresh.setVisibility(View.GONE);
            recoverorder_all_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepagePullrefresh.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean data) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean data) {
        // Branches on the selectType chosen in the popup, which is still set when this response
        // arrives.
        switch (selectType) {
            // Balance payment reaches here only after the password step, whose request sends
            // zftype "1".
            case 1://余额支付
                //刷新
                listData.clear();
                //获取维修列表
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("status", "0");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
                mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
                ToastUitl.showShort(getActivity(), "支付成功");
                break;
            case 2: //微信支付
                String appid = data.getAppid();
                String partnerid = data.getPartnerid();
                String prepayid = data.getPrepayid();
                String noncestr = data.getNoncestr();
                String timestamp = data.getTimestamp();
                String sign = data.getSign();
                String packages = data.getPackages();
                // The API is created without an app id, and the app id returned by the server is
                // registered just before the request; nothing is sent unless WeChat is installed,
                // and the payment outcome is not handled in this method.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
                boolean isPaySupported = msgApi.isWXAppInstalled();
                // A missing WeChat app only shows a toast, and the pay popup stays open.
                if (isPaySupported) {
                    // 将该app注册到微信
                    msgApi.registerApp(appid);
                    PayReq request = new PayReq();
                    request.appId = appid;               // 微信开放平台审核通过的应用APPID
                    request.partnerId = partnerid;        // 微信支付分配的商户号
                    request.prepayId = prepayid;         // 微信返回的支付交易会话ID
                    request.nonceStr = noncestr;         // 随机字符串
                    request.timeStamp = timestamp;         // 时间戳
                    request.packageValue = packages;         // 扩展字段
                    request.sign = sign;// 签名
                    msgApi.sendReq(request);
                } else {
                    ToastUitl.showShort(getActivity(), "请先安装微信客户端");
                }
                break;
            case 3:
                // An empty pay_info does nothing: no thread is started and no toast is shown.
                if (!StringUtils.isEmpty(data.getPay_info())) {
                    //支付宝支付APP
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(data.getPay_info(), true);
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
        }
    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean data) {
        //刷新维修列表
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean data) {
        //刷新维修列表
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        ToastUitl.showShort(getActivity(), "删除成功");
    }

    /**
     * Only flag "1" continues to the password popup; any other flag opens
     * SettingPayPassWordActivity and finishes the host activity.
     */
    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean data) {
        // 判断返回值
        if (data.getFlag().equals("1")) {
            // Dismissing the pay popup runs its listener, which clears the dim, so
            // setDarkWindow(true) right after keeps the screen dark while the password popup
            // shows.
            popupWindow.dismiss();
            setDarkWindow(true);
            // The entered password is sent with zftype "1" and order_ids in a 30016 request;
            // selectType is still 1, so getMyOrderPaySuccess takes the balance branch.
            PassValitationPopwindow payPassDialog = new PassValitationPopwindow(getActivity(), item_maintain_order_tv_ljfk_lan, pass -> {
                Map<String, String> pamp = new HashMap<>();
                pamp.put("zftype", "1");
                pamp.put("order_id", order_ids);
                pamp.put("paypassword", pass);
                mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(getActivity(), "30016", pamp));
            });
            // The dim is cleared only when the password popup closes.
            payPassDialog.setOnDismissListener(() -> setDarkWindow(false));
        } else {
            startActivity(getActivity(), SettingPayPassWordActivity.class);
            ToastUitl.showShort(getActivity(), "请设置支付密码");
            popupWindow.dismiss();
            getActivity().finish();
        }
    }

    @Override
    public void getMaintenanceOrderFail(String msg) {
        // Setting isRefresh makes message 2 end the refresh with failure code 1, not success.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMaintainOrderDetailsFail(String msg) {

    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {
        // Shows the server message; the list is not reloaded on failure.
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMyOrderPayFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getSlectOrderFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getOrderPayPasswordFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * 处理刷新任务
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://刷新成功
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2://刷新失败
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            // Both flags are reset after every message, whatever its what value.
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * Requests no data; the load-more gesture is ended at once with result 0.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        isLoad = true;
        //通知加载完成
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Same request as initView; isRefresh is set later in the result callback, not here.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("status", "0");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
    }

    @Override
    public void showLoading(String message) {
        // Called by the presenter around its requests to show and hide the progress dialog.
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Shows presenter errors as a short toast.
        ToastUitl.showShort(getActivity(), msg);
    }

    //接收到分发到事件
    public void onEventMainThread(LoginEventBean eventBean) {
        if (eventBean.getLoginStatus() == 26 || eventBean.getLoginStatus() == 30) {
            //刷新维修列表
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("status", "0");
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
            mPresenter.getMaintenanceOrderData(PacketUtil.getRequestPacket(getActivity(), "10045", stringMap));
        }
    }
}
