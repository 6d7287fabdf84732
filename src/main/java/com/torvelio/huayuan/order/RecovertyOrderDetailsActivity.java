/*
 * Shows the details of one recycling order and lets the user act on it through the presenter.
 * initView reads the order id from the intent extras, sets up the item adapter and the two
 * buttons, then sends the "10044" details request. The presenter answers through the
 * RecoveryOrderView callbacks. A successful details response fills the text views and the item
 * list. A successful "10047" request reloads the details, and a successful "10048" request posts
 * an EventBus event and closes the screen. order_id and listData are the state the requests and
 * callbacks share.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.bean.RecoverInfoListBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every RecoveryOrderView callback is implemented, but only the three requests sent from this
 * class get real handlers. The item list, totals and button visibility change only in
 * getRecovertyOrderDetailsSuccess.
 */
public class RecovertyOrderDetailsActivity extends BaseActivity<RecoveryOrderPresenter> implements RecoveryOrderView {
    @BindView(R.id.recoverty_order_details_tv_status)
    TextView recoverty_order_details_tv_status;
    @BindView(R.id.recoverty_order_details_tv_name)
    TextView recoverty_order_details_tv_name;
    @BindView(R.id.recoverty_order_details_tv_address)
    TextView recoverty_order_details_tv_address;
    @BindView(R.id.recoverty_order_details_tv_phone)
    TextView recoverty_order_details_tv_phone;
    @BindView(R.id.recoverty_order_details_tv_title)
    TextView recoverty_order_details_tv_title;
    @BindView(R.id.recoverty_order_details_tv_ddbh)
    TextView recoverty_order_details_tv_ddbh;
    @BindView(R.id.recoverty_order_details_tv_xdsj)
    TextView recoverty_order_details_tv_xdsj;
    @BindView(R.id.recoverty_order_details_tv_skfs)
    TextView recoverty_order_details_tv_skfs;
    /**
     * Clicking sends the "10048" request. This view is hidden together with qxdd_lan for the three
     * statuses handled by the switch in the details callback.
     */
    @BindView(R.id.recoverty_order_details_tv_sxdd_hui)
    TextView recoverty_order_details_tv_sxdd_hui;
    /**
     * Clicking sends the "10047" request, whose success reloads the whole details response.
     */
    @BindView(R.id.recoverty_order_details_tv_qxdd_lan)
    TextView recoverty_order_details_tv_qxdd_lan;
    @BindView(R.id.recoverty_order_details_tv_info)
    TextView recoverty_order_details_tv_info;
    @BindView(R.id.recoverty_order_details__multiImagView)
    MultiImageView recoverty_order_details__multiImagView;
    @BindView(R.id.recovery_order_details_listview)
    ScrollListView recovery_order_details_listview;
    @BindView(R.id.recoverty_order_details_tv_sp_num)
    TextView recoverty_order_details_tv_sp_num;
    @BindView(R.id.recoverty_order_details_tv_z_price)
    TextView recoverty_order_details_tv_z_price;

    /**
     * Read once in initView from the "huishou_order_id" extra and sent as "order_id" in all three
     * requests. It stays null when the intent carries no extras.
     */
    private String order_id;

    /**
     * Backing list for list_adapter, refilled in place on each details response that has a
     * non-empty list.
     */
    private List<RecoverInfoListBean> listData = new ArrayList<>();
    /**
     * Null until initList runs, so initList must run before any details response arrives.
     */
    private CommonAdapter<RecoverInfoListBean> list_adapter = null;

    /**
     * Builds the packet for request code "10044" from the order id, logs it and asks the presenter
     * for the details. The result arrives in getRecovertyOrderDetailsSuccess or
     * getRecovertyOrderDetailsFail. The packet is built twice, once for the log and once for the
     * call.
     */
    private void initInterFace() {
        HashMap params = new HashMap<>();
        params.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10044", params));
        mPresenter.getRecovertyOrderDetailsData(PacketUtil.getRequestPacket(this, "10044", params));
    }

