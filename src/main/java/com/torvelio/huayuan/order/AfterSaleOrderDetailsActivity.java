/*
 * Shows one after-sale request (a refund or a return) and lets the user act on it. initView reads
 * the request id from the launching Intent, builds the goods list adapter and the button handlers,
 * then asks the presenter for details. The presenter answers through
 * getAfterSaleOrderDetailsSuccess or its Fail counterpart. The success callback fills the views
 * and picks which panels and buttons appear from the request's refund_type and status. It also
 * stores return_type, refund_id, customer and the refund summary in fields, which the button
 * handlers read later, so those values stay null until the first successful load.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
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
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.MineExpressMailActivity;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class AfterSaleOrderDetailsActivity extends BaseActivity<AfterSaleOrderDetailsPresenter> implements AfterSaleOrderDetailsView {
    /**
     * Backing rows for the goods list. Each load clears and refills it in place rather than
     * replacing it, and the contact-service button passes the whole list to the next screen.
     */
    private ArrayList<AfterSaleOrderDetailsBean.ListBean.InfoBean> listData = new ArrayList<>();
    private CommonAdapter<AfterSaleOrderDetailsBean.ListBean.InfoBean> list_adapter = null;
    /**
     * after_sale_id comes from the launching Intent and keys the first request. The other six
     * fields are copied from each successful details response.
     */
    private String after_sale_id, return_type, refund_id, customer, addTime, refund_cause, refund_amount;
    @BindView(R.id.after_sale_details_list_list)
    ScrollListView order_details_list_list;
    @BindView(R.id.after_sale_details_tv_name)
    TextView order_details_tv_name;
    @BindView(R.id.after_sale_details_tv_phone)
    TextView order_details_tv_phone;
    @BindView(R.id.after_sale_details_tv_address)
    TextView order_details_tv_address;
    @BindView(R.id.after_sale_details_tv_ddbh)
    TextView order_details_tv_ddbh;
    @BindView(R.id.after_sale_details_tv_xdtime)
    TextView order_details_tv_xdtime;
    @BindView(R.id.after_sale_details_tv_zffs)
    TextView order_details_tv_zffs;
    @BindView(R.id.after_sale_details_tv_status)
    TextView order_details_tv_status;
    @BindView(R.id.after_sale_details_tv_hj_fs)
    TextView after_sale_details_tv_hj_fs;
    @BindView(R.id.after_sale_details_tv_kd_dh)
    TextView after_sale_details_tv_kd_dh;
    @BindView(R.id.ll_refund_data)
    LinearLayout ll_refund_data;
    @BindView(R.id.ll_commodity_data)
    LinearLayout ll_commodity_data;
    @BindView(R.id.tv_commodity_data_text)
    TextView tv_commodity_data_text;
    @BindView(R.id.tv_spnumber)
    TextView tv_spnumber;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_real_payment)
    TextView tv_real_payment;
    @BindView(R.id.tv_application_date)
    TextView tv_application_date;
    @BindView(R.id.tv_reason_for_return)
    TextView tv_reason_for_return;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.after_sale_details_tv_cancel_contact)
    TextView after_sale_details_tv_cancel_contact;
    @BindView(R.id.after_sale_details_tv_delect_order)
    TextView after_sale_details_tv_delect_order;
    @BindView(R.id.after_sale_details_tv_next)
    TextView after_sale_details_tv_next;
    @BindView(R.id.after_sale_details_tv_contact_kf)
    TextView after_sale_details_tv_contact_kf;
    @BindView(R.id.after_sale_details_tv_bhxx)
    TextView after_sale_details_tv_bhxx;
    @BindView(R.id.after_sale_details_tv_title)
    TextView after_sale_details_tv_title;
    @BindView(R.id.after_sale_details_ll_address)
    LinearLayout after_sale_details_ll_address;
    @BindView(R.id.after_sale_details_ll_bhxx)
    LinearLayout after_sale_details_ll_bhxx;
    @BindView(R.id.after_sale_details_ll_th_fs)
    LinearLayout after_sale_details_ll_th_fs;
    @BindView(R.id.ll_tk_tjsq)
    LinearLayout ll_tk_tjsq;
    @BindView(R.id.ll_tk_ptshtg)
    LinearLayout ll_tk_ptshtg;
    @BindView(R.id.ll_tk_ptshsb)
    LinearLayout ll_tk_ptshsb;
    @BindView(R.id.ll_tk_tkcg)
    LinearLayout ll_tk_tkcg;
    @BindView(R.id.ll_th_tjsq)
    LinearLayout ll_th_tjsq;
    @BindView(R.id.ll_th_ptshtg)
    LinearLayout ll_th_ptshtg;
    @BindView(R.id.ll_th_ptshsb)
    LinearLayout ll_th_ptshsb;
    @BindView(R.id.ll_th_mjth)
    LinearLayout ll_th_mjth;
    @BindView(R.id.ll_th_tkcg)
    LinearLayout ll_th_tkcg;
    @BindView(R.id.ll_after_sale_details_tv_kd_dh)
    LinearLayout ll_after_sale_details_tv_kd_dh;

    /**
     * Builds the details request, keyed by after_sale_id under code "10058", and hands it to the
     * presenter. The packet is built twice, once for the log and once for the request. initView
     * calls this last because the success callback uses list_adapter, which must exist by then.
     */
    private void initInterFace() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("refund_id", after_sale_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10058", datas));
        mPresenter.getAfterSaleOrderDetailsData(PacketUtil.getRequestPacket(this, "10058", datas));
    }

    private void initListView() {
        // Binds one goods row per InfoBean. The current and original prices both get a yen sign
        // prefix, and the quantity gets a multiplication-sign prefix.
        list_adapter = new CommonAdapter<AfterSaleOrderDetailsBean.ListBean.InfoBean>(AfterSaleOrderDetailsActivity.this, listData, R.layout.item_mine_order_list_two) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, AfterSaleOrderDetailsBean.ListBean.InfoBean goodsDetailsTwoBean) {
                ImageView item_minorder_img = holder.getView(R.id.item_minorder_img);
                TextView item_minorder_tv_title = holder.getView(R.id.item_minorder_tv_title);
                TextView item_minorder_tv_number = holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_price = holder.getView(R.id.item_minorder_tv_price);
                item_minorder_tv_price.setText("¥" + goodsDetailsTwoBean.getPrices());
                TextView tv_old_price = holder.getView(R.id.item_minorder_tv_old_price);
                // Strikes through the original price so it reads as crossed out beside the current
                // price.
                tv_old_price.getPaint().setFlags
                        (Paint.STRIKE_THRU_TEXT_FLAG);
                TextView item_minorder_tv_color = holder.getView(R.id.item_minorder_tv_color);
                // The item's relative image path is appended to a fixed base address. The same
                // mipmap serves as both the placeholder and the error image.
                GlideUtils.loadImage(App.getContext(), "http://shop.example" + goodsDetailsTwoBean.getImg(), item_minorder_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_minorder_tv_title.setText(goodsDetailsTwoBean.getTitle());
                item_minorder_tv_color.setText(goodsDetailsTwoBean.getGuige_info());
                item_minorder_tv_number.setText("×" + goodsDetailsTwoBean.getNums());
                tv_old_price.setText("¥" + goodsDetailsTwoBean.getOriginal_prices());
            }
        };
        order_details_list_list.setAdapter(list_adapter);
    }

    private void initListener() {
        // Undo sends after_sale_id under a different request code, "10057". The presenter reports
        // the outcome through getUndoApplySuccess or getUndoApplyFail.
        after_sale_details_tv_cancel_contact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                HashMap<String, String> datas = new HashMap<>();
                datas.put("refund_id", after_sale_id);
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(AfterSaleOrderDetailsActivity.this, "10057", datas));
                mPresenter.getUndoApplyData(PacketUtil.getRequestPacket(AfterSaleOrderDetailsActivity.this, "10057", datas));
            }
        });
        after_sale_details_tv_delect_order.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

            }
        });
        // Opens the shipping screen with return_type and refund_id from the last successful load,
        // using request code 20, which onActivityResult matches.
        after_sale_details_tv_next.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("return_type", return_type);
                bundle.putString("refund_id", refund_id);
                startActivityForResult(MineExpressMailActivity.class, bundle, 20);
            }
        });
        // Passes the customer value, the current goods rows and the refund summary (time, cause,
        // amount) to the customer-service screen. All of these come from the last successful load.
        after_sale_details_tv_contact_kf.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, RefundCustomerActivity.class);
            intent.putExtra("customer", customer);
            intent.putExtra("listData", listData);
            intent.putExtra("addTime", addTime);
            intent.putExtra("refund_cause", refund_cause);
            intent.putExtra("refund_amount", refund_amount);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 20 with RESULT_OK triggers a reload. Any other request
        // code or result leaves the screen as it is.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // The reload is keyed by the refund_id that the shipping screen returns, not by
            // after_sale_id. This local hides the field of the same name; the field is updated
            // once the reload response arrives.
            String refund_id = data.getStringExtra("refund_id");
            HashMap<String, String> datas = new HashMap<>();
            datas.put("refund_id", refund_id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10058",
                    datas));
            mPresenter.getAfterSaleOrderDetailsData(PacketUtil.getRequestPacket(this, "10058",
                    datas));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getAfterSaleOrderDetailsSuccess(AfterSaleOrderDetailsBean AfterSaleOrderDetailsBean) {
        // A response without a list body leaves every view and stored field as it was.
        if (AfterSaleOrderDetailsBean.getList() == null) {
            return;
        }
        return_type = AfterSaleOrderDetailsBean.getList().getReturn_type();
        refund_id = AfterSaleOrderDetailsBean.getList().getId();
        customer = AfterSaleOrderDetailsBean.getList().getCustomer();
        addTime = AfterSaleOrderDetailsBean.getList().getAdd_time();
        refund_cause = AfterSaleOrderDetailsBean.getList().getRefund_cause();
        refund_amount = AfterSaleOrderDetailsBean.getList().getRefund_amount();
        // refund_type "1" hides the return-method row. Any other value shows it and picks its
        // label from return_type. Return type "1" shows the express label and the tracking-number
        // row filled from wuliu_order. Any other return type shows the pickup label and hides the
        // tracking row.
        if ("1".equals(AfterSaleOrderDetailsBean.getList().getRefund_type())) {
            after_sale_details_ll_th_fs.setVisibility(View.GONE);
        } else {
            after_sale_details_ll_th_fs.setVisibility(View.VISIBLE);
            if (AfterSaleOrderDetailsBean.getList().getReturn_type().equals("1")) {
                after_sale_details_tv_hj_fs.setText("快递寄回");
                ll_after_sale_details_tv_kd_dh.setVisibility(View.VISIBLE);
                after_sale_details_tv_kd_dh.setText(AfterSaleOrderDetailsBean.getList().getWuliu_order());

            } else {
                after_sale_details_tv_hj_fs.setText("上门取件");
                ll_after_sale_details_tv_kd_dh.setVisibility(View.GONE);
            }
        }
        if (AfterSaleOrderDetailsBean.getList() != null) {
            // A null or empty info list skips the refresh, so rows from an earlier load stay on
            // screen.
            if (AfterSaleOrderDetailsBean.getList().getInfo() != null && AfterSaleOrderDetailsBean.
                    getList()
                    .getInfo().
                            size
                                    () > 0) {
                listData.clear();
                listData.addAll(AfterSaleOrderDetailsBean.getList().getInfo());
                list_adapter.upDataList(listData);
            }
            // The address block is filled only when an address is present. Name, phone and address
            // each overwrite their view only when non-empty, so a blank value keeps whatever text
            // the view already had.
            if (AfterSaleOrderDetailsBean.getList().getAddress() != null) {
                if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getPerson())) {
                    order_details_tv_name.setText(AfterSaleOrderDetailsBean.getList()
                            .getPerson());
                }
                if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getMobile())) {
                    order_details_tv_phone.setText(AfterSaleOrderDetailsBean.getList()
                            .getMobile());
                }

                if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getAddress())) {
                    // Joins province, city, country and street address with no separators. For
                    // example, "A", "B", "C" and "12 Road" become "ABC12 Road".
                    order_details_tv_address.setText(AfterSaleOrderDetailsBean.getList().getProvince
                            () + AfterSaleOrderDetailsBean.getList().getCity() + AfterSaleOrderDetailsBean.getList().getCountry() + AfterSaleOrderDetailsBean.getList().getAddress());

                }
            }
            if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getOrder_id())) {
                order_details_tv_ddbh.setText(AfterSaleOrderDetailsBean.getList()
                        .getOrder_id());
            }
            if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getAdd_time())) {
                // add_time is a timestamp turned into display text by StringUtils.stampToDate. The
                // refund panel below reuses the same value for the application date.
                order_details_tv_xdtime.setText(StringUtils.stampToDate(AfterSaleOrderDetailsBean.getList()
                        .getAdd_time()));
            }
            if (!StringUtils.isEmpty(AfterSaleOrderDetailsBean.getList().getZftype())) {
                order_details_tv_zffs.setText(AfterSaleOrderDetailsBean.getList()
                        .getZftype());
            }
            // getState supplies the display text for the status line. getStatus supplies the code
            // that drives the three switches below.
            order_details_tv_status.setText(AfterSaleOrderDetailsBean.getList().getState());
            final String status = AfterSaleOrderDetailsBean.getList().getStatus();
            // Statuses "1" to "3" show the goods panel with amount, yunfei and refund amount.
            // Every other status, including "4" and "5", shows the refund panel with the cause,
            // the amount and the application date.
            switch (status) {
                case "1":
                case "2":
                case "3":
                    tv_commodity_data_text.setText("商品信息");
                    ll_commodity_data.setVisibility(View.VISIBLE);
                    ll_refund_data.setVisibility(View.GONE);
                    tv_total_price.setText("¥" + AfterSaleOrderDetailsBean.getList().getAmount());
                    tv_spnumber.setText("¥" + AfterSaleOrderDetailsBean.getList().getYunfei());
                    tv_real_payment.setText("¥" + AfterSaleOrderDetailsBean.getList().getRefund_amount());
                    break;
                default:
                    tv_commodity_data_text.setText("退款信息");
                    ll_commodity_data.setVisibility(View.GONE);
                    ll_refund_data.setVisibility(View.VISIBLE);
                    tv_reason_for_return.setText(AfterSaleOrderDetailsBean.getList().getRefund_cause());
                    tv_refund_money.setText("¥" + AfterSaleOrderDetailsBean.getList().getRefund_amount());
                    tv_application_date.setText(StringUtils.stampToDate(AfterSaleOrderDetailsBean.getList().getAdd_time()));
                    break;
            }
            // Picks the action buttons. "1" shows undo, "2" shows contact service, "3" shows undo
            // plus next, "5" shows delete, and "4" shows none. Any other code leaves the buttons
            // as they were.
            switch (status) {
                case "1":
                    statusShowView(after_sale_details_tv_cancel_contact);
                    break;
                case "2":
                    statusShowView(after_sale_details_tv_contact_kf);
                    break;
                case "3":
                    statusShowView(after_sale_details_tv_cancel_contact, after_sale_details_tv_next);
                    break;
                case "5":
                    statusShowView(after_sale_details_tv_delect_order);
                    break;
                case "4":
                    statusShowView();
                    break;
            }
            // Picks the progress panel: the ll_tk_ group for refund_type "1", otherwise the ll_th_
            // group. Each call first hides every panel, along with the address, note and
            // return-method rows. Example: refund_type "2" with status "1" shows the return-method
            // row at the earlier step, then hides it here, leaving only ll_th_tjsq and the address
            // row.
            if (AfterSaleOrderDetailsBean.getList().getRefund_type().equals("1")) {
                switch (status) {
                    case "1":
                        statusShowRefundView(ll_tk_tjsq, after_sale_details_ll_address);
                        break;
                    case "2":
                        // For status "2" the note row shows rejected_note under the layout's own
                        // title.
                        statusShowRefundView(ll_tk_tjsq, after_sale_details_ll_bhxx, after_sale_details_ll_address);
                        after_sale_details_tv_bhxx.setText(AfterSaleOrderDetailsBean.getList()
                                .getRejected_note());
                        break;
                    case "3":
                        statusShowRefundView(ll_tk_ptshtg, after_sale_details_ll_address);
                        break;
                    case "5":
                        statusShowRefundView(ll_tk_tkcg, after_sale_details_ll_address);
                        break;
                }
            } else {
                switch (status) {
                    case "1":
                        statusShowRefundView(ll_th_tjsq, after_sale_details_ll_address);
                        break;
                    case "2":
                        statusShowRefundView(ll_th_ptshsb, after_sale_details_ll_bhxx, after_sale_details_ll_address);
                        after_sale_details_tv_bhxx.setText(AfterSaleOrderDetailsBean.getList().getRejected_note());
                        break;
                    case "3":
                        // For status "3" of a return, the note row is retitled and shows
                        // back_address instead of a rejection note.
                        statusShowRefundView(ll_th_ptshtg, after_sale_details_ll_address, after_sale_details_ll_bhxx);
                        after_sale_details_tv_title.setText("回寄地址");
                        after_sale_details_tv_bhxx.setText(AfterSaleOrderDetailsBean.getList().getBack_address());
                        break;
                    case "4":
                        statusShowRefundView(ll_th_mjth, after_sale_details_ll_th_fs);
                        break;
                    case "5":
                        statusShowRefundView(ll_th_tkcg, after_sale_details_ll_th_fs);
                        break;
                }
            }
        }
    }

    /**
     * Hides all four action buttons, then shows only the ones passed in. With no arguments, as for
     * status "4", every button stays hidden.
     */
    private void statusShowView(View... view) {
        after_sale_details_tv_delect_order.setVisibility(View.GONE);
        after_sale_details_tv_cancel_contact.setVisibility(View.GONE);
        after_sale_details_tv_contact_kf.setVisibility(View.GONE);
        after_sale_details_tv_next.setVisibility(View.GONE);
        for (View v : view) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets nine progress layouts and three info rows to GONE, then shows only the views passed
     * in. Rows the caller does not list therefore end hidden even if shown earlier.
     */
    private void statusShowRefundView(View... view) {
        ll_tk_tjsq.setVisibility(View.GONE);
        ll_tk_ptshtg.setVisibility(View.GONE);
        ll_tk_ptshsb.setVisibility(View.GONE);
        ll_tk_tkcg.setVisibility(View.GONE);
        ll_th_tjsq.setVisibility(View.GONE);
        ll_th_ptshtg.setVisibility(View.GONE);
        ll_th_ptshsb.setVisibility(View.GONE);
        ll_th_mjth.setVisibility(View.GONE);
        ll_th_tkcg.setVisibility(View.GONE);
        after_sale_details_ll_bhxx.setVisibility(View.GONE);
        after_sale_details_ll_th_fs.setVisibility(View.GONE);
        after_sale_details_ll_address.setVisibility(View.GONE);
        for (View v : view) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load only shows the error message; views and fields keep their previous contents.
     */
    @Override
    public void getAfterSaleOrderDetailsFail(String error) {
        ToastUitl.showShort(App.getContext(), error);
    }

    /**
     * After a successful undo, shows a toast and closes the screen with its exit animation. It
     * then posts two LoginEventBean events with type codes 109 and 21 for subscribers elsewhere.
     */
    @Override
    public void getUndoApplySuccess(AfterSaleOrderDetailsBean AfterSaleOrderDetailsBean) {
        ToastUitl.showShort(App.getContext(), "撤销成功");
        finish();
        fininshActivityAnim();
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        EventBus.getDefault().post(new LoginEventBean((byte) 21));
    }

    @Override
    public void getUndoApplyFail(String error) {
        ToastUitl.showShort(App.getContext(), error);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_layout_after_sale_details;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so its results arrive in the callbacks
        // above.
        mPresenter = new AfterSaleOrderDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // after_sale_id is read before initInterFace, which needs it for the first request.
        Intent intent = this.getIntent();
        after_sale_id = intent.getStringExtra("after_sale_id");
        setTitle("订单详情");
        // Order matters here: the adapter must exist before the request goes out, because the
        // success callback calls list_adapter.upDataList.
        initListView();
        initListener();
        initInterFace();
    }


    /**
     * Presenter-level errors are shown as a short toast, the same way as load and undo failures.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * stopLoading and showLoading let the presenter drive BaseActivity's progress dialog around
     * its requests.
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showLoading(String content) {
        startProgressDialog(content);
    }
}
