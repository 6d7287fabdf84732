/*
 * Lets the user recharge: an amount is typed or picked from a grid of preset values, WeChat Pay or
 * Alipay is chosen with a radio group, and the confirm button sends a packet built by PacketUtil
 * under code "30026" through MineRechargePresenter. The amount and zf_type travel in that packet.
 * When getRechargeSuccess returns, zf_type again chooses between launching WeChat with a PayReq
 * and running an Alipay task on a worker thread, whose result comes back to mHandler. A
 * LoginEventBean with status 26 also closes the screen.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.pay.PayResult;
import com.torvelio.huayuan.mine.presenter.MineRechargePresenter;
import com.torvelio.huayuan.mine.view.MineRechargeView;
import com.torvelio.huayuan.order.bean.MineRechargeBean;
import com.torvelio.huayuan.util.CashierInputFilter;
import com.torvelio.huayuan.util.PacketUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRechargeActivity extends BaseActivity<MineRechargePresenter> implements MineRechargeView {
    @BindView(R.id.recharge_et_price)
    EditText recharge_et_price;//充值金额

    @BindView(R.id.recharge_radio_group)
    RadioGroup recharge_radio_group;//充值方式
    @BindView(R.id.recharge_rt_wxzf)
    RadioButton recharge_rt_wxzf;//微信支付
    @BindView(R.id.recharge_rt_zfbzf)
    RadioButton recharge_rt_zfbzf;//支付宝方式
    @BindView(R.id.recharge_tv_sure)
    TextView recharge_tv_sure;//充值按钮

    @BindView(R.id.mine_recharge_grid)
    ScrollGridView mine_recharge_grid;//充值金额grid
    private List<MineRechargeBean> grid_list;
    private CommonAdapter<MineRechargeBean> mGridCommonAdapter;
    /**
     * Preset amounts for the grid; each cell shows its value with "元" appended, while a tap copies
     * the bare value, e.g. "200", into the amount field.
     */
    private String[] titles = new String[]{"50", "100", "200", "500", "1000","1500","2000"};// 存Gridview的数据
    /**
     * Index of the highlighted grid cell; -1 matches no adapter position, so every cell starts
     * unselected.
     */
    private int position=-1;

    /**
     * Starts at 2 and changes only through the radio listener; it is read once when building the
     * request and again when the response arrives.
     */
    private int zf_type = 2;//2:微信支付  3：支付宝支付

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineRechargePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("充值");
        InputFilter[] filters = {new CashierInputFilter()};//输入框输入限制
        recharge_et_price.setFilters(filters);
        initGridView();
        recharge_radio_group.setOnCheckedChangeListener(onCheckedChangeListener);
        recharge_tv_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only an empty amount is rejected here; any other limit on the text comes from
                // the field's input filter.
                if (StringUtils.isEmpty(recharge_et_price.getText().toString())){
                    ToastUitl.showShort(MineRechargeActivity.this,"请输入充值金额");
                    return;
                }
                // zf_type is sent as its digit string, e.g. "3", alongside the amount text exactly
                // as typed.
                HashMap<String, String> map = new HashMap<>();
                map.put("zf_type", zf_type +"");
                map.put("price", recharge_et_price.getText().toString());
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(MineRechargeActivity.this, "30026", map));
                mPresenter.getRechargeData(PacketUtil.getRequestPacket(MineRechargeActivity.this, "30026", map));
            }
        });

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this,msg);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The branch follows zf_type at the moment the response arrives, so the radio choice at that
     * time decides which client is launched; any value other than 2 or 3 does nothing.
     */
    @Override
    public void getRechargeSuccess(MineRechargeBean mineRechargeBean) {
        if (zf_type==2){//微信支付
            String appid = mineRechargeBean.getAppid();
            String partnerid = mineRechargeBean.getPartnerid();
            String prepayid = mineRechargeBean.getPrepayid();
            String noncestr = mineRechargeBean.getNoncestr();
            String timestamp = mineRechargeBean.getTimestamp();
            String sign = mineRechargeBean.getSign();
            String packages = mineRechargeBean.getPackages();
            // No app id is passed to createWXAPI; registerApp runs with the server-supplied appid
            // only after the installed check passes, and every PayReq field is copied from the
            // response.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            if (api.isWXAppInstalled()) {

                api.registerApp(appid);
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packages;
                request.sign = sign;
                api.sendReq(request);
            } else {//未安装微信客户端
                ToastUitl.showShort(this, "请先安装微信客户端");
            }
        }else if (zf_type==3){
            // When pay_info is empty, nothing happens and no message is shown.
            if (!StringUtils.isEmpty(mineRechargeBean.getPay_info())) {

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on
                        // payThread; its result map is handed to mHandler so the toasts and finish
                        // run on the thread that created the handler.
                        PayTask task = new PayTask(MineRechargeActivity.this);
                        // 最后一位参数设置“true”将会在调起支付宝前展示loading
                        // 最后一位参数设置“false”前后无任何操作
                        Map<String, String> result = task.payV2(mineRechargeBean.getPay_info(), true);
                        Message msg = new Message();
                        // what is set to 0, but handleMessage never checks it and treats every
                        // message as an Alipay result map.
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void getRechargeFail(String errorMsg) {
        ToastUitl.showShort(this,errorMsg);
    }
    /**
     * Only the two known button ids change zf_type; any other id keeps the previous choice.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.recharge_rt_wxzf://微信支付
                zf_type = 2;
                break;
            case R.id.recharge_rt_zfbzf://支付宝支付
                zf_type = 3;
                break;
        }
    };
    /**
     * Builds one MineRechargeBean per preset title in array order, so grid position i maps to
     * titles[i].
     */
    private void initGridView() {
        grid_list = new ArrayList<>();
        for (String title : titles
                ) {
            MineRechargeBean bean = new MineRechargeBean();
            bean.setTitle(title);
            grid_list.add(bean);
        }
        mGridCommonAdapter = new CommonAdapter<MineRechargeBean>(this, grid_list, R.layout.item_set_invoice_information_grid) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder viewHolder, MineRechargeBean mineRechargeBean) {
                TextView tv_title = (TextView) viewHolder.getView(R.id.item_set_invoice_information_tv);
                // convert compares each cell's position with the stored selection: the match gets
                // the selected drawable and white text, every other cell the normal look, so a
                // single redraw moves the highlight.
                if (viewHolder.getPosition() == position) {
                    tv_title.setBackgroundResource(R.drawable.recharge_select);
                    tv_title.setTextColor(ContextCompat.getColor(MineRechargeActivity.this,R.color.white));
                } else {
                    tv_title.setBackgroundResource(R.drawable.recharge_nomal);
                    tv_title.setTextColor(ContextCompat.getColor(MineRechargeActivity.this,R.color.xiang));
                }
                tv_title.setText(mineRechargeBean.getTitle()+"元");
            }
        };
        mine_recharge_grid.setAdapter(mGridCommonAdapter);
        // The lambda's position parameter shadows the field, hence the qualified assignment; e.g.
        // tapping the third cell stores 2, redraws the grid and fills the amount field with "200".
        mine_recharge_grid.setOnItemClickListener((parent, view, position, id) -> {
            MineRechargeActivity.this.position = position;
            mGridCommonAdapter.notifyDataSetChanged();
            recharge_et_price.setText(grid_list.get(position).getTitle());
        });
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // The cast assumes msg.obj is the map produced by payV2 in the worker thread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultInfo) {
                case "9000":
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUitl.showShort(MineRechargeActivity.this,"充值成功");
                    // Only the success status closes the screen; cancel and every other status
                    // leave it open for another attempt.
                    finish();
                    break;
                case "6001"://6001：用户中途取消
                    ToastUitl.showShort(MineRechargeActivity.this,"支付取消");
                    break;
                default:
                    ToastUitl.showShort(MineRechargeActivity.this,"支付失败");
                    break;
            }
        }
    };
    /**
     * Here super.onDestroy runs first, and the activity is unregistered from the default EventBus
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers LoginEventBean posts to this method on the main thread; only status 26
     * closes the screen, after which fininshActivityAnim is called.
     */
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 26) {
            finish();
            fininshActivityAnim();
        }
    }
}
