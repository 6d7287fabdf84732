/*
 * Shows a points-mall order confirmation screen for one item and places the redemption order.
 * initView reads the item id from the intent, hides the coupon, invoice and cash rows, and asks
 * the presenter for the screen data. getIntegralShopSureOrderSuc then fills the address and item
 * views and links both address layouts to SelectAddressActivity, and onActivityResult copies a
 * picked address into the views and address_id. The button first checks that an address is shown,
 * then fetches pay-password status, and only when a password exists opens a popup whose entry
 * sends the order. A successful order opens ExchangeSuccessActivity and closes this screen.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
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
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:积分商城确认订单
 */
public class IntegralShopSureOrderActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    /**
     * Relabelled in initView. A click checks the address and then starts the pay-password check;
     * it does not send the order directly.
     */
    @BindView(R.id.sureorder_address_ljzf)
    TextView sureorder_address_ljzf;          //立即支付

    @BindView(R.id.sure_order_img)
    ImageView sure_order_img;                   //shangpin图
    @BindView(R.id.sure_order_tv_title)
    TextView sure_order_tv_title;               //商品title
    @BindView(R.id.sure_order_tv_guige)
    TextView sure_order_tv_guige;               //商品规格
    @BindView(R.id.sure_order_tv_price)
    TextView sure_order_tv_price;               //价格
    @BindView(R.id.sure_order_tv_number)
    TextView sure_order_tv_number;              //数量
    @BindView(R.id.sure_order_tv_yunfei)
    TextView sure_order_tv_yunfei;              //运费

    @BindView(R.id.sure_order_tv_zprice)
    TextView sure_order_tv_zprice;              //总金额
    @BindView(R.id.sure_order_tv_znumber)
    TextView sure_order_tv_znumber;             //总数量
    @BindView(R.id.sure_order_tv_zzprice)
    TextView sure_order_tv_zzprice;             //总金额底部


    /**
     * Its text doubles as a state flag: when it reads "新增收货地址", the button handler treats the
     * address as missing.
     */
    @BindView(R.id.sure_order_tv_name)
    TextView sure_order_tv_name;              //姓名//新增收货地址时控件
    @BindView(R.id.sure_order_tv_phonenumber)
    TextView sure_order_tv_phonenumber;       //手机号
    /**
     * The button refuses to go on while this text is empty.
     */
    @BindView(R.id.sure_order_tv_address_dz)
    TextView sure_order_tv_address_dz;        //收货地址
    @BindView(R.id.sure_order_ll_address_null)
    LinearLayout sure_order_ll_address_null;            //新增地址layout
    @BindView(R.id.sure_order_ll_address_has)
    LinearLayout sure_order_ll_address_has;             //新增后地址layout
    @BindView(R.id.sure_order_tv_has_yhq)
    TextView sure_order_tv_has_yhq;             //优惠券
    /**
     * Read only when the password is submitted, and sent as "memos"; empty input is sent as an
     * empty string.
     */
    @BindView(R.id.sure_order_et_ly)
    EditText sure_order_et_ly;             //留言
    @BindView(R.id.sure_order_tv_address_img_address)
    ImageView sure_order_tv_address_img_address;             //address图标
    @BindView(R.id.sure_order_tv_address_img_right)
    ImageView sure_order_tv_address_img_right;             //地址右图标


    @BindView(R.id.sure_order_ll_invoice)
    LinearLayout sure_order_ll_invoice;             //发票layout
    @BindView(R.id.sure_order_tv_invoice)
    TextView sure_order_tv_invoice;          //发票内容
    @BindView(R.id.sure_order_ll_yhq)
    LinearLayout sure_order_ll_yhq;            //优惠layout
    @BindView(R.id.sure_order_tv_rmbf)
    TextView sure_order_tv_rmbf;           //优惠只用
    @BindView(R.id.sure_order_tv_bottom_rmbf)
    TextView sure_order_tv_bottom_rmbf;           //优惠抵扣
    /**
     * Both labels are rewritten in initView to show points wording in place of the money wording.
     */
    @BindView(R.id.sure_order_tv_spze_tv)
    TextView sure_order_tv_spze_tv;           //商品总额||积分总额
    @BindView(R.id.sure_order_tv_sfk_tv)
    TextView sure_order_tv_sfk_tv;           //需付款||合计
    /**
     * Filled from the server's address_info or from a picked address, and sent as "address_id"
     * with the order. It stays null until one of these happens, and it is not changed when the
     * picker returns no name.
     */
    private String address_id;   //地址id
    /**
     * Keeps "" only when the launching intent has no extras bundle at all; otherwise it is
     * replaced by the "jf_id" extra.
     */
    private String jf_id = "";   //积分商品id


    @Override
    public int getLayoutId() {
        return R.layout.activity_trueorder_xzshaddress;
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through the OrderDetailsView callbacks below, so each request
        // made here is answered by one Suc/Success method or one Fail method.
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        // Read here because both the screen-data request at the end of this method and the later
        // order request send jf_id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jf_id = extras.getString("jf_id");
        }
        // Only points are shown: the coupon and invoice rows and both cash-deduction texts are
        // hidden, and the totals labels and the button text are switched.
        sure_order_ll_yhq.setVisibility(View.GONE);
        sure_order_ll_invoice.setVisibility(View.GONE);
        sure_order_tv_rmbf.setVisibility(View.GONE);
        sure_order_tv_bottom_rmbf.setVisibility(View.GONE);
        sure_order_tv_spze_tv.setText("商品积分");
        sure_order_tv_sfk_tv.setText("合计:");
        sureorder_address_ljzf.setText("立即兑换");
        /**
         * 立即兑换 调取支付密码接口
         */
        sureorder_address_ljzf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Two checks are needed. When the picker returns no name, the address text is
                // hidden but keeps its earlier content, so only the placeholder name shows that no
                // address is chosen. Either case shows the same toast and stops.
                if (StringUtils.isEmpty(sure_order_tv_address_dz.getText().toString())) {
                    ToastUitl.showShort(IntegralShopSureOrderActivity.this, "收货地址不能为空");
                    return;
                }
                if (sure_order_tv_name.getText().toString().equals("新增收货地址")) {
                    ToastUitl.showShort(IntegralShopSureOrderActivity.this, "收货地址不能为空");
                    return;
                }
                // Sends no parameters. The reply arrives in getOrderPayPasswordSuccess or
                // getOrderPayPasswordFail, and only the success path can lead to an order.
                mPresenter.getOrderPaysPasswordData(PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30018", null));
            }
        });

        // The item id is the only parameter. The packet is built once for the log and again for
        // the request itself, and the reply lands in getIntegralShopSureOrderSuc or
        // getIntegralShopSureOrderFail.
        Map<String, String> map = new HashMap<>();
        map.put("integral_item_id", "" + jf_id);//积分商品id
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30032", map));
        mPresenter.getIntegralShopSureOrderData(PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30032", map));
    }

    /**
     * Request code 17 comes from the empty-address layout and 18 from the filled one, and both are
     * handled the same way. Cancelled or other results change nothing. data is read without a null
     * check, so a RESULT_OK return must carry the address extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 17) {
                // Either way the filled layout is shown. An empty name switches it to the
                // placeholder look, with the phone and address hidden but not cleared.
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(data.getStringExtra("slect_address_name"))) {
                    sure_order_tv_name.setText("新增收货地址");
                    sure_order_tv_address_img_right.setVisibility(View.GONE);
                    sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
                } else {
                    // The "slect_address_*" keys are read as spelled and must match the keys the
                    // picker puts in its result.
                    address_id = data.getStringExtra("slect_address_id");
                    sure_order_tv_name.setText(data.getStringExtra("slect_address_name"));
                    sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                    sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                    sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
                }

            }
            // Handled the same as code 17, for a pick started from the filled address layout.
            if (requestCode == 18) {
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(data.getStringExtra("slect_address_name"))) {
                    sure_order_tv_name.setText("新增收货地址");
                    sure_order_tv_address_img_right.setVisibility(View.GONE);
                    sure_order_tv_address_img_address.setVisibility(View.INVISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.INVISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.INVISIBLE);
                } else {
                    address_id = data.getStringExtra("slect_address_id");
                    sure_order_tv_name.setText(data.getStringExtra("slect_address_name"));
                    sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
                    sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
                    sure_order_tv_address_dz.setVisibility(View.VISIBLE);
                    sure_order_tv_phonenumber.setText(data.getStringExtra("slect_address_mobile"));
                    sure_order_tv_address_dz.setText(data.getStringExtra("slect_address_dizhi"));
                }
            }
        }
    }


    /**
     * These three pass the presenter's loading and error events to the base activity's progress
     * dialog and a short toast.
     */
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
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getCollectionSuccess(OrderDetailsBean groupsBean) {

    }

    @Override
    public void getCollectionFail(String msg) {

    }

    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean groupsBean) {

    }

    @Override
    public void getJsSpPriceFail(String msg) {

    }

    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean groupsBean) {

    }

    @Override
    public void getJiarugouwucheFail(String msg) {

    }

    @Override
    public void getSPPRICESuccess(OrderDetailsBean groupsBean) {

    }

    @Override
    public void getSPPRICEFail(String msg) {

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean groupsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getSureOneOrderSuccess(SureOrderBean groupsBean) {

    }

    @Override
    public void getSureOneOrderFail(String msg) {

    }

    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean groupsBean) {

    }

    @Override
    public void getShoppingCartSureOrderFail(String msg) {

    }

    @Override
    public void getGenerateOrdersSuccess(GenerateOrdersBean groupsBean) {

    }

    @Override
    public void getGenerateOrdersFail(String msg) {

    }

    /**
     * A has_address of "1" fills the address views from address_info, "0" shows the add-address
     * layout, and any other value leaves the address views as they are. Both branches set the same
     * listeners, so tapping either layout opens the picker: code 18 for the filled layout and 17
     * for the empty one.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean bean) {
        if (bean.getHas_address().equals("1")) {
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
            sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
            sure_order_tv_address_dz.setVisibility(View.VISIBLE);
            address_id = bean.getAddress_info().getId();
            sure_order_tv_name.setText(bean.getAddress_info().getPerson());
            sure_order_tv_phonenumber.setText(bean.getAddress_info().getMobile());
            // The getProvince, getCity, getCountry and getAddress values are joined with no
            // separators between them; the leading "" makes the whole expression string
            // concatenation.
            sure_order_tv_address_dz.setText("" + bean.getAddress_info().getProvince() + bean.getAddress_info().getCity() +
                    bean.getAddress_info().getCountry() + bean.getAddress_info().getAddress());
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

        // The image name from arr is appended to a fixed base path, and sp_null_logo is given as
        // both the placeholder and the error image.
        GlideUtils.loadImage(IntegralShopSureOrderActivity.this, "http://mall.example/data/attachment/item/" + bean.getArr().getImg(), sure_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        // An empty title leaves whatever text the layout already holds.
        if (!StringUtils.isEmpty(bean.getArr().getTitle())) {
            sure_order_tv_title.setText(bean.getArr().getTitle());
        }
        // Hidden with INVISIBLE, so the specification row still takes its space and the item row
        // layout does not shift.
        sure_order_tv_guige.setVisibility(View.INVISIBLE);

        // The same points value fills the unit price, the total and the bottom total. The total
        // count is fixed at "×1", matching the "total_num" of "1" sent with the order, so no
        // multiplication is needed.
        sure_order_tv_price.setText(bean.getArr().getIntegral());    //商品
        sure_order_tv_number.setText("×" + bean.getArr().getTotal_nums());
        // The shipping text is fixed to the free-shipping label and is not read from the bean.
        sure_order_tv_yunfei.setText("包邮");

        sure_order_tv_zprice.setText(bean.getArr().getIntegral());      //底部
        sure_order_tv_znumber.setText("×1");

        sure_order_tv_zzprice.setText(bean.getArr().getIntegral());
    }

    @Override
    public void getIntegralShopSureOrderFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
    }

    /**
     * Clears the dimming set when the password popup opened. It then opens ExchangeSuccessActivity
     * with the returned order id under "integral_order_num" and finishes this screen with the base
     * activity's exit animation.
     */
    @Override
    public void getIntegralGenerateOrdersSuccess(IntegralGenerateOrdersBean groupsBean) {
        setDarkWindow(false);
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, "订单支付成功");
        Bundle bundle = new Bundle();
        bundle.putString("integral_order_num", groupsBean.getOrder_id());
        startActivity(ExchangeSuccessActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }

    /**
     * Only undims the window; the screen stays open, so the user can press the button again.
     */
    @Override
    public void getIntegralGenerateOrdersFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
        setDarkWindow(false);
    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean groupsBean) {
        // Flag "1" dims the window and shows the password popup anchored on the button. Any other
        // flag, including "0", sends the user to SettingPayPassWordActivity and closes this screen
        // without placing an order.
        if (groupsBean.getFlag().equals("1")) {   //有支付密码
            setDarkWindow(true);
            new PassValitationPopwindow(IntegralShopSureOrderActivity.this, sureorder_address_ljzf, new PassValitationPopwindow.PopwindowInter() {
                @Override
                public void getPassWordLister(String s) {
                    // The memo, address_id and jf_id are read when the password is entered, so
                    // changes made after the button was pressed are included.
                    String s1 = sure_order_et_ly.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("integral_item_id", jf_id);//积分商品id
                    // The quantity is always one here, which is why the displayed totals equal a
                    // single item's points.
                    map.put("total_num", "1");//数量
                    map.put("paypassword", s);
                    map.put("address_id", address_id);
                    map.put("memos", "" + s1);
                    mPresenter.getIntegralGenerateOrdersData(PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30033", map));
                }
            });
        } else {
            startActivity(SettingPayPassWordActivity.class);
            ToastUitl.showShort(this, "请设置支付密码");
            finish();
        }
    }

    @Override
    public void getOrderPayPasswordFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
    }

    /**
     * Posts a LoginEventBean built with code 29 to the default EventBus so subscribers elsewhere
     * can react, then closes the screen.
     */
    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean groupsBean) {
        ToastUitl.showShort(this, "订单支付成功");
        //Event发送登录请求
        EventBus.getDefault().post(new LoginEventBean((byte) 29));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getBalanceApayFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
