/*
 * Shows the user's bank cards in a list, lets the user switch on an unbind mode that reveals an
 * unbind button on each row, and sends an unbind request for a chosen card after confirmation.
 * initView builds the adapter, wires the buttons and asks the presenter for the card list. The
 * presenter answers through getMyBankCardSuccess or getMyBankCardFail, which fill the shared
 * listData or show a toast. isEditMode is the switch read by the title button, the back key and
 * each row's convert, so a mode change needs notifyDataSetChanged before rows pick it up. A
 * successful unbind resets the mode and reloads the list with the same request initView sends.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankInfoBean;
import com.torvelio.huayuan.mine.presenter.MyBankCardPresenter;
import com.torvelio.huayuan.mine.view.MyBankCardView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.CommDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：我的银行卡
 */

public class MyBankCardActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardView {
    @BindView(R.id.mybankcard_list)
    ListView mybankcard_list;
    @BindView(R.id.bankcard_tv_tjyhk)
    TextView bankcard_tv_tjyhk;
    @BindView(R.id.mybankcard_null_ll)
    LinearLayout mybankcard_null_ll;
    @BindView(R.id.mybankcard_tv_tj_bankcard)
    TextView mybankcard_tv_tj_bankcard;
    /**
     * Holds the unbind button of whichever row convert bound most recently, not one button per
     * row; the mode switches touch it directly, while the other rows change only when the adapter
     * rebinds them.
     */
    TextView item_bankcard_tv_jcbd;
    /**
     * Backing list handed to the adapter; it is cleared and refilled only when a response carries
     * at least one card.
     */
    private List<MyBankInfoBean> listData = new ArrayList<>();//数据源
    private CommonAdapter<MyBankInfoBean> list_adapter = null;
    /**
     * True means normal mode: row unbind buttons hidden, add-card button shown, title button
     * reading "解绑". False means unbind mode. It starts true.
     */
    public boolean isEditMode = true;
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
        setTitle("我的银行卡");
        initListView();
        // The label always names what the next tap does, so it reads "解绑" in normal mode and "取消"
        // in unbind mode.
        tv_right.setText("解绑");
        tv_right.setClickable(true);
        // Each tap inverts isEditMode and swaps the visibility of the add and unbind buttons;
        // starting from true, one tap shows "取消", hides the add button and sets false, and a
        // second tap restores all three.
        tv_right.setOnClickListener(view -> {
            if (isEditMode) {
                tv_right.setText("取消");
                // The field stays null until convert has bound a row, so a tap before the list
                // loads changes only the title and the add button.
                if (item_bankcard_tv_jcbd != null) {
                    item_bankcard_tv_jcbd.setVisibility(View.VISIBLE);
                }
                bankcard_tv_tjyhk.setVisibility(View.GONE);
                isEditMode = false;
            } else {
                tv_right.setText("解绑");
                if (item_bankcard_tv_jcbd != null) {
                    item_bankcard_tv_jcbd.setVisibility(View.GONE);
                }
                bankcard_tv_tjyhk.setVisibility(View.VISIBLE);
                isEditMode = true;
            }
            // Rebinds every row so each convert reads the new isEditMode and shows or hides its
            // own unbind button.
            list_adapter.notifyDataSetChanged();
        });
        // Both add buttons, the one in the null layout and the one below the list, open the same
        // add-card screen.
        mybankcard_tv_tj_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(AddBankCardActivity.class);

            }
        });
        bankcard_tv_tjyhk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(AddBankCardActivity.class);

            }
        });
        // The packet is built twice, once for the log and once for the request, each with code
        // "10020" and no parameters.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10020", null));
        mPresenter.getMyBankCardData(PacketUtil.getRequestPacket(this, "10020", null));
    }

    /**
     * In unbind mode the back key only leaves that mode, restoring the same state as the title
     * button's cancel branch; a second press then goes to the base class.
     */
    @Override
    public void onBackPressed() {
        if (!isEditMode) {
            if (item_bankcard_tv_jcbd != null) {
                item_bankcard_tv_jcbd.setVisibility(View.GONE);
            }
            tv_right.setText("解绑");
            bankcard_tv_tjyhk.setVisibility(View.VISIBLE);
            isEditMode = true;
            list_adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 设置列表
     */
    private void initListView() {
        // convert runs for each row it binds and overwrites item_bankcard_tv_jcbd every time; it
        // first resets the row's unbind button to hidden and unclickable and enables it only when
        // isEditMode is false, so a reused row view never keeps the previous mode.
        list_adapter = new CommonAdapter<MyBankInfoBean>(this, listData, R.layout.item_bancard_item) {
            @Override
            public void convert(ViewHolder holder, final MyBankInfoBean datas) {
                LinearLayout item_bankcard_ll = holder.getView(R.id.item_bankcard_ll);
                ImageView item_bankcard_logo = holder.getView(R.id.item_bankcard_logo);
                TextView item_bankcard_tv_title = holder.getView(R.id.item_bankcard_tv_title);
                TextView item_bankcard_tv_kahao = holder.getView(R.id.item_bankcard_tv_kahao);
                item_bankcard_tv_jcbd = holder.getView(R.id.item_bankcard_tv_jcbd);
                item_bankcard_tv_title.setText(datas.getBank_name());
                item_bankcard_tv_kahao.setText(datas.getBank_number());
                // The bean's icon path is appended to a fixed host; the same placeholder logo
                // covers both the loading and the error case.
                GlideUtils.loadImage(MyBankCardActivity.this, "http://shop.example" + datas.getIco(), item_bankcard_logo,
                        null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_bankcard_ll.setBackgroundResource(R.drawable.bankcard_background_lanse);
                item_bankcard_tv_jcbd.setClickable(false);
                item_bankcard_tv_jcbd.setVisibility(View.GONE);
                if (!isEditMode) {
                    item_bankcard_tv_jcbd.setClickable(true);
                    item_bankcard_tv_jcbd.setVisibility(View.VISIBLE);
                }
                // The listener captures this row's bean, so the dialog gets the card number of the
                // tapped row, not the row the field points to.
                item_bankcard_tv_jcbd.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        outUnBundlingDialog(datas.getBank_number());

                    }
                });
            }
        };
        mybankcard_list.setAdapter(list_adapter);

    }


    /**
     * Only a non-empty card list replaces listData; a null or empty list leaves the earlier rows
     * in place. A flag of 0 hides the title button, the add button and the list and shows the null
     * layout, and only a login event with status 13 makes them visible again.
     */
    @Override
    public void getMyBankCardSuccess(MyBankCardBean bean) {
        if (bean.getMy_bank_info() != null
                && bean.getMy_bank_info().size() > 0) {
            listData.clear();
            listData.addAll(bean.getMy_bank_info());
            list_adapter.upDataList(listData);
        }
        if (bean.getFlag() == 0) {
            tv_right.setVisibility(View.GONE);
            bankcard_tv_tjyhk.setVisibility(View.GONE);
            mybankcard_list.setVisibility(View.GONE);
            mybankcard_null_ll.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getMyBankCardFail(String message) {
        ToastUitl.showShort(this, message);
    }

    //解绑弹框
    private void outUnBundlingDialog(String banknumber) {
        final CommDialog dialog = new CommDialog(this);
        dialog.setCommTitle("确认解绑该银行卡吗？");
        dialog.show();
        dialog.setOnGotoListener(() -> {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("bank_number", banknumber);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10021", map));
            mPresenter.getUnbindBankCardData(PacketUtil.getRequestPacket(this, "10021", map));
            dialog.dismiss();
        });
    }

    /**
     * Returns to normal mode and reloads the list; isEditMode changes without
     * notifyDataSetChanged, so rows other than the one held in the field keep their unbind button
     * until the adapter rebinds them.
     */
    @Override
    public void getUnbindBankCardSuccess(MyBankCardBean bean) {
        ToastUitl.showShort(this, "解绑成功");
        item_bankcard_tv_jcbd.setVisibility(View.GONE);
        tv_right.setText("解绑");
        bankcard_tv_tjyhk.setVisibility(View.VISIBLE);
        isEditMode = true;
        mPresenter.getMyBankCardData(PacketUtil.getRequestPacket(this, "10020", null));
    }

    @Override
    public void getUnbindBankCardFail(String message) {
        ToastUitl.showShort(this, message);
    }


    /**
     * The presenter's loading callbacks map onto the base class's progress dialog.
     */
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


    /**
     * This screen issues only list and unbind requests, so these MyBankCardView callbacks have no
     * work here.
     */
    @Override
    public void getAddBankCardSuccess(AddBankCardBean bean) {

    }

    @Override
    public void getAddBankCardFail(String message) {

    }

    @Override
    public void getCodeSuccess(Codebean codeBean) {

    }

    @Override
    public void getCodeFail(String message) {

    }


    /**
     * Unregisters from the default EventBus after the base class teardown, so onEventMainThread
     * stops receiving login events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each LoginEventBean posted to the bus; only status 13 restores
     * the views a flag-0 result hid and requests the card list again with the same packet initView
     * sends.
     */
    public void onEventMainThread(LoginEventBean loginEvent) {
        if (loginEvent.getLoginStatus() == 13) {
            tv_right.setVisibility(View.VISIBLE);
            bankcard_tv_tjyhk.setVisibility(View.VISIBLE);
            mybankcard_list.setVisibility(View.VISIBLE);
            mybankcard_null_ll.setVisibility(View.GONE);
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10020", null));
            mPresenter.getMyBankCardData(PacketUtil.getRequestPacket(this, "10020", null));
        }
    }


}
