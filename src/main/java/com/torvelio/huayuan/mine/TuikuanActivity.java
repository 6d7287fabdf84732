/*
 * Drives the refund-request screen for one order: it loads the order's items and refund reasons
 * through the presenter, lets the user tick items and pick a reason from a dropdown, then submits
 * the request. Data flows from getTuikuanSuccess into mData, which the list adapter shows and
 * marks as chosen. Each adapter callback rebuilds the selection in getCheckId and asks the server
 * for the refund amount, and the reply updates the totals. numList and xuanList are shared state
 * rebuilt by getCheckId, and both the amount query and the submission read xuanList, so it must be
 * refreshed before either.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.adapter.TuikuanCartAdapter;
import com.torvelio.huayuan.mine.bean.RefundsTypeBean;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;
import com.torvelio.huayuan.mine.bean.TuikuanCartBean;
import com.torvelio.huayuan.mine.bean.TuikuanjinerBean;
import com.torvelio.huayuan.mine.presenter.TuikuanPresenter;
import com.torvelio.huayuan.mine.view.TuikuanView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.SpinerPopWindow;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请退款
 */
public class TuikuanActivity extends BaseActivity<TuikuanPresenter> implements TuikuanView {


    //订单编号
    @BindView(R.id.shentui_dingdan)
    TextView mTvDingdan;
    //退款列表
    @BindView(R.id.shentui_list)
    ScrollListView mListview;
    //多少
    @BindView(R.id.shentui_number)
    TextView mTvNumber;
    //合计/运费
    @BindView(R.id.shentui_heji)
    TextView mTvHeji;
    //合计运费
    @BindView(R.id.shentui_yunfei)
    TextView mTvYunfei;
    //多少
    @BindView(R.id.shentui_money)
    TextView mTvMoney;
    //退款说明
    @BindView(R.id.shentui_shuoming)
    ImageView mIvTuikuan;
    //联系人姓名
    @BindView(R.id.shentui_editText_name)
    EditText mEtName;
    //手机号
    @BindView(R.id.shentui_editText_mobile)
    EditText mEtMobile;
    //退款原因
    @BindView(R.id.shentui_tianxie)
    EditText mEtYuan;
    //提交退款
    @BindView(R.id.shentui_button)
    Button mBtTuikuan;

    /**
     * Dropdown of refund reasons anchored under tvValue; it is built over list, which is filled
     * later from the server reply.
     */
    private SpinerPopWindow<RefundsTypeBean> mSpinerPopWindow;
    @BindView(R.id.tv_value)
    TextView tvValue;
    /**
     * Refund reasons; cleared and refilled in place, never reassigned, so it remains the same
     * object handed to the popup constructor.
     */
    private List<RefundsTypeBean> list;
    private Dialog twodialog;
    //订单编号
    private String danId;
    //退款购物车
    private TuikuanCartAdapter adapter;
    /**
     * One row per order item, in server order; each row's getBool flag marks it as chosen for
     * refund.
     */
    private List<TuikuanCartBean> mData;
    //退款总额
    private double mtot;
    /**
     * Snapshot of the chosen rows (id, quantity, price, item id, guige info), rebuilt by
     * getCheckId and serialised into both the amount query and the submission.
     */
    private List<TuikuanjinerBean> xuanList;
    //选中的标记
    private List numList;
    /**
     * Running total of chosen quantities, summed in InIdQjListView.
     */
    private int num;
    private boolean bj = false;
    /**
     * Taken from the tz_lj extra; decides which event is posted after a successful submission.
     */
    private String jumpType ;
    /**
     * Name of the chosen refund reason, sent as xz_message; empty until a dropdown item is picked.
     */
    private String cardid = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_tuikuan;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuikuanPresenter(this);
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        tvValue.setOnClickListener(clickListener);
        mSpinerPopWindow = new SpinerPopWindow<>(this, list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        setTitle("申请退款");
        mData = new ArrayList<>();
        xuanList = new ArrayList<>();
        numList = new ArrayList<>();
        mIvTuikuan.setOnClickListener(onClickListener);
        mBtTuikuan.setOnClickListener(onClickListener);
        // The intent must carry extras with order_id and tz_lj; getExtras returns null when there
        // are none, and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        danId = bundle.getString("order_id");
        jumpType = bundle.getString("tz_lj");
        // The adapter receives the total views and the presenter so it can update them itself;
        // mData is still empty here and is filled later by getTuikuanSuccess.
        adapter = new TuikuanCartAdapter(mData, mContext, mTvMoney, danId,mTvHeji,mPresenter);
        mListview.setAdapter(adapter);
        showDialogShuoming();
        //订单退款信息
        HashMap map = new HashMap();
        map.put("order_id", danId);
        // Request 10027 asks for the order's items and refund reasons, keyed by order_id.
        mPresenter.getSelectBankCardData(PacketUtil.getRequestPacket(this, "10027", map));
        LogFxs.e("pack_no退款信息", PacketUtil.getRequestPacket(this, "10027", map));
        // Runs while mData is still empty, so it only sets the labels and installs the row
        // listener.
        InIdQjListView();
    }

