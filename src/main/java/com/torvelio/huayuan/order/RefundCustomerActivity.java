/*
 * Shows a customer-service page for a refund, filled from intent extras with the application time,
 * refund reason, amount and goods list, and offers a phone call or an online chat. initView reads
 * the extras and fills the views, then initListView binds the goods. Calling goes through a
 * CALL_PHONE permission request with code 36, and FcPermissions routes the result back to
 * onPermissionsGranted. The chat opens only when ChatClient reports an earlier login.
 */
package com.torvelio.huayuan.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class RefundCustomerActivity extends BaseActivity implements FcPermissionsCallbacks {
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manual_customer_service)
    TextView tvManualCustomerService;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_reason_for_return)
    TextView tvReasonForReturn;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.sl_listview)
    ScrollListView slListview;
    /**
     * The number to dial, taken from the "customer" extra. When it is empty, the call button only
     * shows a toast.
     */
    private String customer;
    private List<AfterSaleOrderDetailsBean.ListBean.InfoBean> listData;
    private CommonAdapter<AfterSaleOrderDetailsBean.ListBean.InfoBean> list_adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_refund_customer;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("客服帮助");
        customer = getIntent().getStringExtra("customer");
        String addTime = getIntent().getStringExtra("addTime");
        String refund_cause = getIntent().getStringExtra("refund_cause");
        String refund_amount = getIntent().getStringExtra("refund_amount");
        // The "listData" extra is cast to ArrayList, so it must have been put as a serializable
        // ArrayList of InfoBean. An absent extra gives null, which initListView handles.
        listData = (ArrayList<AfterSaleOrderDetailsBean.ListBean.InfoBean>) getIntent().getSerializableExtra("listData");
        // The same addTime stamp fills both the time view and the application date view, each
        // formatted by StringUtils.stampToDate.
        tvAddtime.setText(StringUtils.stampToDate(addTime));
        tvApplicationDate.setText(StringUtils.stampToDate(addTime));
        tvReasonForReturn.setText(refund_cause);
        tvRefundMoney.setText(refund_amount);

        initListView();

    }

    private void initListView() {

        // A null or empty list is swapped for a new empty list, so the adapter always gets a
        // non-null list.
        if (listData == null || listData.size() <= 0) {
            listData = new ArrayList<>();
        }
        list_adapter = new CommonAdapter<AfterSaleOrderDetailsBean.ListBean.InfoBean>(this, listData, R.layout.item_mine_order_list_two) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, AfterSaleOrderDetailsBean.ListBean.InfoBean bean) {
                LinearLayout item_minorder_ll_big = holder.getView(R.id.item_minorder_ll_big);

                ImageView item_minorder_img = holder.getView(R.id.item_minorder_img);
                TextView item_minorder_tv_title = holder.getView(R.id.item_minorder_tv_title);
                TextView item_minorder_tv_number = holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_price = holder.getView(R.id.item_minorder_tv_price);
                item_minorder_tv_price.setText("¥" + bean.getPrices());
                TextView item_minorder_tv_old_price = holder.getView(R.id.item_minorder_tv_old_price);
                // setFlags replaces the paint's flags with strike-through alone, so the original
                // price is drawn crossed out.
                item_minorder_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextView item_minorder_tv_color = holder.getView(R.id.item_minorder_tv_color);
                // Images load through the application context rather than the activity.
                GlideUtils.loadImage(App.getContext(), "http://shop.example" + bean.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_minorder_tv_title.setText(bean.getTitle());
                item_minorder_tv_color.setText(bean.getGuige_info());
                item_minorder_tv_number.setText("×" + bean.getNums());
                item_minorder_tv_old_price.setText("¥" + bean.getOriginal_prices());


            }
        };

        slListview.setAdapter(list_adapter);


    }

    /**
     * Denial does nothing, so a refused call permission leaves the screen unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to FcPermissions, with this activity as the FcPermissionsCallbacks that
        // receives the outcome.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    private void reQuestionPermissions() {
        // Request code 36 ties this request to the check in onPermissionsGranted, and the string
        // resource is the rationale passed along.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 36, Manifest.permission.CALL_PHONE);

    }

    @OnClick({R.id.iv_left, R.id.tv_online_service, R.id.tv_manual_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                // The exit animation is started right after finish().
                fininshActivityAnim();
                break;
            case R.id.tv_manual_customer_service:
                if (StringUtils.isEmpty(customer)) {
                    ToastUitl.showShort(this, "暂不支持电话拨打");
                } else {
                    reQuestionPermissions();

                }
                break;
            case R.id.tv_online_service:
                // The chat user name is only read and logged, and the chat intent is built from
                // the service number alone.
                String hxusername = UserLoginBiz.getInstance(this).readUserInfo().getHx_username();
                LogFxs.e("pack_no_hx_pack", hxusername);
                // Without an earlier ChatClient login nothing opens, and the tap only writes a log
                // line.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    // 启动进入会话界面
                    startActivity(new IntentBuilder(this).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build());
                } else {
                    LogFxs.e("pack_no__", "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 36 dials. The permission is checked again before ACTION_CALL starts, and the
        // method returns quietly if it is still not granted.
        if (requestCode == 36) {

            // The tel: URI is built from customer as it is, so 4001234567 becomes tel:4001234567.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customer));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            startActivity(intent);
        }
    }
}
