/*
 * Shows one points-shop order: it reads the order id from the intent, sends a details request
 * through the presenter, and fills the status, address, order number, time, points amounts and
 * first item from the reply. Several fields use fixed text because a points order shows the same
 * payment type, quantity and freight every time. A bottom bar appears only for one specific
 * status, and its logistics button opens the tracking screen for this order.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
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
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopOrderDetailsBean;
import com.torvelio.huayuan.order.LookLogisticsActivity;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.HashMap;

public class IntegralShopOrderDetailsActivity extends BaseActivity<IntegralShopOrderDetailsPresenter> implements IntegralShopOrderDetailsView {
    @BindView(R.id.integral_order_details_tv_order_num)
    TextView integral_order_details_tv_order_num;
    @BindView(R.id.integral_order_details_tv_order_time)
    TextView integral_order_details_tv_order_time;
    @BindView(R.id.integral_order_details_tv_pay_type)
    TextView integral_order_details_tv_pay_type;
    @BindView(R.id.integral_order_details_tv_spnumber)
    TextView integral_order_details_tv_spnumber;
    @BindView(R.id.integral_order_details_tv_yunfei)
    TextView integral_order_details_tv_yunfei;
    @BindView(R.id.integral_order_details_tv_goodsprice)
    TextView integral_order_details_tv_goodsprice;
    @BindView(R.id.integral_order_details_tv_sfk)
    TextView integral_order_details_tv_sfk;
    @BindView(R.id.integral_order_details_tv_status)
    TextView integral_order_details_tv_status;
    /**
     * Bottom bar; the success callback shows it only for the status checked there.
     */
    @BindView(R.id.integral_order_details_ll_bottom)
    LinearLayout integral_order_details_ll_bottom;
    @BindView(R.id.integral_order_details_tv_address)
    TextView integral_order_details_tv_address;
    @BindView(R.id.integral_order_details_tv_name)
    TextView integral_order_details_tv_name;
    @BindView(R.id.integral_order_details_tv_phone)
    TextView integral_order_details_tv_phone;
    @BindView(R.id.integral_order_details_goods_img)
    ImageView integral_order_details_goods_img;
    @BindView(R.id.integral_order_details_goods_tv_good_title)
    TextView integral_order_details_goods_tv_good_title;
    @BindView(R.id.integral_order_details_goods_tv_good_guige)
    TextView integral_order_details_goods_tv_good_guige;
    /**
     * Logistics button inside the bottom bar.
     */
    @BindView(R.id.integral_order_details_tv_ckwl_hui)
    TextView integral_order_details_tv_ckwl_hui;
    /**
     * Stays null unless the intent carries a non-empty order_id.
     */
    private String order_id;

    @Override
    public int getLayoutId() {
        return R.layout.act_integral_shop_order_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralShopOrderDetailsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // An empty string is treated like a missing extra, so order_id is never set to "".
        if (extras != null && !StringUtils.isEmpty(extras.getString("order_id"))) {
            order_id = extras.getString("order_id");
        }
        // The title is set before the request so it already shows while the loading dialog is
        // open.
        setTitle("订单详情");
        initInterFace();
        integral_order_details_tv_ckwl_hui.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // Prefixing with "" turns the id into a string even when it is null.
                bundle.putString("order_id", "" + order_id);
                // The order type is passed as the fixed value "2" together with the order id.
                bundle.putString("order_type", "2");
                startActivity(LookLogisticsActivity.class, bundle);
            }
        });
    }

    /**
     * 初始所有接口并请求数据
     */
    private void initInterFace() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The request uses code "30035" with order_id as its only parameter; the packet is built
        // once for the log and once more for the presenter.
        params.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(IntegralShopOrderDetailsActivity.this, "30035", params));
        mPresenter.getIntegralShopOrderDetailsData(PacketUtil.getRequestPacket(IntegralShopOrderDetailsActivity.this, "30035", params));
    }

    @Override
    public void showLoading(String title) {
        // Unlike the item detail screen, this one passes the title on to the progress dialog.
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

    @SuppressLint("SetTextI18n")
    @Override
    public void getIntegralShopOrderDetailsSuccess(IntegralShopOrderDetailsBean bean) {
        // A reply without order_info leaves every view as the layout defines it, including the
        // bottom bar.
        if (bean.getOrder_info() != null) {
            if (!StringUtils.isEmpty(bean.getOrder_info().getStatus())) {
                integral_order_details_tv_status.setText(bean.getOrder_info().getStatus());
            }
            // The address object only gates this block; the name, phone and address pieces are
            // read from separate order_info getters.
            if (bean.getOrder_info().getAddress() != null) {
                if (!StringUtils.isEmpty(bean.getOrder_info().getPerson())) {
                    integral_order_details_tv_name.setText(bean.getOrder_info().getPerson());
                }
                if (!StringUtils.isEmpty(bean.getOrder_info().getMobile())) {
                    integral_order_details_tv_phone.setText(bean.getOrder_info().getMobile());
                }
                if (!StringUtils.isEmpty(bean.getOrder_info().getAddress())) {
                    // Province, city, county and street are joined with no separators, so "A",
                    // "B", "C" and "D" show as "ABCD".
                    integral_order_details_tv_address.setText(bean.getOrder_info().getProvince() + bean.getOrder_info().getCity() + bean.getOrder_info().getCountry() + bean.getOrder_info().getAddress());
                }
            }
            if (!StringUtils.isEmpty(bean.getOrder_info().getOrder_id())) {
                integral_order_details_tv_order_num.setText(bean.getOrder_info().getOrder_id());
            }
            if (!StringUtils.isEmpty(bean.getOrder_info().getAdd_time())) {
                integral_order_details_tv_order_time.setText(bean.getOrder_info().getAdd_time());
            }
            // Payment type, quantity "×1" and freight "¥0.00" are fixed for every points order.
            integral_order_details_tv_pay_type.setText("积分兑换");
            integral_order_details_tv_spnumber.setText("×1");
            integral_order_details_tv_yunfei.setText("\u00a50.00");
            // Goods price and amount paid both show the order's points total; a value of "200"
            // shows as "200积分", and an empty value clears the text.
            integral_order_details_tv_goodsprice.setText(StringUtils.isEmpty(bean.getOrder_info().getIntegral()) ? "" : bean.getOrder_info().getIntegral() + "积分");
            integral_order_details_tv_sfk.setText(StringUtils.isEmpty(bean.getOrder_info().getIntegral()) ? "" : bean.getOrder_info().getIntegral() + "积分");
            // Only the first item is shown, and only when the item list has one.
            if (bean.getOrder_info().getItem_info() != null && !bean.getOrder_info().getItem_info().isEmpty()) {
                if (!StringUtils.isEmpty(bean.getOrder_info().getItem_info().get(0).getImg())) {
                    // The image file name is appended to a fixed base path, and sp_null_logo
                    // serves as both the placeholder and the error image.
                    GlideUtils.loadImage(IntegralShopOrderDetailsActivity.this, "http://images.example/data/attachment/item/" + bean.getOrder_info().getItem_info().get(0).getImg(), integral_order_details_goods_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                // Title and attribute are set without an emptiness check, so empty values clear
                // these fields.
                integral_order_details_goods_tv_good_title.setText(bean.getOrder_info().getItem_info().get(0).getTitle());
                integral_order_details_goods_tv_good_guige.setText(bean.getOrder_info().getItem_info().get(0).getAttribute());
            }

            // Putting the string literal first means a null status simply hides the bar instead of
            // throwing.
            if ("待收货".equals(bean.getOrder_info().getStatus())) {
                integral_order_details_ll_bottom.setVisibility(View.VISIBLE);
            } else {
                integral_order_details_ll_bottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getIntegralShopOrderDetailsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
