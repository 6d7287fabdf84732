/*
 * Shows one order fetched from the server and lets the user act on it: cancel, delete, pay,
 * evaluate, confirm receipt, order again, or request after-sales for chosen items. initView reads
 * order_id, tz_lj and status from the launching intent, wires every button, builds two adapters
 * over the shared listData and then sends the detail request. getOrderDetailsSuccess fills the
 * views and picks which action buttons show from the order's status code. Each action builds a
 * packet with PacketUtil under a numeric code, and MineMyOrderPresenter reports back through the
 * matching Success or Fail method of MineMyOrderView. Payment runs through a bottom popup whose
 * radio choice sets selectType, and that value later decides how getMyOrderPaySuccess completes
 * the payment.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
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
import com.torvelio.huayuan.home.SettingPayPassWordActivity;
import com.torvelio.huayuan.mine.MineApplyForAfterSalesActivity;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.pay.PayResult;
import com.torvelio.huayuan.mine.presenter.MineMyOrderPresenter;
import com.torvelio.huayuan.mine.view.MineMyOrderView;
import com.torvelio.huayuan.order.adapter.PassValitationPopwindow;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.ItemInfoBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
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

/**
 * Acts as the MineMyOrderView for its presenter, so every request result arrives as a callback
 * here; interface methods this screen does not use are left empty.
 */
public class OrderDetailsActivity extends BaseActivity<MineMyOrderPresenter> implements MineMyOrderView {


    /**
     * Header views for the status text and consignee name, phone and address, all filled in
     * getOrderDetailsSuccess.
     */
    @BindView(R.id.order_details_tv_status)
    TextView order_details_tv_status;
    @BindView(R.id.order_details_tv_name)
    TextView order_details_tv_name;
    @BindView(R.id.order_details_tv_phone)
    TextView order_details_tv_phone;
    @BindView(R.id.order_details_tv_address)
    TextView order_details_tv_address;
    /**
     * Read-only item list shown by default; each row can open after-sales for its own item.
     */
    @BindView(R.id.order_details_list_list)
    ScrollListView order_details_list_list;
    /**
     * Checkbox item list for choosing several items for after-sales; shown only in selection mode.
     */
    @BindView(R.id.order_details_shop_mListView)
    ScrollListView order_details_shop_mListView;
    /**
     * Bottom bar holding the select-all checkbox and the reckoning button; visible only while
     * selection mode is on.
     */
    @BindView(R.id.order_details_bootom)
    LinearLayout order_details_bootom;
    /**
     * Select-all checkbox whose checked state is recomputed from check() through setAllSelet.
     */
    @BindView(R.id.order_details_checkbox)
    CheckBox order_details_checkbox;
    /**
     * Its text doubles as state: the click handler branches on whether it reads "确定", and check()
     * rewrites it whenever the selection is counted.
     */
    @BindView(R.id.order_details_reckoning)
    TextView order_details_reckoning;
    /**
     * Summary fields that are set only when the server value is non-empty; otherwise they keep
     * whatever text they had.
     */
    @BindView(R.id.order_details_tv_ddbh)
    TextView order_details_tv_ddbh;
    @BindView(R.id.order_details_tv_xdtime)
    TextView order_details_tv_xdtime;
    @BindView(R.id.order_details_tv_zffs)
    TextView order_details_tv_zffs;
    @BindView(R.id.order_details_tv_yhje)
    TextView order_details_tv_yhje;
    @BindView(R.id.order_details_tv_spnumber)
    TextView order_details_tv_spnumber;
    @BindView(R.id.order_details_tv_yunfei)
    TextView order_details_tv_yunfei;
    @BindView(R.id.order_details_tv_goodsprice)
    TextView order_details_tv_goodsprice;
    @BindView(R.id.order_details_tv_sfk)
    TextView order_details_tv_sfk;
    @BindView(R.id.mine_order_details_tv_cancel_order)//取消订单
    TextView mine_order_details_tv_cancel_order;
    @BindView(R.id.mine_order_details_tv_delete_order)//删除订单
    TextView mine_order_details_tv_delete_order;
    @BindView(R.id.mine_order_details_tv_go_to_payment)//去付款
    TextView mine_order_details_tv_go_to_payment;
    @BindView(R.id.mine_order_details_tv_apply_after_sales)//申请售后
    TextView mine_order_details_tv_apply_after_sales;
    @BindView(R.id.mine_order_details_tv_to_evaluate)//去评价
    TextView mine_order_details_tv_to_evaluate;
    @BindView(R.id.mine_order_details_tv_confirm_goods)//确认收货
    TextView mine_order_details_tv_confirm_goods;
    @BindView(R.id.mine_order_details_tv_single_again)//再来一单
    TextView mine_order_details_tv_single_again;
    /**
     * Invoice block, shown only when is_inv is "1"; the three views below take entries 0, 1 and 2
     * of the order's list.
     */
    @BindView(R.id.order_details_ll_fp)
    LinearLayout order_details_ll_fp;
    @BindView(R.id.order_details_tv_fp_status) TextView order_details_tv_fp_status;
    @BindView(R.id.order_details_tv_fp_taitou) TextView order_details_tv_fp_taitou;
    @BindView(R.id.order_details_tv_id_card) TextView order_details_tv_id_card;
    /**
     * order_id comes from the intent and is sent with every order request; status is optional and
     * is forwarded in the detail request only when non-empty.
     */
    private String order_id,status;
    /**
     * Single backing list shared by both adapters; it is refilled in place with clear and addAll,
     * so both adapters keep the same reference. Each item's bool flag holds its selection in the
     * checkbox list.
     */
    private List<ItemInfoBean> listData = new ArrayList<>();
    /**
     * Raw list that collects the ids of selected items; it is cleared and rebuilt on every confirm
     * tap.
     */
    private List numList;
    /**
     * Adapter for the read-only list; it must exist before the detail result arrives, because
     * getOrderDetailsSuccess calls upDataList on it.
     */
    private CommonAdapter<ItemInfoBean> list_adapter= null;
    /**
     * Adapter for the checkbox list, built in initShopList over the same listData.
     */
    private CommonAdapter<ItemInfoBean> mAdapter;

