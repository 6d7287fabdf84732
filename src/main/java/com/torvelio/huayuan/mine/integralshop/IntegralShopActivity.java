/*
 * Shows the points shop: the user's points balance, a banner image and a grid of items, with links
 * to the points record, the user's exchanges, a help page and each item's detail screen.
 * initInterFace sends one request, code "30029" with no parameters, and the presenter answers
 * through getIntegralShopSuc or getIntegralShopFail. A handler finishes the pull-to-refresh
 * indicators, steered by two flags. The answer callbacks and onLoadMore set these flags, and the
 * handler resets them. Load-more requests nothing and only closes its indicator.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralItemListBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.webview.CeHetmlActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopActivity extends BaseActivity<IntegralShopPresenter> implements PullToRefreshLayout.OnRefreshListener, IntegralShopView {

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
    @BindView(R.id.integral_shop_pullrefresh)
    PullToRefreshLayout integral_shop_pullrefresh;

    /**
     * Items backing the grid; they are replaced only by an answer with a non-empty item list.
     */
    private List<IntegralItemListBean> grid_Data = new ArrayList<>();
    /**
     * Built in initIntegralShopGrid, which initView calls before the first request, so the success
     * callback can use it.
     */
    private CommonAdapter<IntegralItemListBean> GridAdapter = null;

    //是否下拉刷新
    private static boolean isRefresh = false;
    //是否上拉加载
    private static boolean isLoad = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_integral_shop;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralShopPresenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        setTitle("积分");
        integral_shop_pullrefresh.setOnRefreshListener(this);
        // The load-more footer is replaced with an empty layout.
        integral_shop_pullrefresh.setCustomLoadmoreView(LayoutInflater.from(this).inflate(R.layout.view_empty, null, false));

        // tv_right is inherited from BaseActivity; here it becomes the entry to the points record
        // screen.
        tv_right.setText("明细");
        tv_right.setTextSize(15);
        tv_right.setTextColor(getResources().getColor(R.color.mine_balance_text_heise));
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(IntegralDetailsActivity.class);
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
                CeHetmlActivity.startGoActivity(IntegralShopActivity.this,
                        "http://mall.example/app.php?m=App&c=articlew&a=gain_integral", "帮助");
            }
        });

        initIntegralShopGrid();
        initInterFace();
    }

    private void initIntegralShopGrid() {
        // Each grid cell shows the item image, the title, the price in points and the
        // struck-through cash price.
        GridAdapter = new CommonAdapter<IntegralItemListBean>(IntegralShopActivity.this, grid_Data, R.layout.item_integral_shop) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, IntegralItemListBean itemEntity) {
                ImageView item_integral_shop_img = (ImageView) holder.getView(R.id.item_integral_shop_img);
                TextView item_integral_shop_tv_title = (TextView) holder.getView(R.id.item_integral_shop_tv_title);
                TextView item_integral_shop_tv_price = (TextView) holder.getView(R.id.item_integral_shop_tv_price);
                TextView item_integral_shop_tv_old_price = (TextView) holder.getView(R.id.item_integral_shop_tv_old_price);

                // 设置中划线
                item_integral_shop_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The item's image name is appended to a fixed attachment path to form the image
                // address.
                GlideUtils.loadImage(IntegralShopActivity.this, "http://mall.example/data/attachment/item/" + itemEntity.getImgX(),
                        item_integral_shop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                item_integral_shop_tv_title.setText(itemEntity.getTitleX());
                // Example: integral "500" and price "39.9" display as "500积分" and "￥39.9".
                item_integral_shop_tv_price.setText(itemEntity.getIntegral() + "积分");
                item_integral_shop_tv_old_price.setText("￥" + itemEntity.getPrice());
            }
        };
        integral_shop_grideview_bottom.setAdapter(GridAdapter);
        integral_shop_grideview_bottom.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes grid_Data directly, so the grid and the list must stay in step;
                // upDataList is given this same list.
                bundle.putString("integral_shop_id", grid_Data.get(position).getId());
                startActivity(IntegralShopDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down sends the same shop request again; its answer sets isRefresh and closes the
        // refresh indicator through the handler.
        initInterFace();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Nothing is fetched. The flag makes message 1 close the load-more indicator, unless
        // isRefresh is already set.
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Message 1 follows a successful answer or a load-more and passes 0 to the finish call;
     * message 2 follows a failed answer and passes 1. isRefresh takes precedence over isLoad. Both
     * flags are static, so every instance of the activity shares them.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The bound layout is null after unbinding, so a message that arrives then
                    // finishes nothing.
                    if (integral_shop_pullrefresh != null) {
                        if (isRefresh) {
                            integral_shop_pullrefresh.refreshFinish(0);
                        } else {
                            if (isLoad) {
                                integral_shop_pullrefresh.loadmoreFinish(0);
                            }
                        }
                    }
                    break;
                case 2:
                    if (integral_shop_pullrefresh != null) {
                        if (isRefresh) {
                            integral_shop_pullrefresh.refreshFinish(1);
                        } else {
                            if (isLoad) {
                                integral_shop_pullrefresh.loadmoreFinish(1);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Both flags are cleared after every message, whichever case ran.
            isRefresh = false;
            isLoad = false;
        }
    };

    private void initInterFace() {
        // The same packet is built twice, once for the log and once for the request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30029", null));
        mPresenter.getIntegralShopData(PacketUtil.getRequestPacket(this, "30029", null));
    }

    @Override
    public void getIntegralShopSuc(IntegralShopBean response) {
        // The flag must be set before message 1 is sent so that the handler finishes the refresh
        // indicator.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // An empty balance or image name leaves the previous text or image in place.
        if (!StringUtils.isEmpty(response.getIntegral())) {
            integral_shop_tv_integral_number.setText(response.getIntegral());
        }
        if (!StringUtils.isEmpty(response.getIntegral_img())) {
            GlideUtils.loadImage(this, "http://mall.example/data/attachment/babel/" + response.getIntegral_img(),
                    integral_shop_img_big, null, R.mipmap.lunbo_null_logo, R.mipmap.lunbo_null_logo);
        }

        // A null or empty item list keeps the items already shown.
        if (response.getItem_list() != null && response.getItem_list().size() > 0) {
            grid_Data.clear();
            grid_Data.addAll(response.getItem_list());
            GridAdapter.upDataList(grid_Data);
        }
    }

    @Override
    public void getIntegralShopFail(String error) {
        isRefresh = true;
        // Message 2 finishes the refresh indicator with code 1, and the error is then shown as a
        // toast.
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getIntegralShopDetailsSuc(IntegralShopDetailsBean response) {

    }

    @Override
    public void getIntegralShopDetailsFail(String error) {

    }

    @Override
    public void showLoading(String msg) {
        // The progress dialog opened here is closed by stopLoading.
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
}
