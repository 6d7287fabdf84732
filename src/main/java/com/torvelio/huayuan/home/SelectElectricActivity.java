/*
 * Shows the repairable appliances in a grid and returns the tapped one to the screen that started
 * it for a result. The grid adapter is built over listData. getSelectElectricSuccess refills that
 * list and pushes it to the adapter. A tap puts the name and id into the result intent under
 * Contents.SELECTSUCCESS_DQ and Contents.SELECTSUCCESS_DQ_ID.
 */
package com.torvelio.huayuan.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.SelectElectricBean;
import com.torvelio.huayuan.home.bean.SelectElectricItemCateBean;
import com.torvelio.huayuan.home.presenter.SelectElectricPresenter;
import com.torvelio.huayuan.home.view.SelectElectricView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.Contents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择电器: the appliances that can be repaired (request "20004", type "repair"). A tap returns the
 * appliance's name and id to the repair form.
 */
public class SelectElectricActivity extends BaseActivity<SelectElectricPresenter> implements SelectElectricView {
    @BindView(R.id.select_electric_grideview)
    GridView select_electric_grideview;

    /**
     * Holds the categories last loaded. Taps read their name and id by position.
     */
    private List<SelectElectricItemCateBean> listData = new ArrayList<>();
    private CommonAdapter<SelectElectricItemCateBean> list_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_electric;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectElectricPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("选择电器");
        list_adapter = new CommonAdapter<SelectElectricItemCateBean>(this, listData, R.layout.item_select_electric) {
            @Override
            public void convert(ViewHolder holder, SelectElectricItemCateBean item) {
                ImageView img = holder.getView(R.id.item_select_electric_img);
                // The image URL is built from Contents.IMG_URL, then Contents.RECOVERY_CATE, then
                // the item's image name. The null-logo drawable is used as placeholder and on
                // error.
                GlideUtils.loadImage(SelectElectricActivity.this, Contents.IMG_URL + Contents.RECOVERY_CATE + item.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                holder.setText(R.id.item_select_electric_tv_name, item.getName());
            }
        };
        select_electric_grideview.setAdapter(list_adapter);
        select_electric_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(Contents.SELECTSUCCESS_DQ, listData.get(position).getName());
                intent.putExtra(Contents.SELECTSUCCESS_DQ_ID, listData.get(position).getId());
                // The result is set before finish(), so the caller receives RESULT_OK with both
                // extras.
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "repair");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20004", params));
        // The reply comes back through getSelectElectricSuccess or getSelectElectricFail.
        mPresenter.getSelectElectricData(PacketUtil.getRequestPacket(this, "20004", params));
    }

    @Override
    public void getSelectElectricSuccess(SelectElectricBean selectElectricBean) {
        // Cleared first, so a null first_item_cate leaves the grid empty.
        listData.clear();
        if (selectElectricBean.getFirst_item_cate() != null) {
            listData.addAll(selectElectricBean.getFirst_item_cate());
        }
        // Passes the refilled list to the adapter to redraw the grid.
        list_adapter.upDataList(listData);
    }

    @Override
    public void getSelectElectricFail(String message) {
        // The message is toasted, and the grid keeps whatever it showed before.
        ToastUitl.showShort(this, message);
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
}