    /**
     * Taken from the intent along with order_id; after a payment, cancel or delete it decides
     * which event code is posted on EventBus.
     */
    private String tz_lj;
    /**
     * Copy of the order id saved when the payment popup opens, so the later password callback can
     * send it.
     */
    private String order_ids;
    /**
     * Replaced by a new window each time the payment popup opens; the password result dismisses
     * whichever one is current.
     */
    private PopupWindow popupWindow;
    /**
     * Views found in the popup's inflated layout; they are reassigned on every initPopup call.
     */
    TextView view_apay_dialog_tv_qd;
    RadioButton view_apay_dialog_radiobutton_yuer, view_apay_dialog_radiobutton_zfb, view_apay_dialog_radiobutton_wx, view_apay_dialog_radiobutton_yinlian;
    /**
     * Payment type sent as zftype: 1 requests a password check first, 2 goes through the WeChat
     * SDK and 3 through the Alipay SDK when the server answers. It is reset to 3 whenever the
     * popup opens.
     */
    private int selectType = 3;
    /**
     * Maps each checked radio id to a payment type; the radio group calls it only when the
     * selection changes.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.view_apay_dialog_radiobutton_wx: {
                selectType = 2;
                break;
            }
            case R.id.view_apay_dialog_radiobutton_yuer: {
                selectType = 1;
                break;
            }
            case R.id.view_apay_dialog_radiobutton_zfb: {
                selectType = 3;
                break;
            }

        }
    };


    /**
     * Builds the read-only row adapter; rows show price, a struck-through original price, spec
     * text, count and an after-sales button.
     */
    private void initListView() {
        list_adapter = new CommonAdapter<ItemInfoBean>(this, listData, R.layout.item_mine_order_list_two) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, ItemInfoBean datas) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_minorder_img);
                TextView item_minorder_tv_title = (TextView) holder.getView(R.id.item_minorder_tv_title);
                TextView item_minorder_tv_price = (TextView) holder.getView(R.id.item_minorder_tv_price);
                item_minorder_tv_price.setText("¥" + datas.getPrices());
                TextView item_minorder_tv_old_price = (TextView) holder.getView(R.id.item_minorder_tv_old_price);
                item_minorder_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item_minorder_tv_old_price.setText("¥" + datas.getOriginal_prices());
                TextView item_minorder_tv_number = (TextView) holder.getView(R.id.item_minorder_tv_number);
                TextView item_minorder_tv_color = (TextView) holder.getView(R.id.item_minorder_tv_color);
                TextView item_minorder_two_tv_apply_sh = (TextView) holder.getView(R.id.item_minorder_two_tv_apply_sh);

                // An item with a non-empty status shows its state text on a disabled, white-backed
                // button; any other item gets an enabled "申请售后" button in the apply style.
                if (!StringUtils.isEmpty(datas.getStatus())) {
                    item_minorder_two_tv_apply_sh.setEnabled(false);
                    item_minorder_two_tv_apply_sh.setText(datas.getState());
                    item_minorder_two_tv_apply_sh.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.classification_specification_check));
                    item_minorder_two_tv_apply_sh.setBackground(ContextCompat.getDrawable(OrderDetailsActivity.this, R.color.white));
                } else {
                    item_minorder_two_tv_apply_sh.setEnabled(true);
                    item_minorder_two_tv_apply_sh.setText("申请售后");
                    item_minorder_two_tv_apply_sh.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.refundapply_failed_green));
                    item_minorder_two_tv_apply_sh.setBackground(ContextCompat.getDrawable(OrderDetailsActivity.this, R.drawable.order_details_apply_sh));

                }

                //图片处理
                GlideUtils.loadImage(OrderDetailsActivity.this, "http://shop.example" + datas.getImg(), imageView, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);

                item_minorder_tv_title.setText(datas.getTitle());
                item_minorder_tv_color.setText(datas.getSp_value_names());
                item_minorder_tv_number.setText("×" + datas.getNums());

                // Makes the button visible only when the status view, set from getState in
                // getOrderDetailsSuccess, reads one of these two labels; there is no else branch,
                // so in other cases the visibility is whatever the row view already has.
                if (order_details_tv_status.getText().toString().equals(("交易完成")) || order_details_tv_status.getText().toString().equals(("待评价"))) {
                    item_minorder_two_tv_apply_sh.setVisibility(View.VISIBLE);
                }


                // Opens after-sales for this single item, passing its id as returns_id; the
                // multi-select path uses the same key with comma-joined ids.
                item_minorder_two_tv_apply_sh.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Intent intent = new Intent(App.getContext(), MineApplyForAfterSalesActivity.class);
                        intent.putExtra("returns_id",datas.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });


            }
        };
        order_details_list_list.setAdapter(list_adapter);
    }






    /**
     * Receives the Alipay result map that the background thread in getMyOrderPaySuccess sends, so
     * the toast, event post and finish all run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            switch (resultStatus) {
                // The code treats "9000" as success and "6001" as a cancel; every other status
                // shows the failure toast and keeps the screen open.
                case "9000":
                    ToastUitl.showShort(OrderDetailsActivity.this, "支付成功");

                    // tz_lj "0" posts event 101 and "1" posts 102; any other value posts nothing
                    // before the screen closes.
                    if (tz_lj.equals("0")) {
                        EventBus.getDefault().post(new LoginEventBean((byte) 101));
                    }
                    if (tz_lj.equals("1")) {
                        EventBus.getDefault().post(new LoginEventBean((byte) 102));
                    }


                    // Closes the screen and then runs the base class's exit animation; the same
                    // pair ends every successful action.
                    finish();
                    fininshActivityAnim();

                    break;
                case "6001":
                    ToastUitl.showShort(OrderDetailsActivity.this, "支付取消");

                    break;
                default:
                    ToastUitl.showShort(OrderDetailsActivity.this, "支付失败");

                    break;
            }

        }
    };

    /**
     * Builds the checkbox list used in selection mode and the select-all behaviour; both work on
     * the bool flags in listData.
     */
    private void initShopList() {
        mAdapter = new CommonAdapter<ItemInfoBean>(this, listData, R.layout.item_order_details_shop) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, ItemInfoBean bean) {
                ImageView order_detail_shop_img = (ImageView) holder.getView(R.id.order_detail_shop_img);
                holder.setText(R.id.order_detail_shop_tv_title, bean.getTitle());
                holder.setText(R.id.order_detail_shop_tv_price, "¥" + bean.getPrices());
                holder.setText(R.id.order_detail_shop_tv_color, bean.getSp_value_names());
                holder.setText(R.id.order_detail_shop_tv_number, "×" + bean.getNums());
                TextView order_detail_shop_tv_old_price = (TextView) holder.getView(R.id.order_detail_shop_tv_old_price);
                order_detail_shop_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                order_detail_shop_tv_old_price.setText("¥" + bean.getOriginal_prices());
                TextView order_detail_shop_tv_apply_sh = (TextView) holder.getView(R.id.order_detail_shop_tv_apply_sh);
                // The per-row after-sales button is hidden and disabled in this list, because
                // selection goes through the checkbox and the bottom button instead.
                order_detail_shop_tv_apply_sh.setVisibility(View.GONE);
                order_detail_shop_tv_apply_sh.setEnabled(false);

                CheckBox order_detail_shop_checkbox = (CheckBox) holder.getView(R.id.order_detail_shop_checkbox);
                // Rebinds the checkbox from the bean on every bind, so the flag in listData, not
                // the view, holds the selection.
                order_detail_shop_checkbox.setChecked(bean.getBool());
                GlideUtils.loadImage(OrderDetailsActivity.this, "http://shop.example" + bean.getImg(), order_detail_shop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                // Writes the new state back into listData by the holder's position and then
                // redraws the whole list.
                order_detail_shop_checkbox.setOnClickListener(v -> {
                    // An item whose status is non-null and not "0" cannot be selected: its flag is
                    // forced to false and a toast explains why.
                    if (bean.getStatus() != null && !"0".equals(bean.getStatus())) {
                        ToastUitl.showShort(App.getContext(), "此商品已申请了售后");
                        listData.get(holder.getPosition()).setBool(false);
                    } else {
                        // Flips the flag for an eligible item; setAllSelet then updates the
                        // select-all box and, through check(), the button label.
                        if (bean.getBool()) {
                            listData.get(holder.getPosition()).setBool(false);
                        } else {
                            listData.get(holder.getPosition()).setBool(true);
                        }

                        setAllSelet();
                    }
                    mAdapter.notifyDataSetChanged();


                });

            }
        };
        order_details_shop_mListView.setAdapter(mAdapter);
        // If every item is already selected, select-all clears them all; otherwise it selects each
        // eligible item and forces ineligible ones to false. Example: three eligible, unchecked
        // items all become checked, check() counts 3 of 3, and the box ends checked with the label
        // "确定".
        order_details_checkbox.setOnClickListener(v -> {

            if (check()) {
                for (int z = 0; z < listData.size(); z++) {
                    listData.get(z).setBool(false);
                }
            } else {
                for (int z = 0; z < listData.size(); z++) {
                    if (listData.get(z).getStatus() != null && !"0".equals(listData.get(z).getStatus())) {
                        listData.get(z).setBool(false);
                    } else {
                        listData.get(z).setBool(true);
                    }
                }
            }

            setAllSelet();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Syncs the select-all checkbox with check(); calling it also rewrites the reckoning label as
     * a side effect.
     */
    public void setAllSelet() {
        if (check()) {
            order_details_checkbox.setChecked(true);
        } else {
            order_details_checkbox.setChecked(false);
        }
    }

    /**
     * Counts the selected items, sets the reckoning label to "确定" when at least one is selected
     * and to "取消" when none are, and returns true only when the list is non-empty and every item
     * is selected. Example: 2 of 3 selected gives the label "确定" and returns false; an empty list
     * gives "取消" and false.
     */
    public boolean check() {
        int count = 0;
        if (listData.size() > 0) {
            for (int z = 0; z < listData.size(); z++) {
                if (listData.get(z).getBool()) {
                    count++;
                }
            }
        }
        if (count > 0) {
            order_details_reckoning.setText("确定");
        } else {
            order_details_reckoning.setText("取消");
        }


        return count > 0 && count == listData.size();

    }

    /**
     * Layout inflated for this screen; the bound view fields above refer to ids in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Creates the presenter that sends every request from this screen and calls back the view
     * methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MineMyOrderPresenter(this);

    }

    /**
     * Sets up the screen in a fixed order: read the intent, wire the buttons, build both adapters,
     * then request the order details.
     */
    @Override
    public void initView() {
        // The id collector starts empty and is filled only when the reckoning button is confirmed.
        numList = new ArrayList<>();
        setTitle("订单详情");

        // tz_lj is read only when order_id is non-empty, so without an order id tz_lj stays null.
        Bundle orders = getIntent().getExtras();
        if (orders != null) {
            if (!StringUtils.isEmpty(orders.getString("order_id"))) {
                order_id = orders.getString("order_id");
                tz_lj = orders.getString("tz_lj");
            }
            if (!StringUtils.isEmpty(orders.getString("status"))) {
                status = orders.getString("status");
            }
        }

        // Order-again sends request 30050 with the order id; on success, getSingleAgainSuccess
        // posts event 18 and closes the screen.
        mine_order_details_tv_single_again.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", order_id);
                // The packet is built once for the log and again for the request.
                LogFxs.e("pack_no", (PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30050", map)));
                mPresenter.getSingleAgainData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30050", map));
            }
        });

        // Enters selection mode: shows the bottom bar and the checkbox list, hides the read-only
        // list and sets the label to "取消" until something is checked.
        mine_order_details_tv_apply_after_sales.setOnClickListener(new SafeClickListener() {//申请售后
            @Override
            public void safeClick(View view) {
                LogFxs.e("pack_no申请售后","pack_no申请售后");
                order_details_bootom.setVisibility(View.VISIBLE);
                order_details_shop_mListView.setVisibility(View.VISIBLE);
                order_details_list_list.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                order_details_reckoning.setText("取消");


            }
        });

        // Acts on the label text: "确定" submits the selected items, and any other text leaves
        // selection mode.
        order_details_reckoning.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Collects the ids of all flagged items in list order.
                if (order_details_reckoning.getText().toString().equals("确定")) {
                    numList.clear();
                    for (int z = 0; z < listData.size(); z++) {
                        if (listData.get(z).getBool()) {
                            numList.add(listData.get(z).getId());
                        }
                    }
                    if (numList.size() > 0){
                        // Turns the list's toString form into a comma-joined string. Example: ids
                        // 12 and 15 print as "[12, 15]", trimming the brackets gives "12, 15", and
                        // removing spaces gives "12,15".
                        String s = numList.toString();

                        String s1 = s.substring(1, s.length() - 1);
                        String s2 = s1.replace(" ", "");

                        Intent intent = new Intent(App.getContext(), MineApplyForAfterSalesActivity.class);
                        intent.putExtra("returns_id",s2);
                        ActivityUtils.startActivity(intent);
                    }else {
                        ToastUitl.showShort(OrderDetailsActivity.this, "你还没有选中商品");
                    }



                } else {
                    // Leaves selection mode and restores the read-only list; the label is set to
                    // "确定" for the next time the list is shown.
                    order_details_bootom.setVisibility(View.GONE);
                    order_details_shop_mListView.setVisibility(View.GONE);
                    order_details_list_list.setVisibility(View.VISIBLE);
                    list_adapter.notifyDataSetChanged();
                    order_details_reckoning.setText("确定");
                }
            }
        });


        // Cancel asks for confirmation first, then sends request 10030; its success handler posts
        // an event depending on tz_lj and closes the screen.
        mine_order_details_tv_cancel_order.setOnClickListener(new SafeClickListener() {//取消订单
            @Override
            public void safeClick(View view) {
                CollectionDeleteDialog mDeleteDialog = new CollectionDeleteDialog(OrderDetailsActivity.this);
                mDeleteDialog.setTitle("确定取消该订单吗？");
                mDeleteDialog.setPositiveButton(v -> {
                    mDeleteDialog.dismiss();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("order_id",order_id);
                    LogFxs.e("pack_no", (PacketUtil.getRequestPacket(App.getContext(), "10030", map)));
                    mPresenter.getQxOrderData(PacketUtil.getRequestPacket(App.getContext(), "10030", map));
                });
            }
        });

        // Delete also asks for confirmation, then sends request 10031; its success handler posts
        // 101, 105 or 106 for tz_lj "0", "4" or "5".
        mine_order_details_tv_delete_order.setOnClickListener(new SafeClickListener() {//删除订单
            @Override
            public void safeClick(View view) {
                CollectionDeleteDialog mDeleteDialog = new CollectionDeleteDialog(OrderDetailsActivity.this);
                mDeleteDialog.setTitle("确定删除该订单吗？");
                mDeleteDialog.setPositiveButton(v -> {
                    mDeleteDialog.dismiss();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("order_id",order_id);
                    LogFxs.e("pack_no", (PacketUtil.getRequestPacket(App.getContext(), "10031", map)));
                    mPresenter.getDelectOrderData(PacketUtil.getRequestPacket(App.getContext(), "10031", map));

                });
            }
        });

        // Opens the payment popup for this order; the chosen method is sent from the popup's
        // confirm button.
        mine_order_details_tv_go_to_payment.setOnClickListener(new SafeClickListener() {//去付款
            @Override
            public void safeClick(View view) {
                initPopup(order_id);

            }
        });

        // Passes the order id to the evaluation screen through a bundle.
        mine_order_details_tv_to_evaluate.setOnClickListener(new SafeClickListener() {//去评价
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                startActivity(OrrderPjSlectActivity.class, bundle);
            }
        });


        // Confirm receipt sends request 30017 at once, with no confirmation dialog; on success the
        // screen shows a toast and closes.
        mine_order_details_tv_confirm_goods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", order_id);
                LogFxs.e("pack_no", (PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30017", map)));
                mPresenter.getOrderQrShData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30017", map));
            }
        });

        // Both adapters are built before the detail request below, so the result callback always
        // finds list_adapter ready.
        initListView();//商品列表
        initShopList();//商品列表


        // Detail request 10029 carries the order id and, when one was passed in, the status from
        // the intent.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        if (!StringUtils.isEmpty(status)) {
            map.put("status",status);
        }
        LogFxs.e("pack_no", (PacketUtil.getRequestPacket(this, "10029", map)));
        mPresenter.getOrderDetailData(PacketUtil.getRequestPacket(this, "10029", map));

    }

    /**
     * Event handler for LoginEventBean; code 108 closes this screen and every other code is
     * ignored.
     */
    public void onEventMainThread(LoginEventBean event) {

        if (event.getLoginStatus() == 108) {
            finish();//关闭activity
        }
    }

    /**
     * Loading and error hooks called by the presenter around each request; they map to the base
     * class's progress dialog and a short toast.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * List-level callbacks from the shared view interface; this screen never requests them, so
     * they do nothing.
     */
    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean bean) {

    }

    @Override
    public void getMineMyOrderFail(String msg) {

    }

    /**
     * Fills the screen from the detail response and always returns to the read-only list, even if
     * selection mode was open.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderDetailsSuccess(OrderDetailBean bean) {

        order_details_shop_mListView.setVisibility(View.GONE);
        order_details_list_list.setVisibility(View.VISIBLE);
        // Items are replaced only when the response has at least one; an empty or null item list
        // leaves the previous rows in place.
        if (bean.getOrder_info().getItem_info() != null && bean.getOrder_info().getItem_info().size() > 0) {
            listData.clear();
            listData.addAll(bean.getOrder_info().getItem_info());
            list_adapter.upDataList(listData);
        }
        // The raw status code is shown first but is always overwritten further down by getState;
        // the raw code is still what drives the button switch.
        if (!StringUtils.isEmpty(bean.getOrder_info().getStatus())) {
            order_details_tv_status.setText(bean.getOrder_info().getStatus());
        }
        if (bean.getOrder_info().getAddress() != null) {
            if (!StringUtils.isEmpty(bean.getOrder_info().getAddress().getPerson())) {//收货人姓名
                order_details_tv_name.setText(bean.getOrder_info().getAddress().getPerson());
            }
            if (!StringUtils.isEmpty(bean.getOrder_info().getAddress().getMobile())) {//收货人电话
                order_details_tv_phone.setText(bean.getOrder_info().getAddress().getMobile());
            }
            if (!StringUtils.isEmpty(bean.getOrder_info().getAddress().getAddress())) {//收货人地址
                // The full address is province, city, country and street joined with no
                // separators, and it is set only when the street part is non-empty.
                order_details_tv_address.setText(bean.getOrder_info().getAddress().getProvince()
                        + bean.getOrder_info().getAddress().getCity()
                        + bean.getOrder_info().getAddress().getCountry()
                        + bean.getOrder_info().getAddress().getAddress());
            }
        }


        if (!StringUtils.isEmpty(bean.getOrder_info().getOrder_id())) {
            order_details_tv_ddbh.setText(bean.getOrder_info().getOrder_id());
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getAdd_time())) {
            // add_time is a timestamp string formatted for display by StringUtils.stampToDate.
            order_details_tv_xdtime.setText(StringUtils.stampToDate(bean.getOrder_info().getAdd_time()));
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getZftype())) {
            order_details_tv_zffs.setText(bean.getOrder_info().getZftype());
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getYouhui())) {
            order_details_tv_yhje.setText("¥" + bean.getOrder_info().getYouhui());
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getTotal_nums())) {
            order_details_tv_spnumber.setText("×" + bean.getOrder_info().getTotal_nums());
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getYunfei())) {
            order_details_tv_yunfei.setText("¥" + bean.getOrder_info().getYunfei());
        }
        // Unlike the other summary fields, the goods price is cleared when the value is empty.
        if (!StringUtils.isEmpty(bean.getOrder_info().getOldprices())) {
            order_details_tv_goodsprice.setText("¥" + bean.getOrder_info().getOldprices());
        } else {
            order_details_tv_goodsprice.setText("");
        }
        if (!StringUtils.isEmpty(bean.getOrder_info().getRealprices())) {
            order_details_tv_sfk.setText("¥" + bean.getOrder_info().getRealprices());
        }

        order_details_tv_status.setText(bean.getOrder_info().getState());

        // Picks the visible action buttons from the raw status code, and each case gives one
        // button the selected drawable. "1": cancel and pay; "4" or "8": after-sales, delete and
        // evaluate; "9": delete only; "3": order again and confirm receipt; "2": order again and
        // cancel. Any other code leaves the buttons as they are.
        switch (bean.getOrder_info().getStatus()) {
            case "1":
                mine_order_details_tv_apply_after_sales.setVisibility(View.GONE);//申请售后
                mine_order_details_tv_single_again.setVisibility(View.GONE);//再来一单
                mine_order_details_tv_cancel_order.setVisibility(View.VISIBLE);//取消订单
                mine_order_details_tv_delete_order.setVisibility(View.GONE);//删除订单
                mine_order_details_tv_go_to_payment.setVisibility(View.VISIBLE);//去付款
                mine_order_details_tv_to_evaluate.setVisibility(View.GONE);//去评价
                mine_order_details_tv_confirm_goods.setVisibility(View.GONE);//确认收货

                mine_order_details_tv_go_to_payment.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                break;
            case "4":
            case "8":
                mine_order_details_tv_apply_after_sales.setVisibility(View.VISIBLE);//申请售后
                mine_order_details_tv_single_again.setVisibility(View.GONE);//再来一单
                mine_order_details_tv_cancel_order.setVisibility(View.GONE);//取消订单
                mine_order_details_tv_delete_order.setVisibility(View.VISIBLE);//删除订单
                mine_order_details_tv_go_to_payment.setVisibility(View.GONE);//去付款
                mine_order_details_tv_to_evaluate.setVisibility(View.VISIBLE);//去评价
                mine_order_details_tv_confirm_goods.setVisibility(View.GONE);//确认收货


                mine_order_details_tv_to_evaluate.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                break;
            case "9":
                mine_order_details_tv_apply_after_sales.setVisibility(View.GONE);//申请售后
                mine_order_details_tv_single_again.setVisibility(View.GONE);//再来一单
                mine_order_details_tv_cancel_order.setVisibility(View.GONE);//取消订单
                mine_order_details_tv_delete_order.setVisibility(View.VISIBLE);//删除订单
                mine_order_details_tv_go_to_payment.setVisibility(View.GONE);//去付款
                mine_order_details_tv_to_evaluate.setVisibility(View.GONE);//去评价
                mine_order_details_tv_confirm_goods.setVisibility(View.GONE);//确认收货

                mine_order_details_tv_delete_order.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                break;
            case "3":
                mine_order_details_tv_apply_after_sales.setVisibility(View.GONE);//申请售后
                mine_order_details_tv_single_again.setVisibility(View.VISIBLE);//再来一单
                mine_order_details_tv_cancel_order.setVisibility(View.GONE);//取消订单
                mine_order_details_tv_delete_order.setVisibility(View.GONE);//删除订单
                mine_order_details_tv_go_to_payment.setVisibility(View.GONE);//去付款
                mine_order_details_tv_to_evaluate.setVisibility(View.GONE);//去评价
                mine_order_details_tv_confirm_goods.setVisibility(View.VISIBLE);//确认收货

                mine_order_details_tv_confirm_goods.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                break;
            case "2":
                mine_order_details_tv_apply_after_sales.setVisibility(View.GONE);//申请售后
                mine_order_details_tv_single_again.setVisibility(View.VISIBLE);//再来一单
                mine_order_details_tv_cancel_order.setVisibility(View.VISIBLE);//取消订单
                mine_order_details_tv_delete_order.setVisibility(View.GONE);//删除订单
                mine_order_details_tv_go_to_payment.setVisibility(View.GONE);//去付款
                mine_order_details_tv_to_evaluate.setVisibility(View.GONE);//去评价
                mine_order_details_tv_confirm_goods.setVisibility(View.GONE);//确认收货

                mine_order_details_tv_cancel_order.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                break;
        }

        // Invoice details come as a list whose first three entries are cast to text for the
        // status, title and id fields.
        if (bean.getOrder_info().getIs_inv().equals("1")) {
            order_details_ll_fp.setVisibility(View.VISIBLE);
            order_details_tv_fp_status.setText((CharSequence) bean.getOrder_info().getList().get(0));
            order_details_tv_fp_taitou.setText((CharSequence) bean.getOrder_info().getList().get(1));
            order_details_tv_id_card.setText((CharSequence) bean.getOrder_info().getList().get(2));
        } else {
            order_details_ll_fp.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the presenter's failure message for the detail request; the views keep whatever they
     * already showed.
     */
    @Override
    public void getOrderDetailFail(String msg) {
        ToastUitl.showShort(OrderDetailsActivity.this, msg);
    }

    //    订单支付界面
    private void initPopup(String order_id) {
        // Builds and shows the full-screen payment popup anchored to the bottom, with Alipay (type
        // 3) selected by default; each call creates a new window and rebinds the popup's view
        // fields.
        selectType = 3;
        // Kept for getOrderPayPasswordSuccess, which runs after this method has returned.
        order_ids = order_id;
        popupWindow = new PopupWindow(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_sureorder_ljzf, null, false);
//        popupWindow沾满全屏
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        // Focusable and outside-touchable, together with the background drawable set above, let an
        // outside tap or the back key close the popup, which also runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        LinearLayout dialog_cha = (LinearLayout) view.findViewById(R.id.view_apay_dialog_lr_cha);
        view_apay_dialog_tv_qd = (TextView) view.findViewById(R.id.view_apay_dialog_tv_qd);
        FrameLayout dialog_fr = (FrameLayout) view.findViewById(R.id.view_apay_dialog_fr);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.view_apay_dialog_radiogroup);
        view_apay_dialog_radiobutton_yuer = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yuer);
        view_apay_dialog_radiobutton_zfb = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_zfb);
        view_apay_dialog_radiobutton_wx = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_wx);
        view_apay_dialog_radiobutton_yinlian = (RadioButton) view.findViewById(R.id.view_apay_dialog_radiobutton_yinlian);

            // The close control dismisses the popup and shows the cancel toast; no request is
            // sent.
            dialog_cha.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    popupWindow.dismiss();
                    ToastUitl.showShort(OrderDetailsActivity.this, "支付取消");

                }
            });


        dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {//防止点击事件透传
            }
        });

        // The reset after the listener is attached matters because the listener fires only when
        // the checked radio changes.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        selectType = 3;

            // Confirm sends a request by type: 1 asks for the password state with request 30018
            // and no parameters; 2 and 3 send payment request 30016 with zftype equal to
            // selectType and the order id.
            view_apay_dialog_tv_qd.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    Map<String, String> map;
                    switch (selectType) {
                        case 1:
                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30018", null));
                            mPresenter.getOrderPayPasswordData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30018", null));
                            break;
                        case 2:
                            map = new HashMap<>();
                            map.put("zftype", selectType + "");
                            map.put("order_id", order_id);
                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30016", map));
                            mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30016", map));
                            break;
                        case 3:
                            map = new HashMap<>();
                            map.put("zftype", selectType + "");
                            map.put("order_id", order_id);
                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30016", map));
                            mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30016", map));
                            break;
                        default:
                            break;
                    }
                }
            });




        // Undims the background however the popup closes, whether by the close control, an outside
        // tap or a programmatic dismiss.
        popupWindow.setOnDismissListener(() -> {
            setDarkWindow(false);
        });
