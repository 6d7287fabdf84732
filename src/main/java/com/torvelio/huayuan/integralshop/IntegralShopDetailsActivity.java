/*
 * Shows one points-shop item. It reads the item id from the launching intent, sets up the back
 * button, banner, struck-through original price and exchange button, then asks
 * IntegralShopPresenter for the item details. The presenter answers through
 * getIntegralShopDetailsSuc or getIntegralShopDetailsFail and wraps the request in showLoading and
 * stopLoading. The ad list is shared state: the banner adapter is built over it, and a successful
 * reply refills it and rebuilds the adapter. The item id is also shared, used both for the details
 * request and for the exchange screen.
 */
package com.torvelio.huayuan.integralshop;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.base.rollviewpager.hintview.ColorPointHintView;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.adapter.DetailsBannerAdapter;
import com.torvelio.huayuan.home.bean.AdBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopDetailsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.ScrollWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralShopDetailsActivity  extends BaseActivity<IntegralShopPresenter, IntegralShopModel> implements IntegralShopView {
    /**
     * Item id from the "integral_shop_id" extra. It stays null when the intent has no extras, and
     * that null then goes into both the request map and the exchange bundle.
     */
    private String integral_shop_id;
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
    @BindView(R.id.integralshop_details_webview)
    ScrollWebview integralshop_details_webview;
    @BindView(R.id.integralshop_details_tv_ljdh)
    TextView integralshop_details_tv_ljdh;
    @BindView(R.id.top_vp)
    RollPagerView header;
    /**
     * Backing list for the banner adapter. It starts empty in initView and is replaced only by a
     * reply that carries at least one ad.
     */
    private List<AdBean> ad;

    @Override
    public int getLayoutId()
    {
        return R.layout.act_integralshop_details;
    }

    @Override
    public void initPresenter()
    {
        mPresenter = new IntegralShopPresenter(this);
    }

    @Override
    public void initView()
    {
        integralshop_details_img_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        integralshop_details_tv_title.setText("商品详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            integral_shop_id = bundle.getString("integral_shop_id");
        }

        // Must exist before initHuanDengData runs, because the adapter is built over this list; at
        // this point the banner has nothing to show.
        ad = new ArrayList<>();

        // 幻灯片
        initHuanDengData();

        // 设置中划线
        integralshop_details_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 设置 webview
        integralshop_details_webview.loadUrl("https://www.baidu.com");


        integralshop_details_tv_ljdh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view)
            {
                ToastUitl.showShort(IntegralShopDetailsActivity.this,"立即兑换");
                Bundle bundle1 = new Bundle();
                // The exchange screen receives the same id, but under the different key "jf_id".
                bundle1.putString("jf_id",integral_shop_id);
                startActivity(IntegralShopSureOrderActivity.class,bundle1);
            }
        });


        // 请求网络
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("integral_item_id",integral_shop_id);

        // Builds the request packet for code "30031" from the map holding the item id; the
        // presenter sends it and answers through the callbacks below.
        mPresenter.getIntegralShopDetailsData(PacketUtil.getRequestPacket(this, "30031", hashMap));
        Log.e("pack_no", PacketUtil.getRequestPacket(this, "30031", hashMap));

    }



    /**
     * Configures the banner with a three-second slide delay, a height equal to the screen width,
     * dot indicator colours and a fresh DetailsBannerAdapter over ad. It runs once from initView
     * with an empty list and again after each reply that has ads, so each call replaces the
     * adapter.
     */
    private void initHuanDengData()
    {
        //设置幻灯片切换时间
        header.setPlayDelay(3000);
        float hight = TUtil.getScreenHeight(this);
        float f = (float) (hight/2.8);
        float width = TUtil.getScreenWidth(this);
        // The screen width is used as the height in pixels, so a 1080-pixel-wide screen gives a
        // banner 1080 pixels tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) width);
        header.setLayoutParams(lp);
        //设置圆点指示器颜色
        header.setHintView(new ColorPointHintView(this, ContextCompat.getColor(this, R.color.homepage_lunbo_xiaoyuandian_lanse), Color.WHITE));
        //设置广告栏的适配器
        header.setAdapter(new DetailsBannerAdapter(IntegralShopDetailsActivity.this,ad,false));
    }


    @Override
    public void showLoading(String title)
    {
        startProgressDialog();
    }

    @Override
    public void stopLoading()
    {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg)
    {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Left empty: this screen never calls getIntegralShopData, which is the only path in the
     * presenter to these two callbacks.
     */
    @Override
    public void getIntegralShopSuc(IntegralShopBean integralShopBean) {

    }

    @Override
    public void getIntegralShopFail(String msg) {

    }

    @Override
    public void getIntegralShopDetailsSuc(IntegralShopDetailsBean integralShopDetailsBean) {
        if (integralShopDetailsBean.getAd() != null && integralShopDetailsBean.getAd().size() > 0)
        {
            ad.clear();
            ad.addAll(integralShopDetailsBean.getAd());
            initHuanDengData();
        }

        if (integralShopDetailsBean.getList() == null)
        {
            return;
        }

        if (integralShopDetailsBean.getList() != null && !StringUtils.isEmpty(integralShopDetailsBean.getList().getTitle()))
        {
            integralshop_details_tv_sp_title.setText(integralShopDetailsBean.getList().getTitle());
        }

        if (!StringUtils.isEmpty(integralShopDetailsBean.getList().getIntro()))
        {
            integralshop_details_tv_introduce.setText(integralShopDetailsBean.getList().getIntro());
        }

        if (!StringUtils.isEmpty(integralShopDetailsBean.getList().getIntegral()))
        {
            integralshop_details_tv_jf_price.setText(integralShopDetailsBean.getList().getIntegral()+"积分");
        }


        if (!StringUtils.isEmpty(integralShopDetailsBean.getList().getPrice()))
        {
            integralshop_details_tv_old_price.setText("\uffe5"+integralShopDetailsBean.getList().getPrice());
        }

        if (!StringUtils.isEmpty(integralShopDetailsBean.getList().getInventory()))
        {
            integralshop_details_tv_inventory.setText("剩余"+integralShopDetailsBean.getList().getInventory()+"件");
        }
    }

    @Override
    public void getIntegralShopDetailsFail(String msg)
    {
        ToastUitl.showShort(this,msg);
    }

}
