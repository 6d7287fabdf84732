/*
 * Shows the user's saved shipping addresses so one can be picked and sent back to the calling
 * screen, and also lets the user add, edit, delete or set a default address. initView builds the
 * list adapter and asks the presenter for the address list; the presenter answers through the view
 * callbacks, which refill the shared listData and refresh the adapter. Delete and set-default
 * requests, and returns from the add and edit screens, each end in a fresh list request. Picking a
 * row finishes with RESULT_OK and the chosen address in extras, while a back press chooses between
 * an EventBus post, a change-flag result or a plain back.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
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
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;
import com.torvelio.huayuan.mine.presenter.MineManageAddressPresenter;
import com.torvelio.huayuan.mine.view.MineManageAddressView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.DeleteAddressCommDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends BaseActivity<MineManageAddressPresenter> implements MineManageAddressView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.manageaddress_list)
    ListView manageaddress_list;//地址列表
    @BindView(R.id.manageaddress_rl)
    RelativeLayout manageaddress_rl;
    @BindView(R.id.manageaddress_tv_tjxdz)
    TextView manageaddress_tv_tjxdz;//添加新的收货地址
    @BindView(R.id.manageaddress_ll_null)
    LinearLayout manageaddress_ll_null;//地址为空提示
    @BindView(R.id.addressmanage_null_tv_tjdz)
    TextView addressmanage_null_tv_tjdz;//添加地址按钮
    /**
     * Backing list shared by the adapter and the item click handler; each list response clears and
     * refills it, so a clicked row position indexes it directly.
     */
    private List<AddressInfoBean>  listData = new ArrayList<>();
    private CommonAdapter<AddressInfoBean> list_adapter = null;
    /**
     * Every convert call reassigns these, so after binding they hold the views of whichever row
     * was bound last; each row's click listener is attached right after the assignment.
     */
    TextView item_address_tv_bj, item_address_tv_sc;
    /**
     * Also set when a default is toggled or when an add or edit screen returns result 9;
     * onBackPressed reports it to the caller.
     */
    private boolean isStautsCahnge;  //地址是否修改或者删除了
    /**
     * Takes the value 0 or 1: convert sets it to 1 when a bound row is the default address, and
     * each list response resets it to 0; onBackPressed treats 1 like an empty list.
     */
    private int  check = 0;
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
        disableSwipeBack();
        tv_title.setText("选择收货地址");
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                onBackPressed();
            }
        });
        manageaddress_tv_tjxdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Request code 8 marks the add screen; onActivityResult reloads the list when that
                // screen returns result 9.
                startActivityForResult(AddAddressActivity.class, null, 8);
            }
        });
        addressmanage_null_tv_tjdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Uses the same request code 8 as the top button, so both entry points refresh the
                // list the same way.
                startActivityForResult(AddAddressActivity.class, null, 8);
            }
        });
        initListView();
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10011", null));
        // Every later list reload sends the same "10011" packet; the reply arrives in
        // getMineManageAddressSuccess or getMineManageAddressFail.
        mPresenter.getMineManageAddressData(PacketUtil.getRequestPacket(this, "10011", null));
    }

    private void initListView() {
        // Binds each address row; the full address is province, city, country and street joined
        // with no separator, the same string returned on selection.
        list_adapter = new CommonAdapter<AddressInfoBean>(this, listData, R.layout.item_address_management) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final AddressInfoBean datas) {
                TextView item_address_tv_name = (TextView) holder.getView(R.id.item_address_tv_name);
                TextView item_address_tv_number = (TextView) holder.getView(R.id.item_address_tv_number);
                TextView item_address_tv_address = (TextView) holder.getView(R.id.item_address_tv_address);
                item_address_tv_bj = (TextView) holder.getView(R.id.item_address_tv_bj);
                item_address_tv_sc = (TextView) holder.getView(R.id.item_address_tv_sc);
                final CheckBox item_address_management_cb_checkbox = (CheckBox) holder.getView(R.id.item_address_management_cb_checkbox);
                item_address_tv_name.setText(datas.getPerson());
                item_address_tv_number.setText(datas.getMobile());
                item_address_tv_address.setText(datas.getProvince() + datas.getCity() + datas.getCountry() + datas.getAddress());
                // A default flag of "1" locks the box checked and disabled, so the current default
                // cannot be unset here; any other non-empty value makes it a clickable "设为默认" box,
                // and an empty flag leaves the box as it was.
                if (!StringUtils.isEmpty(datas.getDefaultX())) {
                    if (datas.getDefaultX().equals("1")) {
                        item_address_management_cb_checkbox.setText("默认地址");
                        item_address_management_cb_checkbox.setChecked(true);
                        item_address_management_cb_checkbox.setClickable(false);
                        item_address_management_cb_checkbox.setEnabled(false);
                        check = 1;
                    } else {
                        item_address_management_cb_checkbox.setEnabled(true);
                        item_address_management_cb_checkbox.setClickable(true);
                        item_address_management_cb_checkbox.setText("设为默认");
                        item_address_management_cb_checkbox.setChecked(false);
                    }
                }
                item_address_management_cb_checkbox.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // The flag is marked before the request is sent, so the caller hears of a
                        // change even if the request fails.
                        isStautsCahnge = true;
                        Map<String, String> map = new HashMap<>();
                        map.put("address_id", datas.getId());
                        // The box's checked state at click time becomes "1" or "0"; the reply goes
                        // to getAddressStateSuccess, which reloads the list.
                        map.put("default", item_address_management_cb_checkbox.isChecked() ? "1" : "0");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(SelectAddressActivity.this, "10014", map));
                        mPresenter.getAddressStateData(PacketUtil.getRequestPacket(SelectAddressActivity.this, "10014", map));
                    }
                });
                item_address_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The whole row bean goes to the edit screen under "editor_address";
                        // onActivityResult checks request code 6 when that screen returns.
                        bundle.putSerializable("editor_address", datas);
                        startActivityForResult(AmendAddressActivity.class, bundle, 6);
                    }
                });
                item_address_tv_sc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        outDeleteAddressDialog(datas.getId());
                    }
                });
            }
        };
        manageaddress_list.setAdapter(list_adapter);
        // Selecting a row returns RESULT_OK (-1) with id, person, mobile and the joined address
        // under the "slect_address_*" keys, then closes with the finish animation.
        manageaddress_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // With no data the same four keys are still sent, each as an empty string.
                if (listData.size() < 1) {
                    Intent intent = new Intent();
                    intent.putExtra("slect_address_id", "");
                    intent.putExtra("slect_address_name","");
                    intent.putExtra("slect_address_mobile", "");
                    intent.putExtra("slect_address_dizhi","");
                    setResult(-1, intent);
                    finish();
                    fininshActivityAnim();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("slect_address_id", listData.get(position).getId());
                    intent.putExtra("slect_address_name", listData.get(position).getPerson());
                    intent.putExtra("slect_address_mobile", listData.get(position).getMobile());
                    intent.putExtra("slect_address_dizhi", listData.get(position).getProvince() + listData.get(position).getCity() + listData.get(position).getCountry() + listData.get(position).getAddress());
                    setResult(-1, intent);
                    finish();
                    fininshActivityAnim();
                }
            }
        });
    }

    private void outDeleteAddressDialog(final String id) {
        // The goto listener sends a "10012" delete request for the given id, and
        // getDeleteAddressSuccess then reloads the list.
        final DeleteAddressCommDialog sharedialog = new DeleteAddressCommDialog(this);
        sharedialog.setCommTitle("确定删除该地址吗？");
        sharedialog.show();
        sharedialog.setOnGotoListener(() -> {
            // The flag is set before the reply, as with the default toggle.
            isStautsCahnge = true;
            Map<String, String> map = new HashMap<>();
            map.put("address_id", id);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(SelectAddressActivity.this, "10012", map));
            mPresenter.getDeleterAddressData(PacketUtil.getRequestPacket(SelectAddressActivity.this, "10012", map));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the edit (6) or add (8) screen returns result 9; listData is
        // emptied and the adapter refreshed first, so stale rows vanish while the new request
        // runs.
        if (resultCode == 9) {
            if (requestCode == 6 || requestCode == 8) {
                isStautsCahnge = true;
                listData.clear();
                list_adapter.upDataList(listData);
                mPresenter.getMineManageAddressData(PacketUtil.getRequestPacket(SelectAddressActivity.this, "10011", null));
            }
        }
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
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getMineManageAddressSuccess(MineAddressManageBean infoBean) {
        // Reset before the adapter rebinds rows, so check ends as 1 only if a rebound row is the
        // default.
        check = 0;
        listData.clear();
        // A null or empty address_info leaves listData empty, which onBackPressed treats as having
        // no address.
        if (infoBean.getAddress_info() != null && infoBean.getAddress_info().size() > 0) {
            listData.addAll(infoBean.getAddress_info());
        }
        list_adapter.upDataList(listData);
        // Visibility follows the response's flag, not the list size: flag "0" shows the empty hint
        // and hides the list, and any other value does the reverse.
        if (infoBean.getFlag().equals("0")) {
            manageaddress_list.setVisibility(View.GONE);
            manageaddress_ll_null.setVisibility(View.VISIBLE);
        } else {
            manageaddress_list.setVisibility(View.VISIBLE);
            manageaddress_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineManageAddressFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getDeleteAddressSuccess(MineAddressManageBean infoBean) {
        // Reloads after a delete so the removed row disappears; the toast shows before the
        // reload's reply.
        mPresenter.getMineManageAddressData(PacketUtil.getRequestPacket(SelectAddressActivity.this, "10011", null));
        ToastUitl.showShort(this, "删除成功");
    }

    @Override
    public void getDeleteAddressFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getAddressStateSuccess(AddressInfoBean addressInfoBean) {
        // Reloads after changing the default, so checkbox states come from the server rather than
        // from local toggles.
        mPresenter.getMineManageAddressData(PacketUtil.getRequestPacket(SelectAddressActivity.this, "10011", null));
        ToastUitl.showShort(this, "设置默认地址成功");
    }

    @Override
    public void getAddressStateFail(String msg) {
        ToastUitl.showShort(this, msg);
    }


    /**
     * The add and edit callbacks come with the shared view interface; this screen does those tasks
     * in separate activities and refreshes through onActivityResult instead.
     */
    @Override
    public void getAddAddressSuccess(AddAddressBean infoBean) {
    }

    @Override
    public void getAddAddressFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getEditorAddressSuccess(AddAddressBean infoBean) {

    }

    @Override
    public void getEditorAddressFail(String msg) {

    }

    @Override
    public void onBackPressed() {
        // There are three exits. With no addresses, or with a default seen (check 1), the screen
        // posts LoginEventBean 31 on EventBus and finishes with no result set. Otherwise a
        // recorded change returns RESULT_OK with editor_address_statuschange true, and with
        // neither the normal back handling runs.
        if (listData.size() < 1||check==1) {
            EventBus.getDefault().post(new LoginEventBean((byte) 31));
            finish();
            fininshActivityAnim();
        } else {
            if (isStautsCahnge) {
                Intent intent = new Intent();
                intent.putExtra("editor_address_statuschange", isStautsCahnge);
                setResult(-1, intent);
                finish();
                fininshActivityAnim();
            } else {
                super.onBackPressed();
            }

        }

    }
}
