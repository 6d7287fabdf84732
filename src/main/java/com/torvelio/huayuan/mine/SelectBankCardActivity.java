/*
 * Lists bank types fetched from the server so the user can pick one and return it to the caller.
 * initView creates the adapter over listData and sends the "10032" request through the presenter;
 * getSelectBankCardSuccess then fills listData. A row tap sends that row's name and id back with
 * RESULT_OK and closes the screen, and failures only show a toast.
 */
package com.torvelio.huayuan.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.BankTypeBean;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;
import com.torvelio.huayuan.mine.presenter.SelectBankCardPresenter;
import com.torvelio.huayuan.mine.view.SelectBankCardView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity<SelectBankCardPresenter> implements SelectBankCardView {

    @BindView(R.id.select_bank_card_list)
    ListView select_bank_card_list;//银行卡
    /**
     * Shared by the adapter and the click handler, so a tapped position indexes it directly.
     */
    private List<BankTypeBean> listData = new ArrayList<>();
    private CommonAdapter<BankTypeBean> list_Adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bankcard;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectBankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("选择银行");
        initList();
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10032", null));
        mPresenter.getSelectBankCardData(PacketUtil.getRequestPacket(this, "10032", null));
    }

    private void initList() {
        list_Adapter = new CommonAdapter<BankTypeBean>(this, listData, R.layout.item_bancard_select) {
            @Override
            public void convert(ViewHolder holder, BankTypeBean datas) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_bankcard_select_img);//银行logo
                TextView item_bank_tv_name = (TextView) holder.getView(R.id.item_bank_tv_name);
                // The icon path from the bean is appended to a fixed server base, and the same
                // ic_topimg drawable is passed for both fallback images.
                GlideUtils.loadImage(SelectBankCardActivity.this, "http://mall-server.example" + datas.getIco(), imageView, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
                item_bank_tv_name.setText(datas.getName());
            }
        };
        select_bank_card_list.setAdapter(list_Adapter);
        select_bank_card_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped row's "select_bank_name" and "select_bank_id" under RESULT_OK
                // (-1).
                Intent intent = new Intent();
                intent.putExtra("select_bank_name", listData.get(position).getName());
                intent.putExtra("select_bank_id", listData.get(position).getId());
                setResult(-1, intent);
                finish();
                fininshActivityAnim();

            }
        });
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void getSelectBankCardSuccess(SelectBankCardBean bankCardBean) {
        // A null or empty bank_type leaves the current list untouched rather than clearing it, so
        // a blank reply keeps whatever was shown before (an empty list on first load).
        if (bankCardBean.getBank_type() != null && bankCardBean.getBank_type().size() > 0) {
            listData.clear();
            listData.addAll(bankCardBean.getBank_type());
            list_Adapter.upDataList(listData);
        }
    }

    @Override
    public void getSelectBankCardFail(String message) {
        ToastUitl.showShort(this, message);
    }


}