//      将popupWindow显示在屏幕下方
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
//      弹窗显示时调暗背景
        setDarkWindow(true);
    }

    /**
     * Flag "1" closes the payment popup and opens a password popup anchored to the pay button; the
     * entered password is sent with request 30016, zftype 1 and the saved order_ids. Any other
     * flag sends the user to the password-setting screen, closes the popup and finishes this
     * screen.
     */
    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean bean) {
        if (bean.getFlag().equals("1")) {
            popupWindow.dismiss();
            new PassValitationPopwindow(OrderDetailsActivity.this, mine_order_details_tv_go_to_payment, s -> {
                Map<String, String> map;
                map = new HashMap<>();
                map.put("zftype", 1 + "");
                map.put("order_id", order_ids);
                map.put("paypassword", s);
                mPresenter.getMyOrderPayData(PacketUtil.getRequestPacket(OrderDetailsActivity.this, "30016", map));
            });
        } else {
            startActivity(SettingPayPassWordActivity.class);
            ToastUitl.showShort(OrderDetailsActivity.this, "请设置支付密码");
            popupWindow.dismiss();
            finish();
        }
    }

    /**
     * Shows the failure message for the password-state request; the payment popup stays open.
     */
    @Override
    public void getOrderPayPasswordFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Completes the payment according to selectType as it stands when the server answers, which is
     * the method chosen in the popup.
     */
    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean bean) {
        switch (selectType) {
            // Type 1 is paid once the server accepts the password, so the screen reports success,
            // posts the tz_lj event and closes.
            case 1:
                ToastUitl.showShort(this, "支付成功");

                if (tz_lj.equals("0")) {
                    EventBus.getDefault().post(new LoginEventBean((byte) 101));
                }
                if (tz_lj.equals("1")) {
                    EventBus.getDefault().post(new LoginEventBean((byte) 102));
                }


                finish();
                fininshActivityAnim();
                break;
            case 2:
                //微信支付
                String appId = bean.getAppid();
                String partnerid = bean.getPartnerid();
                String prepayid = bean.getPrepayid();
                String noncestr = bean.getNoncestr();
                String timestamp = bean.getTimestamp();
                String sign = bean.getSign();
                String packages = bean.getPackages();
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                // Returns early when the WeChat client is missing, so no request is sent and the
                // screen stays open.
                if (!api.isWXAppInstalled()) {
                    ToastUitl.showShort(this, "请先安装微信客户端");
                    return;
                }
//                    将应用的appid注册到微信
                api.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packages;
                request.sign = sign;
                // Hands the request to the WeChat client; no result comes back to this method.
                api.sendReq(request);
                break;
            case 3:

                //支付宝支付
                if (!StringUtils.isEmpty(bean.getPay_info())) {
                    Runnable alipayRunnable = () -> {
                        PayTask alipay = new PayTask(OrderDetailsActivity.this);
                        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a
                        // new thread and the result map is passed to mHandler.
                        Map<String, String> result = alipay.payV2(bean.getPay_info(), true);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread alipayThread = new Thread(alipayRunnable);
                    alipayThread.start();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the payment request's failure message; the screen and any open popup stay as they are.
     */
    @Override
    public void getMyOrderPayFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Confirm-receipt success closes the screen without posting an event.
     */
    @Override
    public void getOrderQrShSuccess(MineMyOrderBean bean) {
        ToastUitl.showShort(this, "确认收货成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getOrderQrShFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getAfterSaleSuccess(AfterSaleBean bean) {

    }

    @Override
    public void getAfterSaleFail(String msg) {

    }

    /**
     * Order-again success posts event 18 and finishes without the exit animation.
     */
    @Override
    public void getSingleAgainSuccess(SingleAgainBean bean) {
        EventBus.getDefault().post(new LoginEventBean((byte) 18));
        finish();
    }

    @Override
    public void getSingleAgainFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * Cancel success posts 101 for tz_lj "0" and 102 for "1", the same mapping as a successful
     * payment, then closes.
     */
    @Override
    public void getQxOrderSuccess(MineMyOrderBean bean) {
        ToastUitl.showShort(this, "取消成功");
        if (tz_lj.equals("0")) {
            EventBus.getDefault().post(new LoginEventBean((byte) 101));
        }
        if (tz_lj.equals("1")) {
            EventBus.getDefault().post(new LoginEventBean((byte) 102));
        }

        finish();
        fininshActivityAnim();
    }

    @Override
    public void getQxOrderFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Delete success uses its own mapping: 101 for tz_lj "0", 105 for "4" and 106 for "5"; any
     * other value posts nothing.
     */
    @Override
    public void getDelectOrderSuccess(MineMyOrderBean bean) {
        ToastUitl.showShort(this, "删除成功");
        if (tz_lj.equals("0")) {
            EventBus.getDefault().post(new LoginEventBean((byte) 101));
        }
        if (tz_lj.equals("4")) {
            EventBus.getDefault().post(new LoginEventBean((byte) 105));
        }
        if (tz_lj.equals("5")) {
            EventBus.getDefault().post(new LoginEventBean((byte) 106));
        }


        finish();
        fininshActivityAnim();
    }

    /**
     * Shows the delete failure message and keeps the screen open.
     */
    @Override
    public void getDelectOrderFail(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
