/*
 * Lets the user pick one of their bank cards and hands it back to the calling screen. initView
 * requests the card list with packet code 10020 through MyBankCardPresenter. getMyBankCardSuccess
 * copies the cards into listData, which the CommonAdapter renders, and a tap on a row puts that
 * card's details into a result Intent and finishes. The presenter's unbind, add-card and code
 * callbacks are empty here or only show an error toast, because only the list request is sent from
 * this screen.
 */
package com.torvelio.huayuan.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankInfoBean;
import com.torvelio.huayuan.mine.presenter.MyBankCardPresenter;
import com.torvelio.huayuan.mine.view.MyBankCardView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

public class MineTxSlectBankCardActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardView {
    @BindView(R.id.mybankcard_list)
    ListView mybankcard_list;

    @BindView(R.id.bankcard_tv_tjyhk)
    TextView bankcard_tv_tjyhk;

    @BindView(R.id.mybankcard_null_ll)
    LinearLayout mybankcard_null_ll;

    @BindView(R.id.mybankcard_tv_tj_bankcard)//添加银行卡
            TextView mybankcard_tv_tj_bankcard;

    /**
     * Shared with the adapter and read by the click listener, so a row position indexes straight
     * into this list.
     */
    private List<MyBankInfoBean> listData = new ArrayList<>();
    private CommonAdapter<MyBankInfoBean> list_adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybankcard;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyBankCardPresenter(this);
    }

    @Override
    public void initView() {
        this.initListView();
        this.setTitle("我的银行卡");

        // The add-card text at the top stays hidden here; adding a card goes through
        // mybankcard_tv_tj_bankcard instead, which opens AddBankCardActivity.
        bankcard_tv_tjyhk.setVisibility(View.GONE);
        mybankcard_tv_tj_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //添加银行卡
                MineTxSlectBankCardActivity.this.startActivity(AddBankCardActivity.class);
            }
        });

        LogFxs.e("pack_no", PacketUtil.getRequestPacket(MineTxSlectBankCardActivity.this, "10020", null));

        mPresenter.getMyBankCardData(PacketUtil.getRequestPacket(this, "10020", null));
    }

    private void initListView() {
        list_adapter = new CommonAdapter<MyBankInfoBean>(this, listData, R.layout.item_bancard_item) {
            @Override
            public void convert(ViewHolder holder, MyBankInfoBean info) {
                LinearLayout item_bankcard_ll = holder.getView(R.id.item_bankcard_ll);
                CircleImageView enhistory_img = holder.getView(R.id.item_bankcard_logo);
                TextView item_bankcard_tv_title = holder.getView(R.id.item_bankcard_tv_title);
                TextView item_bankcard_tv_kahao = holder.getView(R.id.item_bankcard_tv_kahao);

                item_bankcard_tv_title.setText(info.getBank_name());
                item_bankcard_tv_kahao.setText(info.getBank_number());

                // The icon path is appended to a fixed host prefix, with ic_topimg as both
                // placeholder and error image, and every row gets the same
                // bankcard_background_lanse background.
                GlideUtils.loadImage(MineTxSlectBankCardActivity.this, "http://shop-server.example" + info.getIco(), enhistory_img, null,
                        R.mipmap.ic_topimg, R.mipmap.ic_topimg);

                item_bankcard_ll.setBackgroundResource(R.drawable.bankcard_background_lanse);
            }
        };

        mybankcard_list.setAdapter(list_adapter);

        mybankcard_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the chosen card's name, icon path, id and full number, plus its last
                // four characters: for a 16-digit number, substring(12, 16) takes the final four
                // digits.
                Intent intent = new Intent();
                intent.putExtra("tx_select_bank_name", listData.get(position).getBank_name());
                intent.putExtra("tx_select_bank_img", listData.get(position).getIco());
                intent.putExtra("tx_select_bank_id", listData.get(position).getId());
                intent.putExtra("tx_select_bank_number", listData.get(position).getBank_number());
                intent.putExtra("withdrawals_bankcard4", listData.get(position).getBank_number().substring(listData.get(position).getBank_number().length() - 4, listData.get(position).getBank_number().length()));
                // The caller reads these extras together with RESULT_OK; fininshActivityAnim runs
                // after finish.
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        });
    }

    @Override
    public void getUnbindBankCardSuccess(MyBankCardBean myBankCardBean) {

    }

    @Override
    public void getUnbindBankCardFail(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void getMyBankCardSuccess(MyBankCardBean myBankCardBean) {
        // The rows are replaced only when the response holds at least one card; a null or empty
        // list keeps whatever rows are already shown.
        if (myBankCardBean.getMy_bank_info() != null && myBankCardBean.getMy_bank_info().size() > 0) {
            listData.clear();
            listData.addAll(myBankCardBean.getMy_bank_info());
            list_adapter.upDataList(listData);
        }
        // Flag 0 swaps the list for the empty-state layout and hides the title bar's right view,
        // whatever the card list held.
        if (myBankCardBean.getFlag() == 0) {
            tv_right.setVisibility(View.GONE);
            bankcard_tv_tjyhk.setVisibility(View.GONE);
            mybankcard_list.setVisibility(View.GONE);
            mybankcard_null_ll.setVisibility(View.VISIBLE);
        }

    }

    //获取数据失败
    @Override
    public void getMyBankCardFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getAddBankCardSuccess(AddBankCardBean addBankCardBean) {

    }

    @Override
    public void getAddBankCardFail(String msg) {

    }

    @Override
    public void getCodeSuccess(Codebean addpayaccountbean) {

    }

    @Override
    public void getCodeFail(String msg) {

    }


    @Override
    public void showLoading(String message) {
        this.startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
