/*
 * Shows the points shop: the user's points balance, a banner image and a grid of items bought with
 * points, all loaded by one request. initView wires the title bar and links, builds the grid
 * adapter and then asks IntegralShopPresenter for data. getIntegralShopSuc fills in the balance,
 * the banner and the grid. grid_Data is handed to the adapter at creation and on each update, and
 * the item click handler reads from it, so a tapped position is looked up in grid_Data.
 */
package com.torvelio.huayuan.integralshop;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.integralshop.bean.IntegralItemListBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopDetailsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.webview.CeHetmlActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopActivity extends BaseActivity<IntegralShopPresenter, IntegralShopModel> implements IntegralShopView {
    @BindView(R.id.integral_shop_tv_my_exchange)
    TextView integral_shop_tv_my_exchange;

    @BindView(R.id.integral_shop_grideview_bottom)
    ScrollGridView integral_shop_grideview_bottom;

    @BindView(R.id.integral_shop_tv_help)
    TextView integral_shop_tv_help;

    @BindView(R.id.integral_shop_tv_integral_number)
    TextView integral_shop_tv_integral_number;

    @BindView(R.id.integral_shop_img_big)
    ImageView integral_shop_img_big;

    /**
     * Filled only by getIntegralShopSuc. It is cleared and refilled in place rather than replaced,
     * so the click handler below always reads the current items.
     */
    private List<IntegralItemListBean> grid_Data = new ArrayList<>();
    /**
     * Stays null until initIntegralShopGrid runs. getIntegralShopSuc calls upDataList on it, so
     * the grid must be set up before any response can arrive.
     */
    private CommonAdapter<IntegralItemListBean> GridAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_integral_shop;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this activity as its view, so results come back through the
        // IntegralShopView methods below.
        mPresenter = new IntegralShopPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("积分");
        // The right-hand title text also serves as the link to IntegralDetailsActivity.
        tv_right.setText("明细");
        tv_right.setTextSize(15f);
        tv_right.setTextColor(getResources().getColor(R.color.mine_balance_text_heise));

        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(IntegralDetailsActivity.class);
            }
        });
        integral_shop_tv_my_exchange.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(MyExchangeActivity.class);
            }
        });
        integral_shop_tv_help.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the help page in CeHetmlActivity with the title 帮助.
                CeHetmlActivity.startGoActivity(IntegralShopActivity.this, "https://www.baidu.com", "帮助");
            }
        });

        // Must run before the request below, because a successful response writes into
        // GridAdapter.
        initIntegralShopGrid();

        //接口
        Log.e("pack_no", PacketUtil.getRequestPacket(this, "30029", null));
        // The request packet comes from PacketUtil, built from this context, the string "30029"
        // and null. The log line above builds its own copy from the same arguments.
        mPresenter.getIntegralShopData(PacketUtil.getRequestPacket(this, "30029", null));
    }

    private void initIntegralShopGrid() {
        //绑定数据
        GridAdapter = new CommonAdapter<IntegralItemListBean>(this, grid_Data, R.layout.item_integral_shop) {
            @Override
            public void convert(final ViewHolder holder, final IntegralItemListBean datas) {
                ImageView item_integral_shop_img = (ImageView) holder.getView(R.id.item_integral_shop_img);
                TextView item_integral_shop_tv_title = (TextView) holder.getView(R.id.item_integral_shop_tv_title);
                TextView item_integral_shop_tv_price = (TextView) holder.getView(R.id.item_integral_shop_tv_price);
                TextView item_integral_shop_tv_old_price = (TextView) holder.getView(R.id.item_integral_shop_tv_old_price);
                // setFlags replaces all of the paint's flags with the strike-through flag alone,
                // so any other flags already on that paint are dropped.
                item_integral_shop_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                GlideUtils.loadImage(IntegralShopActivity.this, "http://hy.example/data/attachment/item/" + datas.getImgX(), item_integral_shop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_integral_shop_tv_title.setText(datas.getTitleX());
                item_integral_shop_tv_price.setText(datas.getIntegral() + "积分");
                item_integral_shop_tv_old_price.setText("￥" + datas.getPrice());

            }
        };
        integral_shop_grideview_bottom.setAdapter(GridAdapter);
        integral_shop_grideview_bottom.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("integral_shop_id", grid_Data.get(position).getId());
                startActivity(IntegralShopDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showLoading(String loadingMsg) {
        // The loading calls from IntegralShopView are mapped onto the activity's progress dialog.
        startProgressDialog(loadingMsg);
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
    public void getIntegralShopSuc(IntegralShopBean integralShopBean) {
        if (!StringUtils.isEmpty(integralShopBean.getIntegral())) {
            integral_shop_tv_integral_number.setText(integralShopBean.getIntegral());
        }
        if (!StringUtils.isEmpty(integralShopBean.getIntegral_img())) {
            // Loaded only when the response names a banner image; the address is the babel
            // attachment prefix plus getIntegral_img().
            GlideUtils.loadImage(this, "http://hy.example/data/attachment/babel/" + integralShopBean.getIntegral_img(), integral_shop_img_big, null, R.mipmap.lunbo_null_logo, R.mipmap.lunbo_null_logo);
        }
        //绑定数据
        if (integralShopBean.getItem_list() != null && integralShopBean.getItem_list().size() > 0) {
            // Clearing and refilling grid_Data in place keeps the same list object that the click
            // listener reads, so tapped positions stay in step with what upDataList shows.
            grid_Data.clear();
            grid_Data.addAll(integralShopBean.getItem_list());
            GridAdapter.upDataList(grid_Data);
        }
    }

    @Override
    public void getIntegralShopFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getIntegralShopDetailsSuc(IntegralShopDetailsBean integralShopDetailsBean) {

    }

    @Override
    public void getIntegralShopDetailsFail(String msg) {

    }
}
