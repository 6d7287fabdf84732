/*
 * Runs the confirm-order screen for a set of shopping-cart items, from loading the cart summary
 * through creating the order and starting payment. initView sends a cart request keyed by the cart
 * id from the intent, and getShoppingCartSureOrderSuccess fills the item list, totals, shipping
 * fee, address block and coupon entry. The address, coupon and invoice pickers return through
 * onActivityResult, which updates address_id, the coupon ids and fp_id; the pay popup's confirm
 * button sends these with the chosen selectType to create the order. The order reply leads to a
 * second, payment request, and its reply goes to a password popup, the WeChat SDK, or Alipay on a
 * worker thread whose result comes back through mHandler. Both payment callbacks read selectType
 * when they run, so it must still hold the method chosen in the popup.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.KyPageCouponsActivity;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.classification.presenter.OrderDetailsPresenter;
import com.torvelio.huayuan.classification.view.OrderDetailsView;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.mine.SelectAddressActivity;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.mine.pay.PayResult;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartArrBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the network only through OrderDetailsPresenter, which reports back through the
 * OrderDetailsView callbacks below; callbacks for requests this screen never sends have empty
 * bodies.
 */
public class ShoopingCartSureOrderFillYouAddressActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    /**
     * sure_order_ll_address_null and sure_order_ll_address_has are shown one at a time, depending
     * on whether the server reported an address or a picker returned one.
     */
    @BindView(R.id.sure_order_ll_address_null)
    LinearLayout sure_order_ll_address_null;
    @BindView(R.id.sure_order_ll_address_has)
    LinearLayout sure_order_ll_address_has;
    /**
     * Single-item block, hidden in initView so that sure_order_list_sp shows the cart's items
     * instead.
     */
    @BindView(R.id.sure_order_ll_onr_sp)
    LinearLayout sure_order_ll_onr_sp;
    @BindView(R.id.sure_order_img)
    ImageView sure_order_img;
    @BindView(R.id.sure_order_tv_address_img_address)
    ImageView sure_order_tv_address_img_address;
    @BindView(R.id.sure_order_tv_address_img_right)
    ImageView sure_order_tv_address_img_right;
    /**
     * Its text also acts as a flag: the placeholder set when a picker returns no name makes the
     * pay button refuse to proceed.
     */
    @BindView(R.id.sure_order_tv_name)
    TextView sure_order_tv_name;
    @BindView(R.id.sure_order_tv_phonenumber)
    TextView sure_order_tv_phonenumber;
    /**
     * An empty address text here also blocks the pay button.
     */
    @BindView(R.id.sure_order_tv_address_dz)
    TextView sure_order_tv_address_dz;
    @BindView(R.id.sure_order_tv_title)
    TextView sure_order_tv_title;
    @BindView(R.id.sure_order_tv_guige)
    TextView sure_order_tv_guige;
    @BindView(R.id.sure_order_tv_price)
    TextView sure_order_tv_price;
    @BindView(R.id.sure_order_tv_number)
    TextView sure_order_tv_number;
    @BindView(R.id.sure_order_tv_invoice)
    TextView sure_order_tv_invoice;
    @BindView(R.id.sure_order_tv_yunfei)
    TextView sure_order_tv_yunfei;
    @BindView(R.id.sure_order_tv_zprice)
    TextView sure_order_tv_zprice;
    @BindView(R.id.sure_order_tv_znumber)
    TextView sure_order_tv_znumber;
    /**
     * Starts as the server's Rprice, then is replaced by the recalculated price after a coupon is
     * chosen.
     */
    @BindView(R.id.sure_order_tv_zzprice)
    TextView sure_order_tv_zzprice;
    /**
     * Shows whether coupons are available, and after one is chosen shows the discount as
     * "-<price>元".
     */
    @BindView(R.id.sure_order_tv_has_yhq)
    TextView sure_order_tv_has_yhq;
    @BindView(R.id.sureorder_address_ljzf)
    TextView sureorder_address_ljzf;
    @BindView(R.id.sure_order_ll_invoice)
    LinearLayout sure_order_ll_invoice;
    /**
     * Its text is sent as the "comment" field when the order is created.
     */
    @BindView(R.id.sure_order_et_ly)
    EditText sure_order_et_ly;
    /**
     * These popup views are looked up again on each initPopup, so they only refer to the popup
     * most recently shown.
     */
    TextView view_apay_dialog_tv_qd;
    RadioButton view_apay_dialog_radiobutton_yuer;
    RadioButton view_apay_dialog_radiobutton_zfb;
    RadioButton view_apay_dialog_radiobutton_wx;
    RadioButton view_apay_dialog_radiobutton_yinlian;

    @BindView(R.id.sure_order_list_sp)
    ScrollListView sure_order_list_sp;

    /**
     * yhq_lx_id and yhq_id come from the coupon picker, shop_id from the intent extras, and
     * address_id from the cart response or the address picker; all of them feed the order-creation
     * map.
     */
    private String yhq_lx_id, yhq_id, shop_id, address_id;

    /**
     * Cart total from the first response's Tprice; it stays null until a non-empty Tprice arrives,
     * and it is sent as total_price when a coupon triggers a price recalculation.
     */
    private String sp_price;
    /**
     * Created in initView before initListView, which hands this list to the adapter; later
     * responses refill it in place.
     */
    private List<ShoppingCartArrBean> listData;
    /**
     * Reset to 3 each time the popup opens and changed by onCheckedChangeListener;
     * getGenerateOrdersSuccess and getBalanceApaySuccess both branch on it.
     */
    private int selectType = 3;//预存款1||微信2||支付宝3
    /**
     * Replaced on every pay tap; getGenerateOrdersSuccess dismisses the current one before the
     * balance-password popup appears.
     */
    private PopupWindow popupWindow;
    /**
     * Starts as an empty string so receipt_id is still sent when no invoice has been chosen.
     */
    private String fp_id = "";

    /**
     * Null until initListView runs; getShoppingCartSureOrderSuccess calls upDataList on it, so
     * initView builds it before sending the cart request.
     */
    private CommonAdapter<ShoppingCartArrBean> list_adapter = null;

    /**
     * Binds each ShoppingCartArrBean to an item_sure_order_shop row and attaches the adapter to
     * the scroll list.
     */
    private void initListView() {
        list_adapter = new CommonAdapter<ShoppingCartArrBean>(this, listData, R.layout.item_sure_order_shop) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, ShoppingCartArrBean item) {
                ImageView item_sure_order_shop_img = (ImageView) holder.getView(R.id.item_sure_order_shop_img);
                TextView item_sure_order_shop_tv_title = (TextView) holder.getView(R.id.item_sure_order_shop_tv_title);
                TextView item_sure_order_shop_tv_guige = (TextView) holder.getView(R.id.item_sure_order_shop_tv_guige);
                TextView item_sure_order_shop_tv_price = (TextView) holder.getView(R.id.item_sure_order_shop_tv_price);
                TextView item_sure_order_shop_tv_number = (TextView) holder.getView(R.id.item_sure_order_shop_tv_number);

                item_sure_order_shop_tv_title.setText(item.getTitle());
                item_sure_order_shop_tv_guige.setText(item.getSp_value_names());
                item_sure_order_shop_tv_price.setText(item.getPrice());
                // Quantity is shown with a multiplication sign, e.g. total_nums "2" gives "×2".
                item_sure_order_shop_tv_number.setText("×" + item.getTotal_nums());
                // The item's image name is appended to a fixed base address; sp_null_logo is used
                // both while loading and when loading fails.
                GlideUtils.loadImage(ShoopingCartSureOrderFillYouAddressActivity.this, "http://mall.example/data/attachment/item/" + item.getImg(), item_sure_order_shop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            }
        };
        sure_order_list_sp.setAdapter(list_adapter);
    }

    /**
     * Maps the checked radio id to selectType, e.g. checking the WeChat button sets 2; an id not
     * listed in the switch leaves selectType unchanged.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {


        switch (checkedId) {
            case R.id.view_apay_dialog_radiobutton_yuer://预存款
                selectType = 1;
                break;
            case R.id.view_apay_dialog_radiobutton_zfb://支付宝支付
                selectType = 3;
                break;
            case R.id.view_apay_dialog_radiobutton_wx://微信支付
                selectType = 2;
                break;
        }


    };


    /**
     * Builds a new popup on every pay tap, so the radio buttons start from their layout defaults
     * and selectType is reset to match them. The dim window is undone by the dismiss listener, so
     * each way of closing must go through dismiss().
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);

        // An empty background drawable is set together with setOutsideTouchable, so touches
        // outside the content can dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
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


        // Both the view_apay_dialog_lr_cha and view_apay_dialog_fr taps close the popup through
        // dismiss(), which also triggers the undimming listener.
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });

        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });


        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;


        // Builds the order-creation map from the screen's current state. Empty coupon ids become
        // "0", so with no coupon chosen both yhq_cate_id and yhq_id are "0". address_id is
        // whichever value the cart response or the address picker set last. The popup stays open
        // after this tap; it is dismissed only on the balance path or by the user.
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pay_type", selectType + "");
                map.put("address_id", address_id);
                map.put("yhq_cate_id", StringUtils.isEmpty(yhq_lx_id) ? "0" : yhq_lx_id);
                map.put("yhq_id", StringUtils.isEmpty(yhq_id) ? "0" : yhq_id);
                map.put("cart_id", shop_id);
                map.put("path", "2");
                map.put("comment", sure_order_et_ly.getText().toString());
                map.put("receipt_id", fp_id);
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30005", map));
                mPresenter.getGenerateOrdersData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30005", map));
            }
        });


        popupWindow.setOnDismissListener(() -> setDarkWindow(false));

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trueorder_xzshaddress;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so every request's result comes back
        // to the callbacks below.
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    public void initView() {


        sure_order_ll_onr_sp.setVisibility(View.GONE);
        sure_order_list_sp.setVisibility(View.VISIBLE);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Used as cart_id in both the cart request and the order request; it stays null if the
            // intent has no extras.
            shop_id = extras.getString("shop_id");
        }
        listData = new ArrayList<>();

        sure_order_ll_invoice.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Request code 68 routes the invoice result to the fp_id branch of
                // onActivityResult.
                startActivityForResult(SetInvoiceInformationActivity.class, 68);
            }
        });

        initListView();
        setTitle("确认订单");
        //立即支付
        sureorder_address_ljzf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Refuses to open the popup when the address text is empty, or when the name shows
                // the placeholder set after a picker returned no name.
                if (StringUtils.isEmpty(sure_order_tv_address_dz.getText().toString())) {
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "收货地址不能为空");
                    return;
                }
                if (sure_order_tv_name.getText().toString().equals("新增收货地址")) {
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "收货地址不能为空");
                    return;
                }

                initPopup();
            }
        });

        // Initial cart-summary request; the same request is sent again when an event with status
        // 31 arrives.
        Map<String, String> map = new HashMap<>();
        map.put("cart_id", shop_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30015", map));
        mPresenter.getShoppingCartSureOrderData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30015", map));

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled picker returns here and leaves every field as
        // it was.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != -1) {
            return;
        }

        // Coupon result: for example, ky_coupons_price "5" shows "-5元". The stored cart total and
        // the coupon ids are then sent for recalculation, and getJsSpPriceSuccess shows the new
        // payable amount.
        if (requestCode == 6) {
            String ky_coupons_price = data.getStringExtra("ky_coupons_price");
            yhq_lx_id = data.getStringExtra("ky_coupons_lx_id");
            yhq_id = data.getStringExtra("ky_coupons_id");
            sure_order_tv_has_yhq.setText("-" + ky_coupons_price + "元");

            Map<String, String> map = new HashMap<>();
            map.put("total_price", sp_price);
            map.put("yhq_cate_id", yhq_lx_id);
            map.put("yhq_id", yhq_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30007", map));
            mPresenter.getJsSpPriceData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30007", map));
        }


        // Request codes 17 and 18 are handled the same way. When no name comes back, the name
        // shows the placeholder and the other address views are hidden, while address_id keeps its
        // previous value; the placeholder then blocks the pay button.
        if (requestCode == 17) {
            //收货地址
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(data.getStringExtra("slect_address_name"))) {
                sure_order_tv_name.setText("新增收货地址");
                sure_order_tv_address_img_right.setVisibility(View.GONE);
                sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
            } else {
                sure_order_tv_name.setText(data.getStringExtra("slect_address_name"));
                address_id = data.getStringExtra("slect_address_id");
                sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                sure_order_tv_address_dz.setVisibility(View.VISIBLE);

                sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
            }
        }
        if (requestCode == 18) {
            //收货地址
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(data.getStringExtra("slect_address_name"))) {
                sure_order_tv_name.setText("新增收货地址");
                sure_order_tv_address_img_right.setVisibility(View.GONE);
                sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
            } else {
                sure_order_tv_name.setText(data.getStringExtra("slect_address_name"));
                address_id = data.getStringExtra("slect_address_id");
                sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                sure_order_tv_address_dz.setVisibility(View.VISIBLE);

                sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
            }
        }
        // fp_status picks the invoice kind and fp_type the holder, e.g. status "2" with type "1"
        // shows 个人/电子发票; a type other than "1" or "2", or a status outside "1" to "3", leaves the
        // label unchanged.
        if (requestCode == 68) {
            fp_id = data.getStringExtra("fp_id");
            switch (data.getStringExtra("fp_status")) {
                case "1"://显示   个人/增值税发票  单位/增值税发票
                    if (data.getStringExtra("fp_type").equals("1")) {
                        sure_order_tv_invoice.setText("个人/增值税发票");
                    } else if (data.getStringExtra("fp_type").equals("2")) {
                        sure_order_tv_invoice.setText("单位/增值税发票");
                    }

                    break;
                case "2"://显示   个人/电子发票  单位/电子发票
                    if (data.getStringExtra("fp_type").equals("1")) {
                        sure_order_tv_invoice.setText("个人/电子发票");
                    } else if (data.getStringExtra("fp_type").equals("2")) {
                        sure_order_tv_invoice.setText("单位/电子发票");
                    }
                    break;
                case "3"://专用发票     显示 专用发票
                    sure_order_tv_invoice.setText("专用发票");
                    break;
            }
        }

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean bean) {

    }

    /**
     * Runs after the order is created, and uses selectType as it stands at that moment. For
     * balance payment, flag "0" sends the user to set a pay password and stops there, leaving the
     * popup open. Otherwise it swaps the payment popup for a password popup anchored on the pay
     * button, whose callback sends the payment request with the password. WeChat and Alipay send
     * the same payment request without a password and leave the payment popup open. Any other
     * selectType does nothing.
     */
    @Override
    public void getGenerateOrdersSuccess(GenerateOrdersBean bean) {
        Map<String, String> map;
        switch (selectType) {
            case 1://余额支付
                if (bean.getFlag().equals("0")) {
                    startActivity(SettingPayPassWordActivity.class);
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "请设置支付密码");
                    return;
                } else {
                    popupWindow.dismiss();
                    PassValitationPopwindow mEditPopupWindow = new PassValitationPopwindow(ShoopingCartSureOrderFillYouAddressActivity.this, sureorder_address_ljzf,
                            pass_word -> {
                                Map<String, String> map12 = new HashMap<>();
                                map12.put("order_id", bean.getOrder_id());
                                map12.put("paypassword", pass_word);
                                map12.put("zftype", selectType + "");
                                // the packet carries the pay password, so it is not logged
                                mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30008", map12));
                            }
                    );
                }
                break;
            case 2://微信支付
                map = new HashMap<>();
                map.put("order_id", bean.getOrder_id());
                map.put("zftype", selectType + "");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30008", map));
                mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30008", map));

                break;
            case 3://支付宝支付
                map = new HashMap<>();
                map.put("order_id", bean.getOrder_id());
                map.put("zftype", selectType + "");
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30008", map));
                mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30008", map));

                break;
        }
    }

    /**
     * Handles the payment reply by method. Balance payment is already settled, so it posts status
     * 21 and closes with the exit animation. WeChat builds a PayReq from the reply's fields and
     * registers the app id before sendReq; without the WeChat client installed, only a toast is
     * shown. Alipay needs a non-empty pay_info, otherwise nothing happens.
     */
    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean bean) {
        switch (selectType) {
            case 1://余额支付
                ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "订单支付成功");
                EventBus.getDefault().post(new LoginEventBean((byte) 21));
                finish();
                fininshActivityAnim();
                break;
            case 2://微信支付
                String appid = bean.getAppid();
                String partnerid = bean.getPartnerid();
                String prepayid = bean.getPrepayid();
                String noncestr = bean.getNoncestr();
                String timestamp = bean.getTimestamp();
                String sign = bean.getSign();
                String packages = bean.getPackages();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

                if (msgApi.isWXAppInstalled()) {
                    //注册appId
                    msgApi.registerApp(appid);

                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.packageValue = packages;
                    request.sign = sign;
                    msgApi.sendReq(request);
                } else {
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "请先安装微信客户端");
                }
                break;
            case 3://支付宝支付
                if (!StringUtils.isEmpty(bean.getPay_info())) {
                    final String orderInfo = bean.getPay_info();   // 订单信息
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // hands its result map to mHandler instead of touching views.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(ShoopingCartSureOrderFillYouAddressActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
        }


    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();
            //判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "支付成功");
                    EventBus.getDefault().post(new LoginEventBean((byte) 21));
                    finish();
                    break;
                case "6001":
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "支付取消");
                    break;
                default:
                    ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, "支付失败");
                    break;
            }
        }
    };

    @Override
    public void getSureOneOrderSuccess(SureOrderBean bean) {


    }


    @Override
    public void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean bean) {

    }

    @Override
    public void getIntegralGenerateOrdersSuccess(IntegralGenerateOrdersBean bean) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {

    }

    @Override
    public void getSPPRICESuccess(OrderDetailsBean bean) {

    }

    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean bean) {

    }

    /**
     * Only a non-empty realprice replaces the payable amount; an empty one keeps the amount shown
     * before.
     */
    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean bean) {
        if (!StringUtils.isEmpty(bean.getRealprice())) {
            sure_order_tv_zzprice.setText(bean.getRealprice());
        }
    }

    @Override
    public void getCollectionSuccess(OrderDetailsBean bean) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean bean) {
        if (!StringUtils.isEmpty(bean.getTprice())) {
            sp_price = bean.getTprice();
        }


        if (bean.getArr() != null) {
            if (bean.getArr().size() > 0) {
                listData.clear();
                listData.addAll(bean.getArr());
                list_adapter.upDataList(listData);
            }
        }

        if (bean.getHas_address().equals("1")) {
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);

            sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
            sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
            sure_order_tv_address_dz.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
            address_id = bean.getAddress_info().getId();//收货地址id
            sure_order_tv_name.setText(bean.getAddress_info().getPerson());//收货人姓名
            sure_order_tv_phonenumber.setText(bean.getAddress_info().getMobile());//收货人电话
            // Province, city, county and street are joined with no separator between them.
            sure_order_tv_address_dz.setText(bean.getAddress_info().getProvince() + bean.getAddress_info().getCity()
                    + bean.getAddress_info().getCountry() + bean.getAddress_info().getAddress());//收货地址 省+市+县+详细地址

            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                    startActivityForResult(SelectAddressActivity.class, 18);

                }
            });
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    startActivityForResult(SelectAddressActivity.class, 17);

                }
            });


        } else if (bean.getHas_address().equals("0")) {
            sure_order_ll_address_null.setVisibility(View.VISIBLE);
            sure_order_ll_address_has.setVisibility(View.GONE);

            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                    startActivityForResult(SelectAddressActivity.class, 18);

                }
            });
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    startActivityForResult(SelectAddressActivity.class, 17);

                }
            });
        }

        // A fee of "0" shows free shipping; any other value shows "¥" and the fee in red, e.g. "8"
        // gives "¥8".
        if (bean.getYunfei().equals("0")) {//包邮
            sure_order_tv_yunfei.setText("包邮");
        } else {
            sure_order_tv_yunfei.setText("¥" + bean.getYunfei());
            sure_order_tv_yunfei.setTextColor(getResources().getColor(R.color.trueorder_txshaddress_text_hongse));//红色
        }

        sure_order_tv_zprice.setText(bean.getTprice());//总金额
        sure_order_tv_znumber.setText("×" + bean.getTnum());//商品总数
        sure_order_tv_zzprice.setText(bean.getRprice());//实际支付


        // With has_yhq "0" the entry is grey and gets no click listener. Otherwise tapping it
        // opens the coupon page with this response's Tprice as total_price, and the result returns
        // with request code 6.
        if (bean.getHas_yhq().equals("0")) {//无优惠券
            sure_order_tv_has_yhq.setText("无可用");
            sure_order_tv_has_yhq.setTextColor(getResources().getColor(R.color.sure_order_huise));

        } else {
            sure_order_tv_has_yhq.setText("选择优惠券");
            sure_order_tv_has_yhq.setTextColor(getResources().getColor(R.color.trueorder_txshaddress_text_hongse));
            sure_order_tv_has_yhq.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                    Bundle _Bundle = new Bundle();
                    _Bundle.putString("total_price", bean.getTprice());
                    startActivityForResult(KyPageCouponsActivity.class, _Bundle, 6);


                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, msg);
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
    public void getSureOneOrderFail(String error) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, error);
    }

    /**
     * Failures of the order-creation, payment, coupon-price and cart-summary requests sent by this
     * screen are all shown as toasts.
     */
    @Override
    public void getGenerateOrdersFail(String error) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, error);
    }

    @Override
    public void getBalanceApayFail(String error) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, error);
    }

    @Override
    public void getIntegralGenerateOrdersFail(String error) {

    }

    @Override
    public void getOrderPayPasswordFail(String error) {

    }

    @Override
    public void getIntegralShopSureOrderFail(String error) {

    }

    @Override
    public void getJiarugouwucheFail(String error) {

    }

    @Override
    public void getJsSpPriceFail(String error) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, error);
    }

    @Override
    public void getCollectionFail(String error) {

    }

    @Override
    public void getSPPRICEFail(String error) {

    }

    @Override
    public void getShoppingCartSureOrderFail(String error) {
        ToastUitl.showShort(ShoopingCartSureOrderFillYouAddressActivity.this, error);
    }

    @Override
    public void getOrderDetailsFail(String error) {

    }


    /**
     * Under the EventBus naming convention this method receives LoginEventBean posts on the main
     * thread. Status 26 posts status 21 and closes the screen with the exit animation. Status 31
     * repeats the cart-summary request from initView, so the list, address, totals and coupon
     * entry are refilled, while the stored coupon ids and fp_id are kept.
     */
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 26) {
            EventBus.getDefault().post(new LoginEventBean((byte) 21));
            finish();
            fininshActivityAnim();
        }
        if (event.getLoginStatus() == 31) {
            Map<String, String> map = new HashMap<>();
            map.put("cart_id", shop_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30015", map));
            mPresenter.getShoppingCartSureOrderData(PacketUtil.getRequestPacket(ShoopingCartSureOrderFillYouAddressActivity.this, "30015", map));
        }
    }


}
