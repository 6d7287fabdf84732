/*
 * Shows a confirm-order screen for redeeming one points item. It reads the item id from the
 * launching intent, relabels a shared order layout for points, and asks OrderDetailsPresenter for
 * the item and address data. getIntegralShopSureOrderSuc fills the item rows and the address
 * block, and onActivityResult replaces the address after a pick in SelectAddressActivity; both
 * keep the chosen id in address_id. getGenerateOrdersSuccess either sends the user to set a
 * payment password or collects it in a popup and requests balance payment, and
 * getBalanceApaySuccess then posts an event and closes the screen.
 */
package com.torvelio.huayuan.integralshop;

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
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.OrderDetailsModel;
import com.torvelio.huayuan.classification.OrderDetailsPresenter;
import com.torvelio.huayuan.classification.OrderDetailsView;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.mine.SelectAddressActivity;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class IntegralShopSureOrderActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsView {

    /**
     * The view fields below are assigned by IntegralShopSureOrderActivity_ViewBinding from the ID
     * in each annotation; they are null until binding and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.sureorder_address_ljzf)
    TextView sureorder_address_ljzf;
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
    @BindView(R.id.sure_order_tv_zprice)
    TextView sure_order_tv_zprice;
    @BindView(R.id.sure_order_tv_znumber)
    TextView sure_order_tv_znumber;
    @BindView(R.id.sure_order_tv_zzprice)
    TextView sure_order_tv_zzprice;
    @BindView(R.id.sure_order_tv_name)
    TextView sure_order_tv_name;
    @BindView(R.id.sure_order_tv_phonenumber)
    TextView sure_order_tv_phonenumber;
    @BindView(R.id.sure_order_tv_address_dz)
    TextView sure_order_tv_address_dz;
    @BindView(R.id.sure_order_ll_address_null)
    LinearLayout sure_order_ll_address_null;
    @BindView(R.id.sure_order_ll_address_has)
    LinearLayout sure_order_ll_address_has;
    @BindView(R.id.sure_order_tv_has_yhq)
    TextView sure_order_tv_has_yhq;
    @BindView(R.id.sure_order_et_ly)
    EditText sure_order_et_ly;
    @BindView(R.id.sure_order_tv_address_img_address)
    ImageView sure_order_tv_address_img_address;
    @BindView(R.id.sure_order_tv_address_img_right)
    ImageView sure_order_tv_address_img_right;
    @BindView(R.id.sure_order_ll_invoice)
    LinearLayout sure_order_ll_invoice;
    @BindView(R.id.sure_order_tv_invoice)
    TextView sure_order_tv_invoice;
    @BindView(R.id.sure_order_ll_yhq)
    LinearLayout sure_order_ll_yhq;
    @BindView(R.id.sure_order_tv_rmbf)
    TextView sure_order_tv_rmbf;
    @BindView(R.id.sure_order_tv_bottom_rmbf)
    TextView sure_order_tv_bottom_rmbf;
    @BindView(R.id.sure_order_tv_spze_tv)
    TextView sure_order_tv_spze_tv;
    @BindView(R.id.sure_order_tv_sfk_tv)
    TextView sure_order_tv_sfk_tv;


    @Override
    public int getLayoutId() {
        // Every ID bound in the fields above must exist in this layout with a matching view type,
        // because each binding is required and fails otherwise.
        return R.layout.activity_trueorder_xzshaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPresenter(this);
    }

    /**
     * Id of the address now shown. It is set from the server's default address or from a picker
     * result, and it keeps its old value when a picker result comes back without a name.
     */
    private String address_id;
    /**
     * Points item id from the launching intent. It starts as an empty string so the request in
     * initView still has a value when the activity is started without extras.
     */
    private String jf_id = "";

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // If extras are present but have no jf_id key, getString gives null, and the concatenation
        // in the request map then sends the text "null" as the item id.
        if (extras != null) {
            //根据键值取出Bundle中的值
            jf_id = extras.getString("jf_id");
        }
        // The shared layout's coupon, invoice and money rows play no part in a points redemption,
        // so they are hidden. The labels switch to points wording: product points, total, redeem
        // now and confirm order.
        sure_order_ll_yhq.setVisibility(View.GONE);
        sure_order_ll_invoice.setVisibility(View.GONE);
        sure_order_tv_rmbf.setVisibility(View.GONE);
        sure_order_tv_bottom_rmbf.setVisibility(View.GONE);
        sure_order_tv_spze_tv.setText("商品积分");
        sure_order_tv_sfk_tv.setText("合计:");
        sureorder_address_ljzf.setText("立即兑换");
        tv_title.setText("确认订单");
        //	头部左侧按钮
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        //    立即兑换
        sureorder_address_ljzf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // A missing address is detected in two ways: the address text is empty (nothing
                // has been loaded or picked), or the name row shows the add-address placeholder.
                // The second test is needed because onActivityResult only hides the address text
                // when it shows the placeholder, so text from an earlier pick would still pass the
                // first test. Both cases show the address-cannot-be-empty toast.
                if (StringUtils.isEmpty(sure_order_tv_address_dz.getText().toString())) {
                    ToastUitl.showShort(IntegralShopSureOrderActivity.this, "收货地址不能为空");
                } else {
                    if (sure_order_tv_name.getText().toString().equals("新增收货地址")) {
                        ToastUitl.showShort(IntegralShopSureOrderActivity.this, "收货地址不能为空");
                    }
                }
            }
        });
        // The item id is sent under integral_item_id. PacketUtil builds the request from this
        // activity, the request code and the map, and the presenter receives the built packet.
        Map<String, String> map = new HashMap<>();
        map.put("integral_item_id", "" + jf_id);     //    商品id
        mPresenter.getIntegralShopSureOrderData(PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30032", map));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                // An empty name in the result turns the block into the add-address placeholder:
                // the name row shows the add text and the icons, phone and address are hidden.
                // address_id and the old phone and address text are kept. Otherwise the result's
                // id, name, mobile and full address replace the shown ones.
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
            if (requestCode == 18) {
                sure_order_ll_address_null.setVisibility(View.GONE);
                sure_order_ll_address_has.setVisibility(View.VISIBLE);
                // Same steps as for request 17, so either entry point leaves the block in the same
                // state.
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
        ToastUitl.showShort(this,msg);
    }

    /**
     * The getOrderDetails, getSPPRICE, getSureOneOrder, getCollection, getJiarugouwuche,
     * getJsSpPrice and getShoppingCartSureOrder callbacks are left empty. This screen acts only on
     * the points-order data, generated-order, balance-payment and error results.
     */
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getSPPRICESuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getSPPRICEFail(String msg) {

    }

    @Override
    public void getSureOneOrderSuccess(SureOrderBean getSureOneOrderBean) {

    }

    @Override
    public void getSureOneOrderFail(String msg) {

    }

    @Override
    public void getCollectionSuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getCollectionFail(String msg) {

    }

    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean jiaruguowucheBean) {

    }

    @Override
    public void getJiarugouwucheFail(String msg) {

    }

    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean jsSpPriceBean) {

    }

    @Override
    public void getJsSpPriceFail(String msg) {

    }


    @Override
    public void getGenerateOrdersSuccess(final GenerateOrdersBean generateOrdersBean) {
        // A flag of "0" sends the user to SettingPayPassWordActivity with a toast asking them to
        // set a payment password. Any other flag opens the password popup anchored on the redeem
        // button.
        if (generateOrdersBean.getFlag().equals("0")) {
            startActivity(SettingPayPassWordActivity.class);
            ToastUitl.showShort(IntegralShopSureOrderActivity.this, "请设置支付密码");
        } else {
            new PassValitationPopwindow(IntegralShopSureOrderActivity.this, sureorder_address_ljzf, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                @Override
                public void onSuccess(String code) {
                    // The code entered in the popup is sent as paypassword together with the
                    // generated order's id. generateOrdersBean is final so this anonymous callback
                    // can capture it.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("order_id", generateOrdersBean.getOrder_id());
                    map.put("paypassword", code);
                    mPresenter.getBalanceApayData(PacketUtil.getRequestPacket(IntegralShopSureOrderActivity.this, "30008", map));
                }
            });
        }
    }

    @Override
    public void getGenerateOrdersFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
    }

    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean balanceApay) {
        // After a successful balance payment, a LoginEventBean with byte code 29 is posted on the
        // default EventBus for any subscribers, and only then is the screen finished.
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, "订单支付成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 29));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getBalanceApayFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
    }

    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean shoppingCartSureOrderBean) {

    }

    @Override
    public void getShoppingCartSureOrderFail(String msg) {

    }


    @Override
    public void getIntegralShopSureOrderSuc(final IntegralShopSureOrderBean integralShopSureOrderBean) {
        // A value of "1" fills and shows the address block from address_info and stores its id in
        // address_id; "0" shows the empty block instead. Any other value changes neither block and
        // sets no click listeners.
        if (integralShopSureOrderBean.getHas_address().equals("1")) {
            sure_order_ll_address_null.setVisibility(View.GONE);
            sure_order_ll_address_has.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_address.setVisibility(View.VISIBLE);
            sure_order_tv_phonenumber.setVisibility(View.VISIBLE);
            sure_order_tv_address_dz.setVisibility(View.VISIBLE);
            sure_order_tv_address_img_right.setVisibility(View.VISIBLE);
            address_id = integralShopSureOrderBean.getAddress_info().getId();
            sure_order_tv_name.setText(integralShopSureOrderBean.getAddress_info().getPerson());
            sure_order_tv_phonenumber.setText(integralShopSureOrderBean.getAddress_info().getMobile());
            // Province, city, country and street are joined with no separator, so the parts
            // Guangdong, Shenzhen, Nanshan and No. 8 Road show as GuangdongShenzhenNanshanNo. 8
            // Road.
            sure_order_tv_address_dz.setText(integralShopSureOrderBean.getAddress_info().getProvince() + integralShopSureOrderBean.getAddress_info().getCity() + integralShopSureOrderBean.getAddress_info().getCountry() + integralShopSureOrderBean.getAddress_info().getAddress());

            //		如果有地址，有地址布局的点击跳转到选择地址
            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    startActivityForResult(SelectAddressActivity.class, 18);
                }
            });
            //		当前没有地址，没有地址布局点击地址跳转到，选择地址
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    startActivityForResult(SelectAddressActivity.class, 17);
                }
            });


        } else if (integralShopSureOrderBean.getHas_address().equals("0")) {
            sure_order_ll_address_null.setVisibility(View.VISIBLE);
            sure_order_ll_address_has.setVisibility(View.GONE);
            //		如果有地址，有地址布局的点击跳转到选择地址
            sure_order_ll_address_has.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    startActivityForResult(SelectAddressActivity.class, 18);
                }
            });
            //		当前没有地址，没有地址布局点击地址跳转到，选择地址
            sure_order_ll_address_null.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    startActivityForResult(SelectAddressActivity.class, 17);
                }
            });
        }


        // The image path from the response is appended to a fixed attachment base address. The
        // sp_null_logo resource is passed for both of the last two image arguments.
        GlideUtils.loadImage(IntegralShopSureOrderActivity.this, "http://shop.example/data/attachment/item/" + integralShopSureOrderBean.getArr().getImg(), sure_order_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        // If the title is empty, the layout's existing title text stays.
        if (!StringUtils.isEmpty(integralShopSureOrderBean.getArr().getTitle())) {
            sure_order_tv_title.setText(integralShopSureOrderBean.getArr().getTitle());

        }
        // INVISIBLE rather than GONE keeps the spec row's space, so the item row keeps its shape
        // even without a spec.
        sure_order_tv_guige.setVisibility(View.INVISIBLE);
        // The same integral value fills the unit price, subtotal and total, and free shipping is
        // fixed text. The item row shows × total_nums, but the summary count is fixed at ×1. For
        // example, integral 500 with total_nums 3 reads 500, ×3, 500, ×1, 500.
        sure_order_tv_price.setText(integralShopSureOrderBean.getArr().getIntegral());
        sure_order_tv_number.setText("×" + integralShopSureOrderBean.getArr().getTotal_nums());
        sure_order_tv_yunfei.setText("包邮");
        sure_order_tv_zprice.setText(integralShopSureOrderBean.getArr().getIntegral());
        sure_order_tv_znumber.setText("×1");
        sure_order_tv_zzprice.setText(integralShopSureOrderBean.getArr().getIntegral());
    }

    @Override
    public void getIntegralShopSureOrderFail(String msg) {
        ToastUitl.showShort(IntegralShopSureOrderActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        // Runs after the base teardown, so the activity stops receiving default EventBus posts
        // once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
