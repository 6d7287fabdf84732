/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or mark one as
 * default. initView wires the add buttons and the list, then initInterFace asks the presenter for
 * the list with request "10011". The presenter's results come back through the
 * MineManageAddressView callbacks below. The default, delete and edit actions each start a request
 * or screen, and on success the list is fetched again, so the screen always redraws from server
 * data. Any such change sets isStautsCahnge, which onBackPressed turns into a RESULT_OK reply
 * carrying the extra "editor_address_statuschange".
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;
import com.torvelio.huayuan.mine.presenter.MineManageAddressPresenter;
import com.torvelio.huayuan.mine.view.MineManageAddressView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.DeleteAddressCommDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @方法说明:  管理收货地址
 **/
public class MineManageAddressActivity extends BaseActivity<MineManageAddressPresenter> implements MineManageAddressView{
    @BindView(R.id.manageaddress_list)
    ListView manageaddress_list;
    @BindView(R.id.manageaddress_rl)
    RelativeLayout manageaddress_rl;
    @BindView(R.id.manageaddress_ll_null)
    LinearLayout manageaddress_ll_null;
    @BindView(R.id.addressmanage_null_tv_tjdz)
    TextView addressmanage_null_tv_tjdz;
    @BindView(R.id.manageaddress_tv_tjxdz)
    TextView manageaddress_tv_tjxdz;
    /**
     * Both of these are reassigned on every convert call, so they hold the views of the row bound
     * most recently, not of any particular row.
     */
    TextView item_address_tv_bj;//编辑
    TextView item_address_tv_sc;//删除
    /**
     * Backing list shared with list_adapter. It is refilled in getMineManageAddressSuccess and
     * cleared in onActivityResult.
     */
    private List<AddressInfoBean> listData = new ArrayList<>();
    private CommonAdapter<AddressInfoBean> list_adapter = null;
    /**
     * Becomes true after any default, delete, add or edit action and is never reset. onBackPressed
     * reads it to decide whether to report a change to the caller.
     */
    private boolean isStautsCahnge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineManageAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("管理收货地址");
        disableSwipeBack();
        manageaddress_tv_tjxdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {//添加新地址
               // Request code 8 marks the add screen. onActivityResult reloads only when that
               // screen answers with result code 9.
               startActivityForResult(AddAddressActivity.class,null,8);
            }
        });
        addressmanage_null_tv_tjdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {//添加地址
                startActivityForResult(AddAddressActivity.class,null,8);
            }
        });
        initListView();
        initInterFace();
    }
    private void initInterFace(){
        // The same packet is built twice, once for the log and once for the presenter. Both use
        // request "10011" with no parameters.
        LogFxs.e("pack_no",PacketUtil.getRequestPacket(this,"10011",null));//发送网络请求，获取用户地址列表
        mPresenter.getMineManageAddressData(PacketUtil.getRequestPacket(this,"10011",null));
    }

    private void initListView() {
        // convert runs once for each visible row and wires that row's listeners to its own
        // AddressInfoBean.
        list_adapter = new CommonAdapter<AddressInfoBean>(this, listData, R.layout.item_address_management) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final AddressInfoBean datas) {
                TextView item_address_tv_name;//名字
                TextView item_address_tv_number;//电话
                TextView item_address_tv_address;//地址
                CheckBox item_address_management_cb_checkbox;//checkbox
                item_address_tv_name =  holder.getView(R.id.item_address_tv_name);
                item_address_tv_number =  holder.getView(R.id.item_address_tv_number);
                item_address_tv_address =  holder.getView(R.id.item_address_tv_address);
                item_address_tv_bj =  holder.getView(R.id.item_address_tv_bj);
                item_address_tv_sc =  holder.getView(R.id.item_address_tv_sc);
                item_address_management_cb_checkbox =  holder.getView(R.id.item_address_management_cb_checkbox);
                item_address_tv_name.setText(datas.getPerson());
                item_address_tv_number.setText(datas.getMobile());
                // The parts are joined with no separator, so province "A", city "B", country "C"
                // and address "D" display as "ABCD".
                item_address_tv_address.setText(datas.getProvince()+datas.getCity()+datas.getCountry()+datas.getAddress());
                // When defaultX is null or empty, none of the checkbox settings below are applied
                // to this row.
                if(!StringUtils.isEmpty(datas.getDefaultX())){
                   // The default row is disabled and not clickable, so it cannot be un-set from
                   // here. Any value other than "1" offers "设为默认".
                   if(datas.getDefaultX().equals("1")){
                       item_address_management_cb_checkbox.setText("默认地址");
                       item_address_management_cb_checkbox.setChecked(true);
                       item_address_management_cb_checkbox.setClickable(false);
                       item_address_management_cb_checkbox.setEnabled(false);
                   }else {
                       item_address_management_cb_checkbox.setEnabled(true);
                       item_address_management_cb_checkbox.setClickable(true);
                       item_address_management_cb_checkbox.setText("设为默认");
                       item_address_management_cb_checkbox.setChecked(false);
                   }
                }
                // Android toggles a CheckBox before its click listener runs, so isChecked here
                // already reflects the tap.
                item_address_management_cb_checkbox.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {//设置默认地址
                        // The flag is set before the request is sent, so the caller is told of a
                        // change even if request "10014" fails.
                        isStautsCahnge = true;
                        Map<String,String> params = new HashMap<>();
                        params.put("address_id",datas.getId());
                        // A tap on an unchecked, enabled box makes isChecked true, so "default" is
                        // sent as "1".
                        params.put("default",item_address_management_cb_checkbox.isChecked()?"1":"0");
                        LogFxs.e("pack_no",PacketUtil.getRequestPacket(MineManageAddressActivity.this,"10014",params));
                        mPresenter.getAddressStateData(PacketUtil.getRequestPacket(MineManageAddressActivity.this,"10014",params));
                    }
                });
                item_address_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {//编辑
                        Bundle bundle = new Bundle();
                        // The row's bean goes to AmendAddressActivity under "editor_address".
                        // Request code 6 lets onActivityResult recognise that screen's reply.
                        bundle.putSerializable("editor_address",datas);
                        startActivityForResult(AmendAddressActivity.class,bundle,6);
                    }
                });
                // Deletion is not sent directly. It waits for the confirmation dialog in
                // outDeleteAddressDialog.
                item_address_tv_sc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {//删除
                        // 弹出删除地址
                        outDeleteAddressDialog(datas.getId());
                        }
                });
            }
        };
        manageaddress_list.setAdapter(list_adapter);
        manageaddress_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    //删除地址
    private void outDeleteAddressDialog(String addressid) {
        // The request is sent only from the dialog's goto callback. Dismissing the dialog any
        // other way sends nothing.
        DeleteAddressCommDialog dialog = new DeleteAddressCommDialog(this);
        dialog.setCommTitle("确定删除该地址吗？");
        dialog.show();
        // Request "10012" carries only address_id. The list reloads in getDeleteAddressSuccess.
        dialog.setOnGotoListener(() -> {
                isStautsCahnge = true;
                Map<String, String> params = new HashMap<>();
                params.put("address_id", addressid);
            LogFxs.e("pack_no",PacketUtil.getRequestPacket(MineManageAddressActivity.this,"10012",params));
            mPresenter.getDeleterAddressData(PacketUtil.getRequestPacket(MineManageAddressActivity.this,"10012",params));
        });
    }

    @Override
    public void showLoading(String msg) {startProgressDialog(msg);}
    @Override
    public void stopLoading() {stopProgressDialog();}
    @Override
    public void showErrorTip(String msg) {  ToastUitl.showShort(this,msg);}

    @Override
    public void getMineManageAddressSuccess(MineAddressManageBean result) {//管理收货地址
        // The rows are replaced only when the response carries at least one address. Whether the
        // list or the empty-state layout shows is decided by flag, not by the list size.
        if(result.getAddress_info()!=null&&result.getAddress_info().size()>0){
            listData.clear();
            listData.addAll(result.getAddress_info());
            list_adapter.upDataList(listData);
        }
        // A flag of "0" hides the list and shows the empty placeholder with its own add button.
        // Any other value shows the list.
        if(result.getFlag().equals("0")){
            manageaddress_list.setVisibility(View.GONE);
            manageaddress_ll_null.setVisibility(View.VISIBLE);
        }else {
            manageaddress_list.setVisibility(View.VISIBLE);
            manageaddress_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineManageAddressFail(String errMsg) {//管理收货地址
        ToastUitl.showShort(this,errMsg);
    }

    @Override
    public void getEditorAddressSuccess(AddAddressBean result) {//编辑

    }

    @Override
    public void getEditorAddressFail(String errMsg) {//编辑

    }

    @Override
    public void getAddressStateSuccess(AddressInfoBean result) {//设为默认地址
        // The server's answer is not applied locally. The whole list is fetched again so the new
        // default and the old one both redraw.
        initInterFace();
        ToastUitl.showShort(this,"设置默认地址成功");
    }

    @Override
    public void getAddressStateFail(String errMsg) {//设为默认地址
      ToastUitl.showShort(this,errMsg);
    }

    @Override
    public void getAddAddressSuccess(AddAddressBean result) {//添加新地址

    }

    @Override
    public void getAddAddressFail(String errMsg) {//添加地址
        ToastUitl.showShort(this,errMsg);
    }

    @Override
    public void getDeleteAddressSuccess(MineAddressManageBean result) {//删除
        // As with the default change, the list is rebuilt by refetching rather than by removing
        // the row locally.
        initInterFace();
        ToastUitl.showShort(this,"删除成功");

    }

    @Override
    public void getDeleteAddressFail(String errMsg) {//删除
        ToastUitl.showShort(this,errMsg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加或编辑地址后刷新列表
        if(resultCode == 9 && (requestCode==6 ||requestCode == 8)){
            // This runs only when result code 9 comes back for request 6 (edit) or 8 (add). Any
            // other reply, including a cancel, leaves the list as it is.
            isStautsCahnge = true;
            // listData is emptied before the refetch, but the adapter is not told until
            // getMineManageAddressSuccess calls upDataList.
            listData.clear();
            initInterFace();
        }
    }

    @Override
    public void onBackPressed() {
        // With a change recorded, the activity sets RESULT_OK with the boolean extra before
        // finishing. Otherwise it falls back to the default back behaviour with no result set
        // here.
        if(isStautsCahnge){
            Intent intent = new Intent();
            intent.putExtra("editor_address_statuschange",isStautsCahnge);
            setResult(Activity.RESULT_OK, intent);
            finish();
            fininshActivityAnim();
        }else {
            super.onBackPressed();
        }
    }
}