    /**
     * Binds each RecoverInfoListBean to an item_recovery_order_list_two row. The image is loaded
     * from a fixed attachment path plus item.getImg(), with sp_null_logo as both placeholder and
     * error image. Price gets a "¥" prefix and count a "×" prefix, so nums 3 shows "×3".
     */
    private void initList() {
        list_adapter = new CommonAdapter<RecoverInfoListBean>(RecovertyOrderDetailsActivity.this, listData, R.layout.item_recovery_order_list_two) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder helper, RecoverInfoListBean item) {
                ImageView item_recovery_order_list_two_img = (ImageView) helper.getView(R.id.item_recovery_order_list_two_img);
                TextView item_recovery_order_list_two_tv_title = (TextView) helper.getView(R.id.item_recovery_order_list_two_tv_title);
                TextView item_recovery_order_list_two_tv_spec = (TextView) helper.getView(R.id.item_recovery_order_list_two_tv_spec);
                TextView item_recovery_order_list_two_tv_price = (TextView) helper.getView(R.id.item_recovery_order_list_two_tv_price);
                TextView item_recovery_order_list_two_tv_number = (TextView) helper.getView(R.id.item_recovery_order_list_two_tv_number);
                GlideUtils.loadImage(RecovertyOrderDetailsActivity.this, "http://shop.example/data/attachment/recovery_cate/" + item.getImg(), item_recovery_order_list_two_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_recovery_order_list_two_tv_title.setText(item.getTitle());
                item_recovery_order_list_two_tv_spec.setText(item.getSpec());
                item_recovery_order_list_two_tv_price.setText("¥" + item.getPrice());
                item_recovery_order_list_two_tv_number.setText("×" + item.getNums());
            }
        };
        recovery_order_details_listview.setAdapter(list_adapter);
    }

    /**
     * Sends request "10047" with type "recover". On success, initInterFace runs again so the
     * screen shows the new status.
     */
    private void initQxOrderInterFace() {
        HashMap params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("type", "recover");

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10047", params));
        mPresenter.getQxRecoveryOrderData(PacketUtil.getRequestPacket(this, "10047", params));
    }

    /**
     * Sends request "10048" with type "recover". Success is handled by getSelectOrderSuccess,
     * which closes the screen.
     */
    private void initScOrderInterFace() {
        HashMap params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("type", "recover");

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10048", params));
        mPresenter.getSelectOrderData(PacketUtil.getRequestPacket(this, "10048", params));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoverty_order_details;
    }

    @Override
    public void getQxRecoveryOrderFail(String errmsg) {
        ToastUitl.showShort(this, errmsg);
    }

    @Override
    public void getQxRecoveryOrderSuccess(RecoveryOrderBean bean) {
        // Reloads from the server instead of editing views locally, so the status text and button
        // visibility come from the new response.
        initInterFace();
    }

    @Override
    public void getRecovertyOrderDetailsFail(String errmsg) {
        ToastUitl.showShort(this, errmsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean bean) {
        // A response without recover_info leaves every view as it was.
        if (bean.getRecover_info() != null) {
            // An empty or missing list keeps the rows already shown instead of clearing them.
            if (bean.getRecover_info().getList() != null && bean.getRecover_info().getList().size() > 0) {
                listData.clear();
                listData.addAll(bean.getRecover_info().getList());
                list_adapter.upDataList(listData);
            }
            // Each text field below is overwritten only when its value is non-empty, so a blank
            // value keeps the previous text or the layout default.
            if (!StringUtils.isEmpty(bean.getRecover_info().getPrice())) {
                recoverty_order_details_tv_z_price.setText("¥" + bean.getRecover_info().getPrice());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getNums())) {
                recoverty_order_details_tv_sp_num.setText("×" + bean.getRecover_info().getNums());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getStatus())) {
                recoverty_order_details_tv_status.setText(bean.getRecover_info().getStatus());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getPerson())) {
                recoverty_order_details_tv_name.setText(bean.getRecover_info().getPerson());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getMobile())) {
                recoverty_order_details_tv_phone.setText(bean.getRecover_info().getMobile());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getInfo())) {
                recoverty_order_details_tv_info.setText(bean.getRecover_info().getInfo());
            } else {
                // Info is the one exception: an empty value clears the view.
                recoverty_order_details_tv_info.setText("");
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getOrder_id())) {
                recoverty_order_details_tv_ddbh.setText(bean.getRecover_info().getOrder_id());
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getAdd_time())) {
                // add_time goes through StringUtils.stampToDate before display instead of being
                // shown raw.
                recoverty_order_details_tv_xdsj.setText(StringUtils.stampToDate(bean.getRecover_info().getAdd_time()));
            }
            if (!StringUtils.isEmpty(bean.getRecover_info().getSk_type())) {
                recoverty_order_details_tv_skfs.setText(bean.getRecover_info().getSk_type());
            }
            // Always set, joining province, city, country and address with no separator between
            // them.
            recoverty_order_details_tv_address.setText(bean.getRecover_info().getProvince() + bean.getRecover_info().getCity() + bean.getRecover_info().getCountry() + bean.getRecover_info().getAddress());
            // A null status is switched on as an empty string, so it matches no case below.
            switch (bean.getRecover_info().getStatus() == null ? "" : bean.getRecover_info().getStatus()) {
                // For 已提交, 已回收 or 已取消 both action buttons are hidden. Any other status leaves
                // their visibility unchanged, and this code never makes them visible again.
                case "已提交":
                case "已回收":
                case "已取消":
                    recoverty_order_details_tv_sxdd_hui.setVisibility(View.GONE);
                    recoverty_order_details_tv_qxdd_lan.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Left empty because this screen sends no list request of its own.
     */
    @Override
    public void getRecoveryOrderFail(String errmsg) {

    }

    @Override
    public void getRecoveryOrderSuccess(RecoveryOrderBean bean) {

    }

    @Override
    public void getSelectOrderSuccess(MaintainOrderBean bean) {
        // Posts a LoginEventBean with code 20 on the default EventBus before finishing, so screens
        // subscribed to it can react.
        EventBus.getDefault().post(new LoginEventBean((byte) 20));//通知刷新界面
        ToastUitl.showShort(this, "订单已删除");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getSlectOrderFail(String errmsg) {
        ToastUitl.showShort(this, errmsg);
    }

    @Override
    public void initPresenter() {
        mPresenter = new RecoveryOrderPresenter(this);
    }

    @Override
    public void initView() {
        // Order matters here. order_id must be read before any request, and initList must create
        // the adapter before initInterFace starts the first load, whose success calls
        // list_adapter.upDataList.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("huishou_order_id");
        }
        setTitle("订单详情");

        initList();

        recoverty_order_details_tv_qxdd_lan.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initQxOrderInterFace();
            }
        });
        recoverty_order_details_tv_sxdd_hui.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initScOrderInterFace();
            }
        });
        initInterFace();
    }

    /**
     * Errors show as a short toast, and loading shows or hides the base activity's progress
     * dialog.
     */
    @Override
    public void showErrorTip(String errorMsg) {
        ToastUitl.showShort(this, errorMsg);
    }

    @Override
    public void showLoading(String title) {
        this.startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }
}
