/*
 * Shows one flash-sale list with a countdown. The owner sets type and time before the view is
 * made. initView sends a request with time as start_time and labels the header from type.
 * getXianshiliebiaoSuccess stores the returned items, builds the list adapter and starts the
 * countdown from the remaining hours, minutes and seconds. type drives both the header text and
 * each row's button: "1" is running, "2" is not started, and anything else is ended. Only in the
 * running state can a button open the item's detail page.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.baserx.BaseApplication;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;
import com.torvelio.huayuan.home.model.XianshiqaingModel;
import com.torvelio.huayuan.home.presenter.XianshiqaingPresenter;
import com.torvelio.huayuan.home.view.XianshiqaingView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.EasyCountDownTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XianshiqaingFrament extends BaseFragment<XianshiqaingPresenter, XianshiqaingModel>
        implements XianshiqaingView, EasyCountDownTextureView.EasyCountDownListener {

    /**
     * Set by whoever creates the fragment, and must be set before initView runs. A null type makes
     * the string switches throw NullPointerException.
     */
    public String type, time;
    private long munchTimer;
    private String start_timer, end_timer;
    /**
     * The rows shown by the list. Each success replaces this with the list from the response.
     */
    private List<XianshiLiebiaoBean.ActivityItemsBean> listData = new ArrayList<>();
    @BindView(R.id.flashsale_list)
    ScrollListView flashsale_list;
    private CommonAdapter<XianshiLiebiaoBean.ActivityItemsBean> list_adapter = null;

    @BindView(R.id.commodity_detail_top_timer)
    EasyCountDownTextureView commodity_detail_top_timer;

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msgInfo) {
        ToastUitl.showShort(getActivity(), msgInfo);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frage_xianshi;
    }

    @BindView(R.id.commodity_detail_top_type)
    TextView mTvType;

    @Override
    public void initPresenter() {
        mPresenter = new XianshiqaingPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void getXianshiliebiaoSuccess(XianshiLiebiaoBean data) {
        if (listData.size() != 0) {

            listData.clear();
        }
        // The adapter is rebuilt around the new list on each success rather than refreshed.
        listData = data.getActivity_items();
        initListView();
        // The remaining time arrives as separate hours, minutes and seconds, and each is set on
        // the timer on its own. For example, 1, 5 and 30 count down from 1:05:30.
        int hour = data.getRemain().getHours();
        int mins = data.getRemain().getMins();
        int secs = data.getRemain().getSecs();
        commodity_detail_top_timer.setTimeHour(hour);
        commodity_detail_top_timer.setTimeMinute(mins);
        commodity_detail_top_timer.setTimeSecond(secs);
        // Timer callbacks go to the hosting activity, not to this fragment. The activity must
        // therefore implement EasyCountDownListener, or this cast throws ClassCastException.
        commodity_detail_top_timer.setEasyCountDownListener((EasyCountDownTextureView.EasyCountDownListener) XianshiqaingFrament.this.getActivity());
        commodity_detail_top_timer.start();
    }

    private void initListView() {
        // The item image is a square one third of the screen wide, so a 1080-pixel screen gives
        // 360 by 360. One LayoutParams object is shared by every row.
        int view_width_height = BaseApplication.screenWidth / 3;
        int view_width_down = BaseApplication.screenWidth / 3;
        final LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(view_width_height, view_width_down);
        list_adapter = new CommonAdapter<XianshiLiebiaoBean.ActivityItemsBean>(getActivity(), listData, R.layout.item_flashsale_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(final ViewHolder holder, final XianshiLiebiaoBean.ActivityItemsBean listBean) {
                ImageView iamge_logo = holder.getView(R.id.item_sxqg_timg);
                TextView title = holder.getView(R.id.item_sxqg_tv_title);
                title.setText(listBean.getTitle());
                TextView xianjia = holder.getView(R.id.item_sxqg_tv_price);
                xianjia.setText("¥" + listBean.getAct_price());
                TextView yuanjia = holder.getView(R.id.item_sxqg_tv_huajia);
                yuanjia.setText("¥" + listBean.getPrice());
                TextView shengyu = holder.getView(R.id.item_sxqg_tv_shengyu);
                shengyu.setText("仅剩" + listBean.getAct_number() + "件");
                TextView qiang = holder.getView(R.id.item_sxqg_tv_qiang);
                SeekBar jindu = holder.getView(R.id.item_sxqg_tv_jindu);
                // Total and bought counts arrive as strings, and a non-numeric value throws
                // NumberFormatException here. The bar's maximum is the total and its progress is
                // the bought count, so 30 bought of 100 fills 30%.
                int zhogshu = Integer.parseInt(listBean.getTotal_number());
                int qianggoushu = Integer.parseInt(listBean.getBuy_number());
                jindu.setMax(zhogshu);
                jindu.setProgress(qianggoushu);
                // The item's image path is appended to a fixed address prefix, and GlideUtils then
                // loads it into the row image with sp_null_logo as its fallback resource.
                String uri = "http://shop.example/data/attachment/item/" + listBean.getImg();
                GlideUtils.loadImage(getActivity(), uri, iamge_logo, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                iamge_logo.setLayoutParams(paramsImg);

                // The original price is hidden when empty. When shown, it is always drawn struck
                // through.
                if (StringUtils.isEmpty(listBean.getPrice())) {
                    yuanjia.setVisibility(View.GONE);
                } else {
                    yuanjia.setVisibility(View.VISIBLE);
                }
                yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                switch (type) {
                    case "1":
                        // Sold out is decided by comparing the two counts as strings, so "50"
                        // equals "50" but differently formatted equal numbers do not match.
                        if (listBean.getTotal_number().equals(listBean.getBuy_number())) {
                            qiang.setText("已抢完");
                            qiang.setBackgroundResource(R.drawable.qiang_bg);
                        } else {
                            qiang.setText("马上抢");
                            qiang.setBackgroundResource(R.drawable.xsqg_msq);
                        }
                        break;
                    case "2":
                        qiang.setText("未开始");
                        qiang.setBackgroundResource(R.drawable.qiang_bg);
                        break;
                    default:
                        qiang.setText("已结束");
                        qiang.setBackgroundResource(R.drawable.qiang_bg);
                        break;
                }
                // The click checks type and the button text at click time, so a sold-out,
                // unstarted or ended row only shows a toast.
                qiang.setOnClickListener(v -> {
                    if (type.equals("1")) {
                        if (!qiang.getText().toString().equals("已抢完")) {
                            Bundle bundle = new Bundle();
                            // Passes the item id under homepage_cnxh_id to the detail page, then
                            // closes the hosting activity.
                            bundle.putString("homepage_cnxh_id", listBean.getItem_id());
                            startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);
                            getActivity().finish();
                        } else {
                            ToastUitl.showShort(getActivity(), "已抢完");
                        }
                    } else if (type.equals("2")) {
                        ToastUitl.showShort(getActivity(), "活动未开始");
                    } else {
                        ToastUitl.showShort(getActivity(), "活动已结束");
                    }

                });

            }
        };
        flashsale_list.setAdapter(list_adapter);
    }

    @Override
    protected void initView() {
        LogFxs.e("WhatTheMessage1", "TheMessageOf" + time);
        HashMap<String, String> map_data = new HashMap<>();
        // time goes out unchanged as start_time, so it must be set before this fragment's view is
        // created.
        map_data.put("start_time", time);
        mPresenter.getXianshiqingData(PacketUtil.getRequestPacket(getActivity(), "20021", map_data));
        // A second getRequestPacket call builds the packet again, only for this log line.
        LogFxs.e("返回限时的列表", PacketUtil.getRequestPacket(getActivity(), "20021", map_data));
        switch (type) {
            case "1":
                mTvType.setText("抢购进行中");
                break;
            case "2":
                mTvType.setText("抢购未开始");
                break;
            default:
                mTvType.setText("抢购已结束");
                break;
        }

    }

    @Override
    public void getXianshiliebiaoFail(String e) {
        ToastUitl.showShort(getActivity(), e);
    }

    /**
     * Returns the current Unix time in whole seconds as a string. For example, 1700000123456 ms
     * becomes "1700000123".
     */
    public String getTime() {
        long timer = System.currentTimeMillis() / 1000;
        String shijiancuo = String.valueOf(timer);
        return shijiancuo;
    }

    @Override
    public void onCountDownStart() {

    }

    /**
     * Shows an ended toast only when this fragment is the timer's listener. The timer started in
     * getXianshiliebiaoSuccess reports to the activity instead.
     */
    @Override
    public void onCountDownCompleted() {
        ToastUitl.showShort(getActivity(), "该活动已结束");
    }

    @Override
    public void onCountDownStop(long millisUntilFinished) {
    }

    @Override
    public void onCountDownTimeError() {
    }

}
