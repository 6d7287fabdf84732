/*
 * Lists the user's withdrawals. initView finds the list and empty-text views by hand, sets up the
 * adapter, and sends request 10023 through the presenter. The reply arrives in
 * getMineWithdrawalRecordSuccess, which refills listData and hands it to the adapter. The
 * record-detail callbacks are left empty, and failures show a toast.
 */
package com.torvelio.huayuan.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;
import com.torvelio.huayuan.mine.presenter.MineWithdrawalRecordPresenter;
import com.torvelio.huayuan.mine.view.MineWithdrawalRecordView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, loaded with request 10023.
 */
public class MineWithdrawalRecordActivity extends BaseActivity<MineWithdrawalRecordPresenter> implements MineWithdrawalRecordView {
    /**
     * Looked up with findViewById in initView rather than bound, so it is null until initView has
     * run.
     */
    private ListView withdrawal_record_list;
    private TextView withdrawal_record_tv_null;

    /**
     * Reused for every reply: it is cleared, refilled and then handed to the adapter.
     */
    private List<MineWithdrawalRecordBean.WithdrawalRecordBean> listData = new ArrayList<>();
    private CommonAdapter<MineWithdrawalRecordBean.WithdrawalRecordBean> list_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_withdrawal_record;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineWithdrawalRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("提现记录");
        withdrawal_record_list = (ListView) findViewById(R.id.withdrawal_record_list);
        withdrawal_record_tv_null = (TextView) findViewById(R.id.withdrawal_record_tv_null);
        // Each row shows the title, the time and the amount with a leading minus; for example,
        // money "50.00" shows "-50.00".
        list_adapter = new CommonAdapter<MineWithdrawalRecordBean.WithdrawalRecordBean>(this, listData, R.layout.item_withdrawalrecord_list) {
            @Override
            public void convert(ViewHolder holder, MineWithdrawalRecordBean.WithdrawalRecordBean item) {
                TextView title = holder.getView(R.id.item_tcjl_tv_title);
                TextView time = holder.getView(R.id.item_tcjl_tv_time);
                TextView money = holder.getView(R.id.item_tcjl_tv_money);
                title.setText(item.getTitle());
                // A non-empty add_time goes through stampToDate; an empty one leaves the time
                // blank instead of being converted.
                time.setText(StringUtils.isEmpty(item.getAdd_time()) ? "" : StringUtils.stampToDate(item.getAdd_time()));
                money.setText("-" + item.getMoney());
            }
        };
        withdrawal_record_list.setAdapter(list_adapter);
        // The ListView shows the empty text by itself whenever the adapter has no rows, so no
        // visibility code is needed here.
        withdrawal_record_list.setEmptyView(withdrawal_record_tv_null);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10023", null));
        // Request 10023 is sent once, when the screen opens.
        mPresenter.getMineWithdrawalRecordData(PacketUtil.getRequestPacket(this, "10023", null));
    }

    @Override
    public void getMineWithdrawalRecordSuccess(MineWithdrawalRecordBean bean) {
        // Clearing first makes each reply replace the rows; a reply without a list gives an empty
        // screen.
        listData.clear();
        if (bean.getWithdrawal_list() != null) {
            listData.addAll(bean.getWithdrawal_list());
        }
        // Hands the refilled list to the adapter so the rows are redrawn.
        list_adapter.upDataList(listData);
    }

    @Override
    public void getMineWithdrawalRecordFail(String error) {
        ToastUitl.showShort(this, error);
    }

    /**
     * Left empty; this screen does not load record details.
     */
    @Override
    public void getWithdrawalRecordDetailsSuc(MineWithdrawalRecordBean bean) {

    }

    @Override
    public void getWithdrawalRecordDetailsFail(String error) {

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
