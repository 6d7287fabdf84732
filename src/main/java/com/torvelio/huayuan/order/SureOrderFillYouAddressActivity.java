/*
 * Confirms and pays for a single-item order. Item, spec, quantity and price come from the
 * launching intent and are sent as request 30004. The reply fills the address, coupon, freight and
 * price views. The address, coupon and invoice pickers report back through onActivityResult under
 * request codes 17/18, 6 and 67; they update address_id, the coupon ids and fp_id, and a coupon
 * choice also asks the server to reprice with 30007. The pay button opens a popup that sets
 * selectType, confirming sends 30005 to create the order, and its success callback sends 30008
 * with the new order id. Payment ends in getBalanceApaySuccess, the Alipay handler or an EventBus
 * event, each opening OrderSuccessActivity with the final price shown on screen.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:填写地址和优惠券
 */

public class SureOrderFillYouAddressActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.sure_order_tv_address_img_address)
    ImageView sure_order_tv_address_img_address;
    @BindView(R.id.sure_order_tv_address_img_right)
    ImageView sure_order_tv_address_img_right;
    /**
     * Two address containers: the empty one is shown when the user has no address, the other holds
     * name, phone and full address. Both are toggled together so only one is visible.
     */
    @BindView(R.id.sure_order_ll_address_null)
    LinearLayout sure_order_ll_address_null;
    @BindView(R.id.sure_order_ll_address_has)
    LinearLayout sure_order_ll_address_has;
    @BindView(R.id.sure_order_tv_phonenumber)
    TextView sure_order_tv_phonenumber;
    @BindView(R.id.sure_order_tv_name)
    TextView sure_order_tv_name;
    @BindView(R.id.sure_order_tv_address_dz)
    TextView sure_order_tv_address_dz;
    @BindView(R.id.sure_order_et_ly)
    EditText sure_order_et_ly;
    @BindView(R.id.sure_order_img)
    ImageView sure_order_img;
    @BindView(R.id.sure_order_tv_title)
    TextView sure_order_tv_title;
    @BindView(R.id.sure_order_tv_guige)
    TextView sure_order_tv_guige;
    @BindView(R.id.sure_order_tv_price)
    TextView sure_order_tv_price;
    @BindView(R.id.sure_order_tv_number)
    TextView sure_order_tv_number;
    @BindView(R.id.sure_order_tv_yunfei)
    TextView sure_order_tv_yunfei;
    @BindView(R.id.sure_order_tv_znumber)
    TextView sure_order_tv_znumber;
    @BindView(R.id.sure_order_tv_zprice)
    TextView sure_order_tv_zprice;
    @BindView(R.id.sureorder_address_ljzf)
    TextView sureorder_address_ljzf;
    /**
     * Shows the coupon state. It later shows the chosen coupon amount, and it only gets a click
     * listener when the 30004 reply says coupons exist.
     */
    @BindView(R.id.sure_order_tv_has_yhq)
    TextView sure_order_tv_has_yhq;
    /**
     * Final payable price. It starts as the reply's rprice, may be replaced by the 30007
     * realprice, and its text is what the success screen receives as "price".
     */
    @BindView(R.id.sure_order_tv_zzprice)
    TextView sure_order_tv_zzprice;
    @BindView(R.id.sure_order_ll_invoice)
    LinearLayout sure_order_ll_invoice;
    @BindView(R.id.sure_order_tv_invoice)
    TextView sure_order_tv_invoice;
    /**
     * Rebuilt on every pay tap by initPopup. getGenerateOrdersSuccess dismisses it in the balance
     * branch, so it relies on initPopup having run first.
     */
    private PopupWindow popupWindow;
    /**
     * price, item_id, guige and total_nums come from the intent extras and are resent unchanged in
     * 30004 and 30005. address_id comes from the 30004 reply or from the address picker.
     */
    private String price,item_id,guige,total_nums,address_id;
    //优惠券类型id
    private String yhq_lx_id;
    //优惠券id
    private String yhq_id;
    //选中的支付方式。1余额，2微信，3支付宝
    private int selectType = 3;
    //选择支付方式RadioGroup监听事件
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.view_apay_dialog_radiobutton_yuer://余额
                selectType = 1;
                break;
            case R.id.view_apay_dialog_radiobutton_wx://微信
                selectType = 2;
                break;
            case R.id.view_apay_dialog_radiobutton_zfb://支付宝
                selectType = 3;
                break;
            default:
                break;
        }
    };
    //选择支付方式
    RadioButton view_apay_dialog_radiobutton_yuer, view_apay_dialog_radiobutton_zfb, view_apay_dialog_radiobutton_wx, view_apay_dialog_radiobutton_yinlian;
    TextView view_apay_dialog_tv_qd;
    private String color;
    /**
     * Set from tprice in the 30004 reply and sent as total_price in the 30007 coupon repricing. It
     * is null until that reply has arrived.
     */
    private String total_price;
    //发票id
    private String fp_id="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_trueorder_xzshaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras these four fields stay null. "" + guige then sends the text "null", while
        // the other three keys carry null values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            guige = bundle.getString("guige");
            total_nums = bundle.getString("total_nums");
            price = bundle.getString("price");
            item_id = bundle.getString("item_id");
        }
        //点击发票
        sure_order_ll_invoice.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivityForResult(SetInvoiceInformationActivity.class,67);
            }
        });
        setTitle("确认订单");
        //点击立即支付
        sureorder_address_ljzf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Two ways of having no usable address: the address text is empty, or the address
                // picker returned no name and the placeholder label was written into the name
                // field.
                if (StringUtils.isEmpty(sure_order_tv_address_dz.getText().toString())) {
                    ToastUitl.showShort(SureOrderFillYouAddressActivity.this, "收货地址不能为空");
                } else if (sure_order_tv_name.getText().toString().equals("新增收货地址")) {
                    ToastUitl.showShort(SureOrderFillYouAddressActivity.this, "收货地址不能为空");
                } else {
                    initPopup();
                }
            }
        });
        // The first 30004 request goes out as soon as the views are ready. onEventMainThread
        // rebuilds the same map for status 31.
        Map<String, String> mapSureOrder = new HashMap<>();
        mapSureOrder.put("guige", "" + guige);
        mapSureOrder.put("total_nums", total_nums);
        mapSureOrder.put("price", price);
        mapSureOrder.put("item_id", item_id);
        // getRequestPacket is called twice, once for the log and once for the actual request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30004", mapSureOrder));
        mPresenter.getSureOneOrderData(PacketUtil.getRequestPacket(this, "30004", mapSureOrder));
    }

    private void initPopup() {
        //每次支付前，都重置支付方式为支付宝
        selectType=3;
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
        // A background drawable lets outside touches and the back key dismiss the popup on older
        // platform versions, together with the focusable and outside-touchable flags below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // All views are looked up in the freshly inflated dialog, not in the activity layout.
        LinearLayout view_apay_dialog_lr_cha = (LinearLayout) view.findViewById(R.id.view_apay_dialog_lr_cha);
        view_apay_dialog_tv_qd = (TextView) view.findViewById(R.id.view_apay_dialog_tv_qd);
        FrameLayout view_apay_dialog_fr = (FrameLayout) view.findViewById(R.id.view_apay_dialog_fr);
        RadioGroup view_apay_dialog_radiogroup = (RadioGroup) view.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yuer);
        view_apay_dialog_radiobutton_zfb = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_zfb);
        view_apay_dialog_radiobutton_wx = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_wx);
        view_apay_dialog_radiobutton_yinlian = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yinlian);
        //点击关闭
        view_apay_dialog_lr_cha.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
        //点击阴影区域关闭
        view_apay_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The shared listener only writes selectType; nothing is sent until the confirm button is
        // pressed.
        view_apay_dialog_radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;

        //点击支付
        view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Builds the 30005 create-order request from the intent fields, the current
                // address, coupon, comment and invoice. For example, with no coupon chosen both
                // coupon keys go out as "0".
                Map<String, String> map = new HashMap<>();
                map.put("pay_type", selectType + "");//支付方式    1=余额 2=微信  3=支付宝
                map.put("item_id", item_id);
                map.put("price", price);
                map.put("total_num", total_nums);
                map.put("address_id", address_id);
                // yhq_lx_id and yhq_id are only set by the coupon picker result, so before any
                // choice both fall back to "0".
                map.put("yhq_cate_id", !StringUtils.isEmpty(yhq_lx_id) ? yhq_lx_id : "0");//优惠券类型id
                map.put("yhq_id", StringUtils.isEmpty(yhq_id) ? "0" : yhq_id);//优惠券id
                map.put("guige", guige + "");//所选商品属性值id
                map.put("path", "1");
                // The buyer's note is read at tap time, so edits made while the popup is open are
                // included.
                map.put("comment", sure_order_et_ly.getText().toString());
                map.put("receipt_id", fp_id);
                //确认订单，生成订单走30005，再走30008
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30005", map));
                // A successful reply arrives in getGenerateOrdersSuccess, which picks the payment
                // path from selectType.
                mPresenter.getGenerateOrdersData(PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30005", map));
            }
        });
        // Undoes the dimming applied just below whenever the popup closes, however it was closed.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }

    @Override
    protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. The branches read extras from data directly, so they
        // assume data is present.
        if (resultCode == RESULT_OK) {
            //优惠券
            if (requestCode == 6) {
                String mKyCouponsPrice = data.getStringExtra("ky_coupons_price");
                yhq_lx_id = data.getStringExtra("ky_coupons_lx_id");
                yhq_id = data.getStringExtra("ky_coupons_id");
                sure_order_tv_has_yhq.setText("-" + mKyCouponsPrice + "元");
                //获取计算过后的单商品支付金额
                HashMap<String, String> stringStringMap = new HashMap<>();
                // total_price is the tprice kept from the 30004 reply. The 30007 reply lands in
                // getJsSpPriceSuccess, which replaces the final price.
                stringStringMap.put("total_price", total_price);
                stringStringMap.put("yhq_cate_id", yhq_lx_id);
                stringStringMap.put("yhq_id", yhq_id);
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30007", stringStringMap));
                mPresenter.getJsSpPriceData(PacketUtil.getRequestPacket(this, "30007", stringStringMap));
            }
            //添加地址
            if (requestCode == 17) {
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                String slect_address_name = data.getStringExtra("slect_address_name");
                if (StringUtils.isEmpty(slect_address_name)) {
                    sure_order_tv_name.setText("新增收货地址");
                    sure_order_tv_address_img_right.setVisibility(View.GONE);
                    sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
                } else {
                    address_id = data.getStringExtra("slect_address_id");
                    sure_order_tv_name.setText(slect_address_name);
                    sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                    sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                    sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
                }
            }
            //更换地址
            if (requestCode == 18) {
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                String slect_address_name = data.getStringExtra("slect_address_name");
                if (StringUtils.isEmpty(slect_address_name)) {
                    sure_order_tv_name.setText("新增收货地址");
                    sure_order_tv_address_img_right.setVisibility(View.GONE);
                    sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
                } else {
                    address_id = data.getStringExtra("slect_address_id");
                    sure_order_tv_name.setText(slect_address_name);
                    sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                    sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                    sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
                }
            }
            // Invoice settings result: fp_id is saved and later sent as receipt_id.
            if (requestCode == 67) {
                //保存发票id
                fp_id = data.getStringExtra("fp_id");
                // fp_status 1 and 2 combine with fp_type 1 (personal) or 2 (company) to pick the
                // label, and 3 has a single label. Other status or type values leave the label as
                // it was.
                switch (data.getStringExtra("fp_status")) {
                    //增值税发票
                    case "1":
                        if (data.getStringExtra("fp_type").equals("1")) {
                            sure_order_tv_invoice.setText("个人/增值税发票");
                        } else if (data.getStringExtra("fp_type").equals("2")) {
                            sure_order_tv_invoice.setText("单位/增值税发票");
                        }
                        break;
                    //电子
                    case "2":
                        if (data.getStringExtra("fp_type").equals("1")) {
                            sure_order_tv_invoice.setText("个人/电子发票");
                        } else if (data.getStringExtra("fp_type").equals("2")) {
                            sure_order_tv_invoice.setText("单位/电子发票");
                        }
                        break;
                    //专用发票
                    case "3":
                        sure_order_tv_invoice.setText("专用发票");
                        break;
                }
            }
        }
    }

    /**
     * 获取支付密码
     *
     * @param bean
     */
    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {

    }

    @Override
    public void getOrderPayPasswordFail(String mes) {

    }

    /**
     * 获取生成订单
     *
     * @param bean
     */
    @Override
    public void getGenerateOrdersSuccess(GenerateOrdersBean bean) {
        // Used only by the WeChat and Alipay branches. The balance branch builds its own map after
        // the password is entered.
        Map<String, String> map = new HashMap<>();
        switch (selectType) {
            //余额支付
            case 1:
                //添加支付校验
                if (bean.getFlag().equals("0")) {
                    startActivity(SettingPayPassWordActivity.class);
                    ToastUitl.showShort(this, "请设置支付密码");
                    finish();
                    fininshActivityAnim();
                } else {
                    //支付校验
                    popupWindow.dismiss();
                    setDarkWindow(true);
                    // The password popup is anchored to the pay button. Its callback receives the
                    // entered password.
                    new PassValitationPopwindow(SureOrderFillYouAddressActivity.this, sureorder_address_ljzf, new PassValitationPopwindow.OnPassValitationSelectListener() {
                        @Override
                        public void onPassValitationSelect(String pass) {
                            // The 30008 balance request carries order id, password and zftype 1.
                            // Its reply comes back in getBalanceApaySuccess.
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", bean.getOrder_id());
                            map.put("paypassword", pass);
                            map.put("zftype", selectType + "");//支付方式    1=余额 2=微信  3=支付宝
                            mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30008", map));
                        }
                    }).setOnDismissListener(() -> setDarkWindow(false));
                }
                break;
            //微信
            case 2:
                // The WeChat and Alipay branches send the same 30008 fields and differ only in
                // zftype. The reply carries the data for the third-party payment.
                map.put("order_id", bean.getOrder_id());
                map.put("zftype", selectType + "");//支付方式    1=余额 2=微信  3=支付宝
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30008", map));
                mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30008", map));
                break;
            //支付宝
            case 3:
                map.put("order_id", bean.getOrder_id());
                map.put("zftype", selectType + "");//支付方式    1=余额 2=微信  3=支付宝
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30008", map));
                mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(SureOrderFillYouAddressActivity.this, "30008", map));
                break;
            default:
                break;
        }

    }

    @Override
    public void getGenerateOrdersFail(String mes) {
        ToastUitl.showShort(this, mes);
    }

    /**
     * 获取确认订单
     *
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getSureOneOrderSuccess(SureOrderBean bean) {
        // has_address "1" shows the returned address and stores its id, and "0" shows the empty
        // area. Any other value changes no visibility and attaches no click listeners.
        if (bean.getHas_address().equals("1")) {
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
            sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
            sure_order_tv_address_dz.setVisibility(View.VISIBLE);
            //地址id
            address_id = bean.getAddress_info().getId();
            sure_order_tv_name.setText(bean.getAddress_info().getPerson());
            sure_order_tv_phonenumber.setText(bean.getAddress_info().getMobile());
            sure_order_tv_address_dz.setText(bean.getAddress_info().getProvince() + bean.getAddress_info().getCity() + bean.getAddress_info().getCountry() + bean.getAddress_info().getAddress());
            // Listeners are attached to both containers in both branches, so whichever one becomes
            // visible opens the picker: 18 for an existing address, 17 for the empty area.
            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    startActivityForResult(SelectAddressActivity.class, 18);
                }
            });
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    startActivityForResult(SelectAddressActivity.class, 17);
                }
            });

        } else if (bean.getHas_address().equals("0")) {
            sure_order_ll_address_null.setVisibility(View.VISIBLE);
            sure_order_ll_address_has.setVisibility(View.GONE);
            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    startActivityForResult(SelectAddressActivity.class, 18);
                }
            });
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    startActivityForResult(SelectAddressActivity.class, 17);
                }
            });
        }
        //有没有优惠券,0=没有可用，1=有可用优惠卷
        if (bean.getHas_yhq().equals("0")) {
            sure_order_tv_has_yhq.setText("无可用");
            sure_order_tv_has_yhq.setTextColor(getResources().getColor(R.color.sure_order_huise));
        } else {
            sure_order_tv_has_yhq.setText("选择优惠券");
            sure_order_tv_has_yhq.setTextColor(getResources().getColor(R.color.trueorder_txshaddress_text_hongse));
            sure_order_tv_has_yhq.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("total_price", bean.getTprice());
                    startActivityForResult(KyPageCouponsActivity.class,bundle,6);
                }
            });
        }
        // Product image from a fixed base address plus the returned file name. The same logo is
        // used as placeholder and as error image.
        GlideUtils.loadImage(this,
                "http://shop.example/data/attachment/item/" + bean.getArr().getImg(),
                sure_order_img, null,
                R.mipmap.sp_null_logo,
                R.mipmap.sp_null_logo);
        // The title is only overwritten when non-empty; otherwise the layout's default text stays.
        if (!StringUtils.isEmpty(bean.getArr().getTitle())){
            sure_order_tv_title.setText(bean.getArr().getTitle());
        }
        sure_order_tv_guige.setText(bean.getArr().getSp_value_names());
        sure_order_tv_price.setText(bean.getArr().getPrice());
        sure_order_tv_number.setText("×" + bean.getArr().getTotal_nums());
        // Freight "0" shows the free-shipping label. Any other value is prefixed with the currency
        // sign and drawn red.
        if (bean.getYunfei().equals("0")) {
            sure_order_tv_yunfei.setText("包邮");
        } else {
            sure_order_tv_yunfei.setText("¥" + bean.getYunfei());
            sure_order_tv_yunfei.setTextColor(getResources().getColor(R.color.trueorder_txshaddress_text_hongse));
        }
        // tprice is both kept for coupon repricing and shown as the subtotal, while rprice becomes
        // the final price until a coupon changes it.
        total_price = bean.getTprice();
        sure_order_tv_zprice.setText(bean.getTprice());
        sure_order_tv_znumber.setText("×" + bean.getArr().getTotal_nums());
        sure_order_tv_zzprice.setText(bean.getRprice());
    }

    @Override
    public void getSureOneOrderFail(String mes) {
        ToastUitl.showShort(this, mes);
    }

    /**
     * 获取收藏
     *
     * @param bean
     */
    @Override
    public void getCollectionSuccess(OrderDetailsBean bean) {

    }

    @Override
    public void getCollectionFail(String mes) {

    }

    /**
     * 获取加入购物车
     *
     * @param bean
     */
    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean bean) {

    }

    @Override
    public void getJiarugouwucheFail(String mes) {

    }

    /**
     * 获取商品详情
     *
     * @param bean
     */
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean bean) {

    }

    @Override
    public void getOrderDetailsFail(String mes) {

    }

    /**
     * 获取商品价格
     *
     * @param bean
     */
    @Override
    public void getSPPRICESuccess(OrderDetailsBean bean) {

    }

    @Override
    public void getSPPRICEFail(String mes) {

    }

    /**
     * 积分商城确认订单
     *
     * @param bean
     */
    @Override
    public void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean bean) {

    }

    @Override
    public void getIntegralShopSureOrderFail(String mes) {

    }

    /**
     * 积分确认下单
     *
     * @param bean
     */
    @Override
    public void getIntegralGenerateOrdersSuccess(IntegralGenerateOrdersBean bean) {

    }

    @Override
    public void getIntegralGenerateOrdersFail(String mes) {

    }


    /**
     * 购物车确认下单
     *
     * @param bean
     */
    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean bean) {

    }

    @Override
    public void getShoppingCartSureOrderFail(String mes) {

    }

    /**
     * 支付
     *
     * @param bean
     */
    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean bean) {
        // The payment path is chosen again from selectType at reply time, so it must match the
        // value used when the order was created.
        switch (selectType) {
            //余额支付
            case 1:
                ToastUitl.showShort(this, "订单支付成功");
                // Posts a LoginEventBean with status 29 on the default bus before opening the
                // success screen with the displayed final price.
                EventBus.getDefault().post(new LoginEventBean((byte)29));
                String sure_order_tv_zzprice2 = sure_order_tv_zzprice.getText().toString();
                Intent intent2 = new Intent(mContext, OrderSuccessActivity.class);
                intent2.putExtra("payType", "余额");
                intent2.putExtra("price", sure_order_tv_zzprice2);
                startActivity(intent2);
                finish();
                break;
            //微信
            case 2:
                // Every field of the WeChat pay request is copied straight from the 30008 reply,
                // with no local changes.
                String appid = bean.getAppid();
                String partnerid = bean.getPartnerid();
                String prepayid = bean.getPrepayid();
                String noncestr = bean.getNoncestr();
                String timestamp = bean.getTimestamp();
                String sign = bean.getSign();
                String packageStr = bean.getPackages();
                // The API is created without an app id and registered with the server's appid only
                // after confirming the WeChat client is installed. Completion is handled by
                // onEventMainThread under status 26, not here.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化一个WXAPI实例
                boolean isPaySupported = iwxapi.isWXAppInstalled();
                if (isPaySupported) {
                    iwxapi.registerApp(appid);
                    PayReq payReq = new PayReq();
                    payReq.appId = appid;
                    payReq.partnerId = partnerid;
                    payReq.prepayId = prepayid;
                    payReq.nonceStr = noncestr;
                    payReq.timeStamp = timestamp;
                    payReq.packageValue = packageStr;
                    payReq.sign = sign;
                    iwxapi.sendReq(payReq);
                } else {
                    ToastUitl.showShort(this, "请先安装微信客户端");
                }
                break;
            //支付宝
            case 3:
                // An empty pay_info does nothing and shows no message.
                String orderInfo = bean.getPay_info();
                if (!StringUtils.isEmpty(orderInfo)) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map is handed to mHandler to update the UI on the main thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        android.os.Message msg = new android.os.Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getBalanceApayFail(String mes) {
        ToastUitl.showShort(this, mes);
    }

    /**
     * 计算优惠券
     * @param bean
     */
    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean bean) {
        // An empty realprice leaves the previously shown final price in place.
        if (!StringUtils.isEmpty(bean.getRealprice())){
            sure_order_tv_zzprice.setText(bean.getRealprice());
        }
    }

    @Override
    public void getJsSpPriceFail(String mes) {
        ToastUitl.showShort(this,mes);
    }

    //支付宝start
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 同步返回的支付状态
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultInfo) {
                case "9000":
                    ToastUitl.showShort(SureOrderFillYouAddressActivity.this, "支付成功");
                    // On success, posts status 28 and then opens the success screen labelled
                    // Alipay with the displayed final price.
                    EventBus.getDefault().post(new LoginEventBean((byte)28));
                    String sure_order_tv_zzprice2 = sure_order_tv_zzprice.getText().toString();
                    Intent intent2 = new Intent(mContext, OrderSuccessActivity.class);
                    intent2.putExtra("payType", "支付宝");
                    intent2.putExtra("price", sure_order_tv_zzprice2);
                    startActivity(intent2);
                    finish();
                    break;
                case "6001":
                    ToastUitl.showShort(SureOrderFillYouAddressActivity.this, "支付取消");
                    break;
                default:
                    ToastUitl.showShort(SureOrderFillYouAddressActivity.this, "支付失败");
                    break;
            }
        }
    };
    //支付宝end
    @Override
    public void showLoading(String show) {
        // Loading, error and stop callbacks from the presenter go through the base class progress
        // dialog and toasts.
        startProgressDialog(show);
    }

    @Override
    public void showErrorTip(String showErrorTip) {
        ToastUitl.showShort(this, showErrorTip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    //注销事件监听
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus so events are no longer delivered after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信支付完成后跳转，或重新获取确认订单
     * @param mEventBean
     */
    public void onEventMainThread(LoginEventBean mEventBean) {
        // Status 26 opens the success screen labelled WeChat with the displayed final price, then
        // closes this screen.
        if (mEventBean.getLoginStatus() == 26) {
            String sure_order_tv_zzprice2 = sure_order_tv_zzprice.getText().toString();
            Intent intent2 = new Intent(mContext, OrderSuccessActivity.class);
            intent2.putExtra("payType", "微信");
            intent2.putExtra("price", sure_order_tv_zzprice2);
            startActivity(intent2);
            finish();
        }
        // Status 31 repeats the initial 30004 request with the same intent fields, so address,
        // coupons and prices are reloaded from the server.
        if (mEventBean.getLoginStatus() == 31) {
            Map<String, String> mapSureOrder = new HashMap<>();
            mapSureOrder.put("guige", "" + guige);
            mapSureOrder.put("total_nums", total_nums);
            mapSureOrder.put("price", price);
            mapSureOrder.put("item_id", item_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30004", mapSureOrder));
            mPresenter.getSureOneOrderData(PacketUtil.getRequestPacket(this, "30004", mapSureOrder));
        }
    }
}
