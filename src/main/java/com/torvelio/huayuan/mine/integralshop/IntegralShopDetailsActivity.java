/*
 * Shows one points-shop item: it reads the item id from the launching intent, sends a details
 * request through the presenter, and fills a square image banner, several text fields and a web
 * view from the reply. initView wires the listeners, builds the banner over the shared ad list and
 * fires the request. getIntegralShopDetailsSuc refills that same list and rebuilds the banner, so
 * the list must exist before either call. The exchange button passes the same id to the
 * order-confirmation screen, and a floating button appears once the page is scrolled past one
 * screen width.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.base.rollviewpager.hintview.ColorPointHintView;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ColorFilterImageView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.adapter.DetailsBannerAdapter;
import com.torvelio.huayuan.home.bean.AdBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.ScrollWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralShopDetailsActivity extends BaseActivity<IntegralShopPresenter> implements IntegralShopView {
    @BindView(R.id.integralshop_details_img_left)
    ImageView integralshop_details_img_left;
    @BindView(R.id.integralshop_details_tv_title)
    TextView integralshop_details_tv_title;
    @BindView(R.id.integralshop_details_tv_sp_title)
    TextView integralshop_details_tv_sp_title;
    @BindView(R.id.integralshop_details_tv_introduce)
    TextView integralshop_details_tv_introduce;
    @BindView(R.id.integralshop_details_tv_jf_price)
    TextView integralshop_details_tv_jf_price;
    @BindView(R.id.integralshop_details_tv_old_price)
    TextView integralshop_details_tv_old_price;
    @BindView(R.id.integralshop_details_tv_inventory)
    TextView integralshop_details_tv_inventory;
    /**
     * Web view that shows the item's detail page; its URL comes from the details reply.
     */
    @BindView(R.id.integralshop_details_webview)
    ScrollWebview integralshop_details_webview;
    @BindView(R.id.integralshop_details_tv_ljdh)
    TextView integralshop_details_tv_ljdh;

    @BindView(R.id.integralshop_details_scrollView)
    PullableScrollView integralshop_details_scrollView;
    /**
     * The field name differs from its view id; the binding class links it to
     * integralshop_details_colortopimg.
     */
    @BindView(R.id.integralshop_details_colortopimg)
    ColorFilterImageView tourism_product_detail_colortopimg;

    /**
     * Item id taken from the intent extras; it is sent in the details request and handed to the
     * exchange screen.
     */
    private String integral_shop_id;



    @BindView(R.id.top_vp)
    RollPagerView header;


    @Override
    public int getLayoutId() {
        return R.layout.act_integralshop_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralShopPresenter(this);
    }

    @Override
    public void initView() {
        // The screen width in pixels is captured once here and serves as the scroll threshold for
        // the back-to-top button.
        final float screenWidth = TUtil.getScreenWidth(IntegralShopDetailsActivity.this);

        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        integralshop_details_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        tourism_product_detail_colortopimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and hides the button at once, without waiting for the next
                // scroll callback.
                integralshop_details_scrollView.scrollTo(0, 0);
                tourism_product_detail_colortopimg.setVisibility(View.GONE);
            }
        });
        integralshop_details_scrollView.setOnScrollViewChange(new PullableScrollView.OnScrollViewChange() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                // The button shows only after scrolling past one screen width, which is also the
                // banner height; with a width of 1080, t = 1200 shows it and t = 900 hides it.
                if (t > screenWidth) {
                    tourism_product_detail_colortopimg.setVisibility(View.VISIBLE);
                } else {
                    tourism_product_detail_colortopimg.setVisibility(View.GONE);
                }
            }
        });
        integralshop_details_img_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                // Called after finish() so the closing transition runs as the screen leaves.
                fininshActivityAnim();
            }
        });
        integralshop_details_tv_title.setText("商品详情");
        Bundle extras = getIntent().getExtras();
        // With no extras the id stays null, and that null is what the exchange button and the
        // request below carry.
        if (extras != null) {
            integral_shop_id = extras.getString("integral_shop_id");
        }
        // The list must exist before initHuanDengData, because the banner adapter takes this
        // reference and the success callback later fills the same list.
        ad = new ArrayList<>();
        initHuanDengData();
        // Strike-through marks the original cash price as crossed out next to the points price.
        integralshop_details_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        integralshop_details_tv_ljdh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("jf_id", integral_shop_id);
                startActivity(IntegralShopSureOrderActivity.class, bundle);
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("integral_item_id", integral_shop_id);

        // The request uses code "30031" with integral_item_id as its only parameter; the reply
        // comes back through getIntegralShopDetailsSuc or getIntegralShopDetailsFail.
        mPresenter.getIntegralShopDetailsData(PacketUtil.getRequestPacket(IntegralShopDetailsActivity.this, "30031", params));

        // Builds the same packet a second time only to write it to the log.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(IntegralShopDetailsActivity.this, "30031", params));
    }

    /**
     * Banner data shared with the adapter; it is empty until a reply that carries ads arrives.
     */
    private List<AdBean> ad;

    /**
     * Sets up the banner and can run more than once: each call sets a fresh adapter over the
     * current contents of ad.
     */
    private void initHuanDengData() {
        header.setPlayDelay(3000);
        float screenWidth = TUtil.getScreenWidth(this);
        // The screen width is used as the height, which makes the banner square; on a
        // 1080-pixel-wide screen it is 1080 by 1080.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) screenWidth);
        header.setLayoutParams(linearParams);
        //设置指示器
        header.setHintView(new ColorPointHintView(this, ContextCompat.getColor(this, R.color.homepage_lunbo_xiaoyuandian_lanse), Color.WHITE));
        //添加适配器
        header.setAdapter(new DetailsBannerAdapter(this, ad, false));
    }

    /**
     * The title argument is ignored; the loading dialog opens with its default text.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Left empty because this screen only sends the details request and never the list request.
     */
    @Override
    public void getIntegralShopSuc(IntegralShopBean bean) {

    }

    @Override
    public void getIntegralShopFail(String errorMsg) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getIntegralShopDetailsSuc(IntegralShopDetailsBean bean) {
        // Ads are replaced only when the reply has at least one; a null or empty ad list keeps the
        // current banner.
        if (bean.getAd() != null && bean.getAd().size() > 0) {
            ad.clear();
            ad.addAll(bean.getAd());
            initHuanDengData();
        }

        // Without item data the method stops here, after the banner update, so the text fields and
        // web view keep their layout defaults.
        if (bean.getList() == null) {
            return;
        }
        if (bean.getList() != null && !StringUtils.isEmpty(bean.getList().getTitle())) {
            integralshop_details_tv_sp_title.setText(bean.getList().getTitle());
        }
        if (!StringUtils.isEmpty(bean.getList().getIntro())) {
            integralshop_details_tv_introduce.setText(bean.getList().getIntro());
        }
        // Each field is set only when its value is non-empty; an integral of "500" shows as
        // "500积分", and an inventory of "3" shows as "剩余3件".
        if (!StringUtils.isEmpty(bean.getList().getIntegral())) {
            integralshop_details_tv_jf_price.setText(bean.getList().getIntegral() + "积分");
        }
        if (!StringUtils.isEmpty(bean.getList().getPrice())) {
            integralshop_details_tv_old_price.setText("￥" + bean.getList().getPrice());
        }
        if (!StringUtils.isEmpty(bean.getList().getInventory())) {
            integralshop_details_tv_inventory.setText("剩余" + bean.getList().getInventory() + "件");
        }
        // Unlike the text fields, the web view URL is loaded without an emptiness check.
        integralshop_details_webview.loadUrl(bean.getList().getInfo());
    }

    @Override
    public void getIntegralShopDetailsFail(String errorMsg) {
        ToastUitl.showShort(this, errorMsg);
    }
}