    /**
     * Sums quantity and amount over the chosen rows, shows the count and registers the adapter
     * callback. Example: chosen rows with quantity 2 at 5.00 and quantity 1 at 3.00 add 3 to num.
     */
    @SuppressLint("SetTextI18n")
    private void InIdQjListView() {
        final DecimalFormat df = new DecimalFormat("0.00");
        if (bj == true) {
            mtot = 0;
            num = 0;
            bj = false;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getBool()) {
                mtot += Integer.parseInt(mData.get(i).getNum()) * Double.parseDouble(mData.get(i).getPrice());
                num += Integer.parseInt(mData.get(i).getNum());
                adapter.notifyDataSetChanged();
            }
        }
        mTvHeji.setText(mTvMoney.getText().toString().trim());
        mTvNumber.setText("结算(" + num + ")");
        // Every row change first rebuilds the selection, then requests a fresh refund amount for
        // it.
        adapter.setListener1((view, position) -> {
            LogFxs.e("///////////po/////////", "onClick: " + position);
            getCheckId();
            calculateFreight();
        });
    }


    //计算运费
    private void calculateFreight() {
        // Builds {order_id, item_list:[{price, nums}, ...]} from xuanList and sends it as request
        // 10049, whose reply lands in getTuikuanmoneySuccess. With nothing chosen the array is
        // empty and the request still goes out.
        JSONObject jb = new JSONObject();
        try {
            jb.put("order_id", danId);
            JSONArray array = new JSONArray();
            for (int i = 0; i < xuanList.size(); i++) {
                TuikuanjinerBean json = xuanList.get(i);
                JSONObject sonObj = new JSONObject();
                try {
                    sonObj.put("price",json.getPrice());
                    sonObj.put("nums", json.getNums());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(sonObj);
            }
            jb.put("item_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getTuikuanmoneyData(PacketUtil.getRequestPacket(this, "10049", jb.toString()));
        LogFxs.e("pack_no退款信息", PacketUtil.getRequestPacket(this, "10049", jb.toString()));
    }


    //提交退款信息
    private void getTijiaio() {
        // Refreshes xuanList and numList from the rows first, so the checks and the payload
        // reflect the current selection.
        getCheckId();
        if (StringUtils.isEmpty(mEtYuan.getText().toString().trim())) {
            ToastUitl.showShort(TuikuanActivity.this, "请填写退款原因");
            return;
        }
        if (numList.size() == 0) {
            ToastUitl.showShort(TuikuanActivity.this, "请选择退款商品");
            return;
        }
        // The dropdown shows its prompt text until an item is picked, so equal text means no
        // reason was chosen.
        if (tvValue.getText().toString().equals("请选择")){
            ToastUitl.showShort(TuikuanActivity.this, "请选择退款原因");
            return;
        }
        JSONObject jb = new JSONObject();
        try {
            jb.put("order_id", danId);
            // amount is the displayed text, i.e. whatever the last amount reply or the zero reset
            // wrote there.
            jb.put("amount", mTvMoney.getText().toString().trim());
            jb.put("message", mEtYuan.getText().toString().trim());
            JSONArray array = new JSONArray();
            for (int i = 0; i < xuanList.size(); i++) {
                TuikuanjinerBean json = xuanList.get(i);
                JSONObject sonObj = new JSONObject();
                try {
                    sonObj.put("item_id",json.getItem_id());
                    // guige_info carries the row's getGuige_id value copied over in getCheckId.
                    sonObj.put("guige_info",  json.getGuige_info());
                    sonObj.put("nums", json.getNums());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(sonObj);
            }
            jb.put("item_lists", array);
            jb.put("xz_message", cardid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as request 10028; the outcome arrives in getTijiaoTuikuanSuccess or
        // getTijiaoTuikuanFail.
        mPresenter.getTijiaoTuikuanData(PacketUtil.getRequestPacket(this, "10028", jb.toString()));
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10028", jb.toString()));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //退款详情
                case R.id.shentui_shuoming:
                    twodialog.show();
                    break;
                //提交退款申请
                case R.id.shentui_button:
                    getTijiaio();
                    break;
            }
        }
    };


    /**
     * 获取数据成功
     *
     * @param  bean
     */
    @Override
    public void getTuikuanSuccess(TuikuanBean bean) {
        // The order number is read from the first entry, so order_info must hold at least one
        // item.
        mTvDingdan.setText(bean.getOrder_info().get(0).getOrder_id());
        for (int i = 0; i < bean.getOrder_info().size(); i++) {
            // Each row starts unselected; price and quantity are each passed twice, and an empty
            // string fills one slot.
            TuikuanCartBean cart = new TuikuanCartBean(
                    bean.getOrder_info().get(i).getId(),
                    bean.getOrder_info().get(i).getItem_id(),
                    bean.getOrder_info().get(i).getImg(),
                    bean.getOrder_info().get(i).getTitle(),
                    bean.getOrder_info().get(i).getPrices(),
                    bean.getOrder_info().get(i).getNums(),
                    bean.getOrder_info().get(i).getNums(),
                    bean.getOrder_info().get(i).getPrices(),
                    bean.getOrder_info().get(i).getSp_value_names(),
                    "",
                    bean.getOrder_info().get(i).getGuige_info(),
                    false);
            mData.add(cart);
        }
        adapter.notifyDataSetChanged();
        // Reasons are replaced only when the reply has some; otherwise the earlier list stays.
        if ( bean.getRefunds_type()!=null && bean.getRefunds_type().size() > 0){
            list.clear();
            list.addAll(bean.getRefunds_type());
        }
    }

    /**
     * 获取数据失败
     *
     * @param msg
     */
    @Override
    public void getTuikuanFail(String msg) {
        ToastUitl.showShort(this, msg);

    }

    /**
     * 获取数据成功
     *
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getTuikuanmoneySuccess(TuiKuanMoneyBean bean) {
        // The reply's amount is an int, so it shows without decimals, e.g. 25 is shown as 25.
        int money = bean.getRefund_money();
        mTvMoney.setText(money + "");
        mTvHeji.setText(money + "");
        // With no item chosen the totals are forced to zero, overriding the amount just written;
        // the count label then reads a plain 0 rather than the 结算(n) form.
        if (numList.size() == 0) {
            mTvMoney.setText("0.00");
            mTvNumber.setText("0");
            mTvHeji.setText("0.00");
            return;
        }
        getCheckPrice();
    }

    /**
     * 获取数据失败
     *
     * @param msg
     */
    @Override
    public void getTuikuanmoneyFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * 获取数据成功
     *
     * @param bean
     */
    @Override
    public void getTijiaoTuikuanSuccess(TijiaoTuikuanBean bean) {
        // jumpType must be non-null here. Values 0, 2 and 3 post events 101, 103 and 104; any
        // other value posts nothing, and the screen closes either way.
        if(jumpType.equals("0")){
            EventBus.getDefault().post(new LoginEventBean((byte)101));
        }
        if(jumpType.equals("2")){
            EventBus.getDefault().post(new LoginEventBean((byte)103));
        }
        if(jumpType.equals("3")){
            EventBus.getDefault().post(new LoginEventBean((byte)104));
        }
        finish();
        fininshActivityAnim();
        ToastUitl.showShort(this, "申请退款成功");
    }

    /**
     * 获取数据失败
     *
     * @param msg
     */
    @Override
    public void getTijiaoTuikuanFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * Counts chosen rows, not quantities, for the label and copies the amount text into mTvHeji;
     * the summed price is only logged. Example: rows at 12.50×2 and 3.00×1 give sum 2 and a logged
     * price of 28.00.
     */
    @SuppressLint("SetTextI18n")
    public void getCheckPrice() {
        int sum = 0;
        double price = 0;
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getBool()) {
                sum++;
                price += Double.parseDouble(mData.get(j).getPrice()) * Integer.parseInt(mData.get(j).getNum());
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        mTvHeji.setText(mTvMoney.getText().toString().trim());
        mTvNumber.setText("结算(" + sum + ")");
        LogFxs.e("----总数----", sum + "");
        LogFxs.e("----总价----", df.format(price) + "");
    }

    /**
     * Rebuilds numList (ids as strings) and xuanList from the rows whose flag is set, clearing
     * both first so rows unticked since the last call drop out.
     */
    public void getCheckId() {
        numList.clear();
        xuanList.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getBool()) {
                numList.add(mData.get(i).getId() + "");
                TuikuanjinerBean bean = new TuikuanjinerBean();
                bean.setId(mData.get(i).getId());
                bean.setNums(mData.get(i).getNum());
                bean.setPrice(mData.get(i).getPrice());
                bean.setItem_id(mData.get(i).getItem_id());
                bean.setGuige_info(mData.get(i).getGuige_id());
                xuanList.add(bean);
            }
        }

        for (int i = 0; i < xuanList.size(); i++) {
            LogFxs.e("选中id", "onClick: 数量第" + i + "个" + xuanList.get(i).getId());
            LogFxs.e("选中价格", "onClick: 数量第" + i + "个" + xuanList.get(i).getPrice());
            LogFxs.e("选中数量", "onClick: 数量第" + i + "个" + xuanList.get(i).getNums());
        }
        LogFxs.e("----numList----", "getCheckId: " +numList.toString());
        adapter.notifyDataSetChanged();
    }


    //设置右侧图标
    private void setTextImage(int xml) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not be visible.
        Drawable nav_up = this.getResources().getDrawable(xml);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvValue.setCompoundDrawables(null, null, nav_up, null);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_value:
                    // Matches the popup width to the field and shows it underneath;
                    // dismissListener swaps the up arrow back.
                    mSpinerPopWindow.setWidth(tvValue.getWidth());
                    mSpinerPopWindow.showAsDropDown(tvValue);
                    setTextImage(R.mipmap.jdmp_up_jt);
                    break;
            }
        }
    };

    //下拉菜单的选项点击
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow.dismiss();
            tvValue.setText(list.get(i).getName());
            // The name, not an id, is what the submission sends as xz_message.
            cardid = list.get(i).getName();
        }
    };
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.mipmap.jdmp_jt_down);

    /**
     * Builds the explanation dialog once from initView; tapping mIvTuikuan shows it, and both of
     * its controls only dismiss it.
     */
    private void showDialogShuoming() {
        View view = getLayoutInflater().inflate(R.layout.pop_list_shuoming, null);
        //设置dialog的属性
        twodialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        twodialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置dialog从底部弹出
        Window window = twodialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height places the window at the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口居屏幕左右边界
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        twodialog.onWindowAttributesChanged(wl);
        //允许点击dialog以外的地方消失
        twodialog.setCanceledOnTouchOutside(true);

        //获取控件
        LinearLayout sign_queding = (LinearLayout) view.findViewById(R.id.pop_shuoming_queding);
        ImageView sign_quxiao = (ImageView) view.findViewById(R.id.pop_shuoming_quxiao);

        //控件点击事件
        sign_queding.setOnClickListener(v -> {
            twodialog.dismiss();
        });
        sign_quxiao.setOnClickListener(v -> {
            twodialog.dismiss();
        });
    }
}
