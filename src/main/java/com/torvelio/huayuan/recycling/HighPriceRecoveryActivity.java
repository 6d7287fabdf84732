/*
 * Screen for booking a pick-up of goods to be taken back. initView sets up a grid of kinds, fed by
 * mPresenter's request 20004 whose reply arrives in getReccoveryTypeSuc. It also sets up a submit
 * button that checks the form with isSubmit and sends request 21004 through recyclingNewPresenter,
 * whose success callback closes the screen. listData is the list the grid adapter was built on.
 * The adapter's current position is the selected kind, with -1 meaning none, and the same index
 * reads the kind's id when submitting.
 */
package com.torvelio.huayuan.recycling;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;
import com.torvelio.huayuan.home.bean.SelectElectricBean;
import com.torvelio.huayuan.home.bean.SelectElectricItemCateBean;
import com.torvelio.huayuan.home.presenter.HomeRecyclingNewPresenter;
import com.torvelio.huayuan.home.view.HomeRecyclingNewView;
import com.torvelio.huayuan.recycling.presenter.HighPriceReccoveryPresenter;
import com.torvelio.huayuan.recycling.view.HighPriceRecoveryView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.Contents;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 高价回收: the kinds of goods taken back (request "20004", type "recover"); the user picks one,
 * gives contact and address and books the pick-up (request "21004"), which becomes a recycling
 * order.
 */
public class HighPriceRecoveryActivity extends BaseActivity<HighPriceReccoveryPresenter> implements HighPriceRecoveryView, HomeRecyclingNewView {
    @BindView(R.id.high_price_recovery_grideview)
    ScrollGridView high_price_recovery_grideview;
    @BindView(R.id.high_price_recovery_et_name)
    EditText high_price_recovery_et_name;
    @BindView(R.id.high_price_recovery_et_phone)
    EditText high_price_recovery_et_phone;
    @BindView(R.id.high_price_recovery_et_address)
    EditText high_price_recovery_et_address;
    @BindView(R.id.high_price_recovery_et_info)
    EditText high_price_recovery_et_info;
    @BindView(R.id.high_price_recovery_tv_tj)
    TextView high_price_recovery_tv_tj;

    /** Books the pick-up; the screen's own presenter loads the kinds. */
    private HomeRecyclingNewPresenter recyclingNewPresenter;
    /**
     * Same list object given to the adapter, so it is changed in place rather than replaced.
     */
    private List<SelectElectricItemCateBean> listData = new ArrayList<>();
    private CommonAdapter<SelectElectricItemCateBean> list_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_price_recovery;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HighPriceReccoveryPresenter(this);
        // Two presenters serve this screen: the activity's own for the kinds and a second one for
        // the booking, whose callbacks this class also implements.
        recyclingNewPresenter = new HomeRecyclingNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("高价回收");
        list_adapter = new CommonAdapter<SelectElectricItemCateBean>(this, listData, R.layout.item_select_electric) {
            @Override
            public void convert(ViewHolder holder, SelectElectricItemCateBean item) {
                ImageView img = holder.getView(R.id.item_select_electric_img);
                // The image address is the shared image base plus the recovery-category folder
                // plus the item's img, with the app's empty-logo image given for both fallback
                // arguments.
                GlideUtils.loadImage(HighPriceRecoveryActivity.this, Contents.IMG_URL + Contents.RECOVERY_CATE + item.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                holder.setText(R.id.item_select_electric_tv_name, item.getName());
                // The chosen cell gets the checked background and the rest the normal one; every
                // cell is redrawn on notifyDataSetChanged, so the highlight follows the tap.
                holder.getView(R.id.item_select_electric_ll).setBackgroundResource(
                        list_adapter.getCurPosition() == holder.getPosition() ? R.drawable.checked_bg : R.drawable.normal_bg);
            }
        };
        // Nothing is selected at start, so isSubmit refuses until a kind is tapped.
        list_adapter.setCurPosition(-1);
        high_price_recovery_grideview.setAdapter(list_adapter);
        high_price_recovery_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                list_adapter.setCurPosition(position);
                list_adapter.notifyDataSetChanged();
            }
        });
        high_price_recovery_tv_tj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                TUtil.hideInputSoft(HighPriceRecoveryActivity.this, v);
                if (isSubmit()) {
                    HashMap<String, String> params = new HashMap<>();
                    // isSubmit has already checked that the position is not -1, so this reads the
                    // tapped kind's id.
                    params.put("item_cate_id", listData.get(list_adapter.getCurPosition()).getId());
                    params.put("person", high_price_recovery_et_name.getText().toString());
                    params.put("mobile", high_price_recovery_et_phone.getText().toString());
                    params.put("address", high_price_recovery_et_address.getText().toString());
                    params.put("info", high_price_recovery_et_info.getText().toString());
                    // No photos are sent: is_img is 0 and the file list passed below is empty.
                    params.put("is_img", "0");
                    LogFxs.e("pack_no", PacketUtil.getRequestPacket(HighPriceRecoveryActivity.this, "21004", params));
                    recyclingNewPresenter.getRecyclingNewData(PacketUtil.getRequestPacket(HighPriceRecoveryActivity.this, "21004", params), new ArrayList<File>());
                }
            }
        });
        // The request for kinds carries only type recover and is sent once, as the view is set up.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "recover");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20004", params));
        mPresenter.getSelectElectricData(PacketUtil.getRequestPacket(this, "20004", params));
    }

    /**
     * Checks the form in the order kind, contact, phone, address, and shows the first failing
     * message as a toast; info may be empty. For example, a picked kind with an empty name stops
     * at the contact message even if the phone is also wrong.
     */
    private boolean isSubmit() {
        String str;
        if (list_adapter.getCurPosition() < 0) {
            str = "请选择回收类别";
        } else if (StringUtils.isEmpty(high_price_recovery_et_name.getText().toString())) {
            str = "请填写联系人";
        } else if (!StringUtils.isMobileNO(high_price_recovery_et_phone.getText().toString())) {
            str = "填写手机号格式不正确";
        } else if (StringUtils.isEmpty(high_price_recovery_et_address.getText().toString())) {
            str = "请填写详细地址";
        } else {
            return true;
        }
        ToastUitl.showShort(this, str);
        return false;
    }

    @Override
    public void getReccoveryTypeSuc(SelectElectricBean response) {
        listData.clear();
        // A reply without first_item_cate leaves the grid empty.
        if (response.getFirst_item_cate() != null) {
            listData.addAll(response.getFirst_item_cate());
        }
        // The selection is cleared because the list was replaced, and an old index could point to
        // a different kind or past the end.
        list_adapter.setCurPosition(-1);
        list_adapter.upDataList(listData);
    }

    @Override
    public void getReccoveryTypeFail(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getHomeRecyclingNewSuccess(RecyclingNewBean recyclingNewBean) {
        // After a successful booking the screen closes with its exit animation.
        ToastUitl.showShort(this, "提交成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getRecyclingNewBeanFail(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void getRecyclingNewPriceSuccess(RecyclingNewBean recyclingNewBean) {

    }

    @Override
    public void getRecyclingNewPriceFail(String message) {

    }

    @Override
    public void getHomeMobileSuccess(RecyclingNewBean recyclingNewBean) {

    }

    @Override
    public void getHomeMobileBeanFail(String message) {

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
        ToastUitl.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The booking presenter is created in initPresenter beside mPresenter, so it is released
        // here as well.
        recyclingNewPresenter.onDestroy();
    }
}
