/*
 * Drives the after-sales application screen for the order items whose ids arrive in the
 * "returns_id" intent extra. On start it sends request "10027". The success callback fills the
 * item grid, shows the refund amount and pickup flag, and wires the return-method and
 * refund-reason choosers, which store their picks in selectType and reason_return. Photos come
 * from Matisse after the camera and storage permissions are granted, and are kept in a list that
 * always ends with a null placeholder. On submit, after the three inputs are checked, a worker
 * thread compresses the photos into files, then the handler sends request "10055" with them on the
 * main thread.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.BaseRecycleAdapter;
import com.torvelio.base.bases.CommonViewHolder;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.adapter.SelectPhotoAdapter;
import com.torvelio.huayuan.mine.adapter.RefundReasonAdapter;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;
import com.torvelio.huayuan.mine.presenter.MineSalesReturnPresenter;
import com.torvelio.huayuan.mine.view.MineSalesReturnView;
import com.torvelio.huayuan.order.AfterSaleActivity;
import com.torvelio.huayuan.util.PacketUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后界面
 */
public class MineApplyForAfterSalesActivity extends BaseActivity<MineSalesReturnPresenter> implements FcPermissionsCallbacks, MineSalesReturnView {

    @BindView(R.id.applyfor_aftersales_recyclerview)
    RecyclerView applyfor_aftersales_recyclerview;

    @BindView(R.id.apply_sales_ll_select_why)
    LinearLayout apply_sales_ll_select_why;
    @BindView(R.id.apply_sales_tv_select_why)
    TextView apply_sales_tv_select_why;
    @BindView(R.id.sales_ll_select_return_way)
    LinearLayout sales_ll_select_return_way;
    @BindView(R.id.sales_tv_select_return_way)
    TextView sales_tv_select_return_way;

    @BindView(R.id.apply_sales_money)
    TextView apply_sales_money;
    @BindView(R.id.apply_sales_et_describe)
    EditText apply_sales_et_describe;
    @BindView(R.id.apply_sales_btn_submit)
    Button apply_sales_btn_submit;

    @BindView(R.id.rv_check_photo)
    RecyclerView mRvCheckPhoto;

    /**
     * Backs the item grid; the adapter receives server data through notifyChangeData rather than
     * by replacing this reference.
     */
    private List<MineApplyForAfterSalesBean.OrderListBean> mRecoveryList = new ArrayList<>();
    private RecoveryTypeAdapter mRecoveryTypeAdapter;
    private PopupWindow popupWindow_apply_salas = null;
    /**
     * Stays 0 until a return method is picked, then 1 for express return or 2 for pickup; sent as
     * "return_type".
     */
    private int selectType = 0;
    /**
     * True only when the server's can_take is "1"; it decides whether the pickup radio button is
     * shown.
     */
    private boolean IS_TAKE = false;
    private SelectPhotoAdapter mSelectPhotoAdapter;
    /**
     * Picked photo Uris followed by one null entry added in initRecycleView; new picks go in front
     * so the null stays last, and both the compression loop and the photo limit count it.
     */
    private LinkedList<Uri> mSelectPhotos;
    /**
     * Read from the intent in initView; sent as "ids" when loading and as "order_list_ids" when
     * submitting.
     */
    private String returns_id;//商品
    /**
     * Key of the chosen refund reason; null until a reason is tapped in the reason popup.
     */
    private String reason_return;//退货
    private PopupWindow popupWindow_TK = null;
    private RefundReasonAdapter adapters;//退货原因adapter
    /**
     * Output of the compression thread, emptied at the start of every submit so files from an
     * earlier attempt are not sent again.
     */
    private List<File> files;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    startProgressDialog("正在压缩图片");
                    break;
                case 1:
                    // 提交售后申请
                    stopLoading();
                    // Collects the text form fields; the photos travel separately as the files
                    // list.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("order_list_ids", returns_id);
                        jsonObject.put("return_type", selectType);
                        jsonObject.put("refund_cause", reason_return);
                        jsonObject.put("return_explain", apply_sales_et_describe.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logs the same packet that is built again and sent on the next call.
                    LogFxs.e("pack_no", PacketUtil.getRequestPacket(MineApplyForAfterSalesActivity.this,
                            "10055", jsonObject.toString()));
                    mPresenter.getSubmitSalesData(PacketUtil.getRequestPacket(MineApplyForAfterSalesActivity.this,
                            "10055", jsonObject.toString()), files);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_applyfor_aftersales;
    }

