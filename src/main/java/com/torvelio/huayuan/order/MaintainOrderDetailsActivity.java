/*
 * Shows one repair order. initView takes the order id from the extras, packs it as request 10046
 * with PacketUtil and passes the packet to the presenter. The presenter answers through
 * getMaintainOrderDetailsSuccess, which fills the bound views from the bean's repair info, or
 * through getMaintainOrderDetailsFail, which shows the message as a toast. The annotated view
 * fields are filled by MaintainOrderDetailsActivity_ViewBinding, which must have run before any
 * callback touches them.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.order.bean.RepairOrderInfoBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 维修订单详情: the repair order named by the "weixiu_order_id" extra, from request "10046".
 */
public class MaintainOrderDetailsActivity extends BaseActivity<MaintenanceOrderPresenter> implements MaintenanceOrderView {
    @BindView(R.id.maintain_order_details_tv_status)
    TextView maintain_order_details_tv_status;
    @BindView(R.id.maintain_order_details_tv_ddbh)
    TextView maintain_order_details_tv_ddbh;
    @BindView(R.id.maintain_order_details_tv_xdsj)
    TextView maintain_order_details_tv_xdsj;
    @BindView(R.id.maintain_order_details_tv_title)
    TextView maintain_order_details_tv_title;
    @BindView(R.id.maintain_order_details_tv_name)
    TextView maintain_order_details_tv_name;
    @BindView(R.id.maintain_order_details_tv_phone)
    TextView maintain_order_details_tv_phone;
    @BindView(R.id.maintain_order_details_tv_address)
    TextView maintain_order_details_tv_address;
    @BindView(R.id.maintain_order_details_tv_info)
    TextView maintain_order_details_tv_info;
    @BindView(R.id.maintain_order_details_tv_price)
    TextView maintain_order_details_tv_price;
    @BindView(R.id.maintain_order_details_multiImagView)
    MultiImageView maintain_order_details_multiImagView;

    /**
     * Set only in initView. It stays null when the activity starts without extras, and that null
     * is then put into the request map unchanged.
     */
    private String order_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_order_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MaintenanceOrderPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString gives null when the key is absent.
            order_id = bundle.getString("weixiu_order_id");
        }
        setTitle("订单详情");
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // The packet is built once just for the log line; the presenter receives a second packet
        // built from the same map.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10046", params));
        mPresenter.getMaintainOrderDetailsData(PacketUtil.getRequestPacket(this, "10046", params));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean bean) {
        RepairOrderInfoBean info = bean.getRepair_info();
        // With no repair info the method returns early, and every view keeps its layout text.
        if (info == null) {
            return;
        }
        maintain_order_details_tv_status.setText(info.getStatus());
        maintain_order_details_tv_ddbh.setText(info.getOrder_id());
        // The stamp is converted only when it is non-empty, so an empty add time leaves the
        // order-time view untouched.
        if (!StringUtils.isEmpty(info.getAdd_time())) {
            maintain_order_details_tv_xdsj.setText(StringUtils.stampToDate(info.getAdd_time()));
        }
        maintain_order_details_tv_title.setText(info.getTitle());
        maintain_order_details_tv_name.setText(info.getPerson());
        maintain_order_details_tv_phone.setText(info.getMobile());
        // The four parts are joined with no separator. A null part appears as the text "null",
        // because that is how Java string concatenation prints null.
        maintain_order_details_tv_address.setText(info.getProvince() + info.getCity() + info.getCountry() + info.getAddress());
        maintain_order_details_tv_info.setText(info.getInfo());
        // For example, a wx_balance of 120.00 shows as ¥120.00. An empty balance leaves the price
        // view's previous text in place.
        if (!StringUtils.isEmpty(info.getWx_balance())) {
            maintain_order_details_tv_price.setText("¥" + info.getWx_balance());
        }
        // Each image path is prefixed with a fixed host to form a full URL. A null image list
        // gives an empty list, and setList still runs with it, so the image view is always reset.
        List<String> urls = new ArrayList<>();
        if (info.getImg() != null) {
            for (String img : info.getImg()) {
                urls.add("http://shop.example" + img);
            }
        }
        maintain_order_details_multiImagView.setList(urls);
    }

    @Override
    public void getMaintainOrderDetailsFail(String msg) {
        // The server's failure message is shown unchanged as a short toast.
        ToastUitl.showShort(this, msg);
    }

    /**
     * This callback and the ones below it until showLoading do nothing on this screen, which only
     * requests order details.
     */
    @Override
    public void getMaintenanceOrderSuccess(MaintainOrderBean maintenanceOrderBean) {

    }

    @Override
    public void getMaintenanceOrderFail(String msg) {

    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean maintainOrderBean) {

    }

    @Override
    public void getSlectOrderFail(String msg) {

    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean recoveryOrderBean) {

    }

    @Override
    public void getQxRecoveryOrderFail(String msg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {

    }

    @Override
    public void getOrderPayPasswordFail(String msg) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean myOrderPayBean) {

    }

    @Override
    public void getMyOrderPayFail(String msg) {

    }

    @Override
    public void showLoading(String title) {
        // Loading and error callbacks map onto BaseActivity's progress dialog and a short toast.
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
}
