/*
 * Return-shipping form for a refund, driven by the intent extras return_type and refund_id. Type
 * "1" shows the courier fields: the user picks a company from a list the presenter loads, enters a
 * tracking number, and a confirm dialog sends both under code "10056". Type "2" shows the pick-up
 * fields: submit checks the contact, phone and address, shows a blocking dialog and sends them as
 * one joined field. Any other type changes neither layout and submits nothing. Both success
 * callbacks return RESULT_OK with refund_id and close the screen.
 */
package com.torvelio.huayuan.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.order.MineExpressMailPresenter;
import com.torvelio.huayuan.order.MineExpressMailView;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.dialog.LogisticsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MineExpressMailActivity extends BaseActivity<MineExpressMailPresenter> implements MineExpressMailView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.et_tracking_number)
    EditText etTrackingNumber;
    @BindView(R.id.ll_express_delivery)
    LinearLayout llExpressDelivery;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_people_phone)
    EditText etPeoplePhone;
    @BindView(R.id.et_adrees)
    EditText etAdrees;
    @BindView(R.id.ll_pick_up)
    LinearLayout llPickUp;
    @BindView(R.id.express_mail_tv_logistics)
    TextView express_mail_tv_logistics;
    /**
     * Both values are read from intent extras in initView. return_type picks the branch in
     * initView and in submit, and refund_id goes into every request and every result Intent.
     */
    private String return_type;
    private String refund_id;
    /**
     * Only submit's pick-up branch creates it, and only the pick-up callbacks dismiss it, so those
     * callbacks rely on submit("2") having run first.
     */
    private AlertDialog mAlertDialog;

    /**
     * Set by the LogisticsDialog callback and sent as shippercode; it stays null until a company
     * is picked.
     */
    private String logistics_id;

    @Override
    public void initPresenter() {
        mPresenter = new MineExpressMailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_layout_express_mail;
    }

    @Override
    public void initView() {
        // The title is blanked here and then set per return type through tv_title, which is
        // inherited from the base class.
        setTitle("");

        return_type = getIntent().getStringExtra("return_type");
        refund_id = getIntent().getStringExtra("refund_id");

        if ("1".equals(return_type)) {
            tv_title.setText("快递寄回");
            llExpressDelivery.setVisibility(View.VISIBLE);
            llPickUp.setVisibility(View.GONE);

            express_mail_tv_logistics.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // This packet is built with App.getContext() instead of the activity. The
                    // company list comes back through getLogisticsCompanySuccess or
                    // getLogisticsCompanyFail.
                    mPresenter.sumLogisticsCompanyUpData(PacketUtil.getRequestPacket(App.getContext(), "30051", null));
                }
            });
        } else if ("2".equals(return_type)) {
            tv_title.setText("上门取件");
            llExpressDelivery.setVisibility(View.GONE);
            llPickUp.setVisibility(View.VISIBLE);
        }

        // The soft keyboard is hidden before any check runs. A return_type other than "1" or "2"
        // matches neither branch, so the tap does nothing.
        tvSubmit.setOnClickListener(view -> {
            disMissSoftKeyboard();
            if ("1".equals(return_type)) {
                submit("1");
            } else if ("2".equals(return_type)) {
                submit("2");
            }
        });

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void submitPickUpFail(String msg) {
        ToastUtils.showShort(msg);
        mAlertDialog.dismiss();
    }

    @Override
    public void submitPickUpSuccess(LookLogisticsBean bean) {
        // The 1.5-second sleep runs on whatever thread delivers this callback, before the dialog
        // is dismissed. If the sleep is interrupted, the catch skips the dismiss, the toast, the
        // result and finish.
        try {
            Thread.sleep(1500);
            mAlertDialog.dismiss();
            ToastUtils.showShort("上门取件信息提交成功");
            Intent intent = new Intent();
            intent.putExtra("refund_id", refund_id);
            setResult(RESULT_OK, intent);
            finish();
            fininshActivityAnim();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLogisticsCompanySuccess(LookLogisticsBean bean) {
        // A null bean or an empty list shows a toast and opens no dialog. Otherwise the names and
        // keys go into two parallel lists, where index i in one matches index i in the other.
        if (bean==null || bean.getList().size() <= 0){
            ToastUitl.showShort(App.getContext(), "暂无快递支持");
            return;
        }
        List<String> logistics = new ArrayList<>();
        List<String> logistics_ids = new ArrayList<>();
        for (int i = 0, size = bean.getList().size(); i < size; i++) {
            logistics.add(bean.getList().get(i).getVal());
            logistics_ids.add(bean.getList().get(i).getKey());
        }
        initDiaLog(logistics, logistics_ids);
    }

    @Override
    public void getLogisticsCompanyFail(String msg) {
        ToastUtils.showShort(msg);
    }

    private void initDiaLog(List<String> logistics, List<String> logistics_ids) {
        // The select listener is attached after show(). A pick writes the name into the text view
        // and the key into logistics_id, which MyDialog's OK button later sends.
        LogisticsDialog gotoDialog = new LogisticsDialog(MineExpressMailActivity.this, logistics, logistics_ids, "选择物流");
        gotoDialog.show();

        gotoDialog.setOnGotoListener((text, logistics_id) -> {
            express_mail_tv_logistics.setText(text);
            MineExpressMailActivity.this.logistics_id = logistics_id;
        });
    }

    @Override
    public void getLookLogisticsSuccess(LookLogisticsBean bean) {
        // Reached after the request sent from MyDialog's OK button. Hands refund_id back to the
        // caller with RESULT_OK, then finishes with the exit animation.
        ToastUtils.showShort("物流信息提交成功");
        Intent intent = new Intent();
        intent.putExtra("refund_id", refund_id);
        setResult(RESULT_OK, intent);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getLookLogisticsFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 提交按钮
     */
    private void submit(String Type) {
        // Each check returns at the first empty or invalid field, so only one toast shows at a
        // time. Case "1" only opens the confirm dialog; the courier request itself is sent from
        // MyDialog's OK button.
        switch (Type) {
            case "1":
                if (StringUtils.isEmpty(express_mail_tv_logistics.getText().toString())) {
                    ToastUtils.showShort("请选择物流公司");
                    return;
                }
                if (StringUtils.isEmpty(etTrackingNumber.getText().toString())) {
                    ToastUtils.showShort("请填写快递单号");
                    return;
                } else {
                    //弹出确认提交物流信息的对话框
                    new MyDialog(mContext).show();
                }
                break;
            case "2":
                if (StringUtils.isEmpty(etPeople.getText().toString())) {
                    ToastUtils.showShort("请填写联系人");
                    return;
                }

                if (StringUtils.isEmpty(etPeoplePhone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "请填写手机号码");
                    return;
                }

                // The phone number must also pass StringUtils.isMobileNO; the emptiness check
                // above runs first so an empty field gets its own message.
                if (!StringUtils.isMobileNO(etPeoplePhone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "请填写正确的手机号码");
                    return;
                }

                if (StringUtils.isEmpty(etAdrees.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "请填写地址");
                    return;
                }


                // The dialog cannot be cancelled and is shown before the request is sent. It stays
                // up until submitPickUpSuccess or submitPickUpFail dismisses it.
                mAlertDialog = new AlertDialog.Builder(mContext).create();
                mAlertDialog.setCancelable(false);
                mAlertDialog.show();

                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                Objects.requireNonNull(mAlertDialog.getWindow()).setContentView(R.layout.dialog_refund_pick_up);// 此处设置布局文件
                // Both sides are set to 70% of the screen width, so a screen 1080 px wide gets a
                // 756 x 756 px square.
                mAlertDialog.getWindow().setLayout((int) (dm.widthPixels * 0.7), (int) (dm.widthPixels * 0.7));

                Map<String, String> pickUp = new HashMap<>();
                pickUp.put("refund_id", refund_id);
                pickUp.put("return_type", return_type);
                // Contact, phone and address are each trimmed and joined with "---" into
                // take_address, so inputs A, B and C give "A---B---C".
                pickUp.put("take_address", etPeople.getText().toString().trim() + "---" + etPeoplePhone.getText().toString().trim() + "---" + etAdrees.getText().toString().trim());
                mPresenter.submitPickUpData(PacketUtil.getRequestPacket(mContext, "10056", pickUp));
                break;
        }
    }

    /**
     * 确认提交物流信息的对话框
     */
    class MyDialog extends AlertDialog {

        /**
         * Confirm dialog for courier returns. Its content is built in onCreate through init, so
         * its views exist only once show() has been called.
         */
        protected MyDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            init();
        }

        private void init() {
            View dialogView = LayoutInflater.from(MineExpressMailActivity.this.mContext).inflate(R.layout.dialog_return, null);
            setContentView(dialogView);

            TextView tv_cancle = dialogView.findViewById(R.id.tv_cancle);
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

            tv_cancle.setOnClickListener(v -> dismiss());
            // OK first dismisses the dialog, then builds the request from the current
            // tracking-number text and logistics_id. As on the balance screen, the packet is built
            // twice: once for the log and once to send.
            tv_ok.setOnClickListener(v -> {
                dismiss();
                Map<String, String> submit = new HashMap<>();
                submit.put("refund_id", refund_id);
                submit.put("logistics_order", etTrackingNumber.getText().toString().trim());
                submit.put("shippercode",logistics_id);
                Log.e("快递寄回", PacketUtil.getRequestPacket(MineExpressMailActivity.this.mContext, "10056", submit));
                mPresenter.getLookLogisticsData(PacketUtil.getRequestPacket(MineExpressMailActivity.this.mContext, "10056", submit));
            });

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            DisplayMetrics d = MineExpressMailActivity.this.mContext.getResources().getDisplayMetrics(); // 获取屏幕宽度
            // The width is 90% of the screen width, so 1080 px gives 972 px; the height keeps the
            // window's existing value.
            lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(lp);
        }
    }

}