    @Override
    public void initPresenter() {
        //创建presenter
        mPresenter = new MineSalesReturnPresenter(this);
    }

    @Override
    public void initView() {
        //设置Title
        setTitle("申请售后");
        // Must be read before requestNet, which sends this value.
        returns_id = getIntent().getStringExtra("returns_id");
        files = new ArrayList<>();
        //初始化申请售后的两个RecycleView
        initRecycleView();
        //请求网络
        requestNet();
        apply_sales_btn_submit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                TUtil.hideInputSoft(MineApplyForAfterSalesActivity.this, view);
                // Validation reads the displayed texts, which are filled only by the two choosers
                // and the user's description.
                if (StringUtils.isEmpty(apply_sales_tv_select_why.getText().toString())) {
                    ToastUitl.showShort(MineApplyForAfterSalesActivity.this, "请选择退款原因");
                    return;
                }
                if (StringUtils.isEmpty(sales_tv_select_return_way.getText().toString())) {
                    ToastUitl.showShort(MineApplyForAfterSalesActivity.this, "请选择退货方式");
                    return;
                }
                if (StringUtils.isEmpty(apply_sales_et_describe.getText().toString())) {
                    ToastUitl.showShort(MineApplyForAfterSalesActivity.this, "请您添加详细描述....");
                    return;
                }
                files.clear();
                Thread thread = new Thread(() -> {
                    //图片压缩
                    for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                        // The bound size()-1 skips the trailing null placeholder; with [a, b,
                        // null] the size is 3, so indices 0 and 1 are compressed and two files are
                        // produced.
                        File out = CompressHelper.getDefault(MineApplyForAfterSalesActivity.this)
                                .compressToFile(mSelectPhotos.get(i));
                        files.add(out);
                    }
                    // Sent from the worker thread after the loop, so the request is built only
                    // once every file is in the list.
                    handler.sendEmptyMessage(1);
                });
                // Queued before the thread starts, so the dialog message is always handled ahead
                // of message 1.
                handler.sendEmptyMessage(0);
                thread.start();

            }
        });
    }

    /**
     * Builds a new full-screen popup on every call; is_take shows or hides the pickup option.
     */
    private void initPopup(Boolean is_take) {
        popupWindow_apply_salas = new PopupWindow(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_select_apply_salas, null, false);
        popupWindow_apply_salas.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_apply_salas.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_apply_salas.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_apply_salas.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow_apply_salas.setFocusable(true);
        popupWindow_apply_salas.setTouchable(true);
        popupWindow_apply_salas.setOutsideTouchable(true);
        popupWindow_apply_salas.setContentView(view);
        TextView dialog_select_refund_tv = (TextView) view.findViewById(R.id.select_apply_dialog_tv_qd);
        FrameLayout dialog_select_refund_reason_fr = (FrameLayout) view.findViewById(R.id.select_apply_dialog_fr);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.select_apply_dialog_radiogroup);
        RadioButton sm_q = (RadioButton) view.findViewById(R.id.select_apply_dialog_radiobutton_sm_q);
        if (!is_take) {
            sm_q.setVisibility(View.GONE);
        } else {
            sm_q.setVisibility(View.VISIBLE);
        }
        dialog_select_refund_reason_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow_apply_salas.dismiss();
            }
        });
        // Picking a radio button records the method and closes the popup through
        // onCheckedChangeListener.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        dialog_select_refund_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow_apply_salas.dismiss();
            }
        });

        //设置PopupWindow隐藏的回调方法
        popupWindow_apply_salas.setOnDismissListener(() -> {
            // Undoes the dimming applied right after the popup is shown, whichever way it is
            // closed.
            setDarkWindow(false);
        });
        popupWindow_apply_salas.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //将window变暗
        setDarkWindow(true);
    }

    private void initRecycleView() {
        // Four columns, matching the photo grid below.
        applyfor_aftersales_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecoveryTypeAdapter = new RecoveryTypeAdapter(mRecoveryList, R.layout.item_mine_applyfor_aftersales);
        applyfor_aftersales_recyclerview.setAdapter(mRecoveryTypeAdapter);
        mSelectPhotos = new LinkedList<>();
        // Placeholder entry that stays last; see mSelectPhotos.
        mSelectPhotos.add(null);
        mSelectPhotoAdapter = new SelectPhotoAdapter(this, mSelectPhotos, R.layout.item_select_photo);
        mRvCheckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCheckPhoto.setAdapter(mSelectPhotoAdapter);
    }


    /**
     * Shows each returned order item as its image with the price laid over it.
     */
    class RecoveryTypeAdapter extends BaseRecycleAdapter<MineApplyForAfterSalesBean.OrderListBean> {

        RecoveryTypeAdapter(List<MineApplyForAfterSalesBean.OrderListBean> mRecoveryList, int item_mine_applyfor_aftersales) {
            super(MineApplyForAfterSalesActivity.this.mContext, mRecoveryList, item_mine_applyfor_aftersales);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(CommonViewHolder holder, MineApplyForAfterSalesBean.OrderListBean itemBean, int position) {
            ImageView logo = holder.getView(R.id.applyfor_aftersales_img);
            TextView money = holder.getView(R.id.applyfor_aftersales_tv_price);
            // The item's image path is appended to a fixed host; the same fallback image is used
            // for both the placeholder and the error case.
            GlideUtils.loadImage(MineApplyForAfterSalesActivity.this, "http://mall.example" + itemBean.getImg(), logo, null,
                    R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            money.setText("¥" + itemBean.getPrices());
            // Alpha 127 of 255 gives a roughly half-transparent black band behind the price.
            money.setBackgroundColor(Color.argb(127, 0, 0, 0));
        }

    }

    /**
     * 网络请求
     */
    private void requestNet() {
        // The order item ids go in under "ids" as a single string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", returns_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "10027", map));
        mPresenter.getApplyForAfterSalesData(PacketUtil.getRequestPacket(App.getContext(), "10027", map));
    }

    /**
     * 打开相机 相册
     */
    private void requestPermission() {
        // Request code 1, asking for camera and external storage read together; the outcome
        // arrives in onPermissionsGranted or onPermissionsDenied.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1,
                new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //已获得权限
        maxPhoto = 10 - mSelectPhotos.size();
        // Request code 23 must match the check in onActivityResult; captured photos are written
        // through the app's file provider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.torvelio.huayuan.fileprovider"))
                .forResult(23);
    }

    /**
     * Initial value only; it is recomputed before every picker launch.
     */
    private int maxPhoto = 9;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker launched with code 23 and confirmed by the user are taken;
        // a cancelled pick changes nothing.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                // Each addFirst puts the Uri at the front, so a pick of [a, b] into [x, null]
                // gives [b, a, x, null], which keeps the placeholder last.
                mSelectPhotos.addFirst(uri);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }

    // 在主线程接收选择图片事件并申请权限
    public void onEventMainThread(String eventBean) {
        // Only the exact string "selectPhoto" starts the permission and picker flow; other string
        // events are ignored.
        if (eventBean.equals("selectPhoto")) {
            requestPermission();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handles denied permissions, passing settings and cancel button labels for the case where
        // the user has chosen not to be asked again.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }


    /**
     * 申请售后界面数据返回成功
     *
     * @param mineApplyForAfterSalesBean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getApplyForAfterSalesSuc(MineApplyForAfterSalesBean mineApplyForAfterSalesBean) {
        // A null or empty item list leaves the grid's current data untouched.
        if (mineApplyForAfterSalesBean.getOrder_list() != null && mineApplyForAfterSalesBean.getOrder_list().size() > 0) {
            mRecoveryTypeAdapter.notifyChangeData(mineApplyForAfterSalesBean.getOrder_list());
        }
        // The refund amount is shown only when can_take is non-empty.
        if (!StringUtils.isEmpty(mineApplyForAfterSalesBean.getCan_take())) {
            apply_sales_money.setText("¥" + mineApplyForAfterSalesBean.getRefund_amount());
        }
        if (!StringUtils.isEmpty(mineApplyForAfterSalesBean.getCan_take())) {
            IS_TAKE = "1".equals(mineApplyForAfterSalesBean.getCan_take());
        }
        // The choosers are wired only here, so until a successful response arrives this class
        // attaches no click handling to either row.
        sales_ll_select_return_way.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initPopup(IS_TAKE);
            }
        });

        apply_sales_ll_select_why.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The callback captures this response, so every tap rebuilds the reason popup from
                // the same list.
                initTkPopup(mineApplyForAfterSalesBean.getRefunds_type());
            }
        });

    }


    /**
     * 初始化退款原因弹框
     *
     * @param list
     */
    private void initTkPopup(List<MineApplyForAfterSalesBean.RefundsTypeBean> list) {
        // Builds a new full-screen popup on every call, set up the same way as the return-method
        // popup.
        popupWindow_TK = new PopupWindow(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_select_refund_reason, null, false);
        popupWindow_TK.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_TK.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_TK.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_TK.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow_TK.setFocusable(true);
        popupWindow_TK.setTouchable(true);
        popupWindow_TK.setOutsideTouchable(true);
        popupWindow_TK.setContentView(view);
        TextView dialog_select_refund_tv = (TextView) view.findViewById(R.id.dialog_select_refund_reason_tv_qd);
        FrameLayout dialog_select_refund_reason_fr = (FrameLayout) view.findViewById(R.id.dialog_select_refund_reason_fr);
        ScrollListView listView = (ScrollListView) view.findViewById(R.id.dialog_select_refund_reason_list);
        // A null or empty list leaves this freshly inflated list view without an adapter.
        if (list != null && list.size() > 0) {
            adapters = new RefundReasonAdapter(this, list);
            listView.setAdapter(adapters);
        }
        if (adapters != null) {
            // A tap closes the popup and stores the key; the shown text changes only when the
            // label is non-empty.
            adapters.setOnImageClickListening((view1, key, value) -> {
                popupWindow_TK.dismiss();
                reason_return = key;
                if (!StringUtils.isEmpty(value)) {
                    apply_sales_tv_select_why.setText(value);
                }
            });
        }

        // Tapping the backdrop only closes the popup and leaves earlier choices as they were.
        dialog_select_refund_reason_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow_TK.dismiss();
            }
        });

        // The confirm text also only closes the popup; the choice is already stored when a row is
        // tapped.
        dialog_select_refund_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow_TK.dismiss();
            }
        });

        //设置PopupWindow隐藏的回调方法
        popupWindow_TK.setOnDismissListener(() -> {
            // Restores the window brightness dimmed when the popup was shown.
            setDarkWindow(false);
        });
        popupWindow_TK.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //将window变暗
        setDarkWindow(true);
    }


    /**
     * 申请售后界面数据请求失败
     *
     * @param message
     */
    @Override
    public void getApplyForAfterSalesFail(String message) {
        // Shows the server or network message for the failed item load.
        ToastUitl.showLong(App.getContext(), message);
    }

    @Override
    public void showLoading(String title) {
        // Lets the presenter show the shared progress dialog, the same one the compression step
        // uses.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        // Also called by the handler before submitting, which closes the compression dialog.
        stopProgressDialog();
    }

    /**
     * 申请售后提交数据返回成功
     *
     * @param mineApplyForAfterSalesBean
     */
    @Override
    public void getSubmitSalesSuccess(MineApplyForAfterSalesBean mineApplyForAfterSalesBean) {
        // Confirms the submission and leaves for the after-sales list.
        ToastUitl.showShort(App.getContext(), "提交成功，等待审核");
        // Posts a LoginEventBean with code 108 to EventBus subscribers.
        EventBus.getDefault().post(new LoginEventBean((byte) 108));
        ActivityUtils.startActivity(AfterSaleActivity.class);
        // This screen closes after the after-sales screen is started, so pressing back does not
        // return to the submitted form.
        finish();
        fininshActivityAnim();
    }

    /**
     * 申请售后提交数据返回失败
     *
     * @param message
     */
    @Override
    public void getSubmitSalesFail(String message) {
        // Shows the failure message; the form keeps its inputs so the user can submit again.
        ToastUitl.showLong(App.getContext(), message);
    }

    @Override
    public void showErrorTip(String msg) {
        // General error tip from the presenter, shown as a long toast.
        ToastUitl.showLong(App.getContext(), msg);
    }


    /**
     * Shared by the radio group of every return-method popup; each choice sets the label text,
     * closes the current popup and records the type code.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.select_apply_dialog_radiobutton_sm_q:
                    sales_tv_select_return_way.setText("上门取回");
                    popupWindow_apply_salas.dismiss();
                    // Pickup is sent as return type 2.
                    selectType = 2;
                    break;
                case R.id.select_apply_dialog_radiobutton_kd:
                    sales_tv_select_return_way.setText("快递寄回");
                    popupWindow_apply_salas.dismiss();
                    // Express return is sent as return type 1.
                    selectType = 1;
                    break;
            }
        }
    };

}
