/*
 * Shows one product's detail page and drives its buy, cart, favourite, contact and share actions.
 * initView reads the item id from the intent and asks the presenter for the details.
 * getOrderDetailsSuccess then fills the price panel or the activity countdown, the banner, the two
 * detail tabs, the favourite icon, the phone number and the spec groups kept in datas. Opening the
 * spec popup lets GoodSelectAdapter report picks to onClick, which joins them into order_guige and
 * requests a price. getSPPRICESuccess then sets hq_price and a stock or purchase limit, which the
 * add-to-cart and buy-now handlers check before going on. Shares go to WeChat or QQ from a grid
 * popup, and EventBus events either close the screen or show a points reward dialog.
 */
package com.torvelio.huayuan.classification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.base.rollviewpager.hintview.ColorPointHintView;
import com.torvelio.base.status.ImmersionBar;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.classification.adapter.DetailsBannerAdapter;
import com.torvelio.huayuan.classification.adapter.GoodSelectAdapter;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.GuigeSxBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.ShareIntegralBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.classification.presenter.OrderDetailsPresenter;
import com.torvelio.huayuan.classification.view.OrderDetailsView;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.home.bean.AdBean;
import com.torvelio.huayuan.mine.bean.ShareBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.mine.signIn.SignInHomeActivity;
import com.torvelio.huayuan.order.SureOrderFillYouAddressActivity;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.recycling.HighPriceRecoveryActivity;
import com.torvelio.huayuan.util.OkHttpUtil;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.EasyCountDownTextureView;
import com.torvelio.huayuan.widgets.StickyNavLayout;
import com.torvelio.huayuan.wxapi.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 商品详情
 */
public class ClassificationOrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements GoodSelectAdapter.OnTextClickListener, OrderDetailsView, EasyCountDownTextureView.EasyCountDownListener {
    /**
     * Banner pager for the product images; initHuanDengData sets its height to the screen width,
     * so it is drawn square.
     */
    @BindView(R.id.top_vp)
    RollPagerView header;
    //    商品名
    @BindView(R.id.orderdetails_tv_title_biaoti)
    TextView orderdetails_tv_title_biaoti;
    //    备注说明
    @BindView(R.id.orderdetails_tv_zhushi)
    TextView orderdetails_tv_zhushi;
    //  规格参数
    @BindView(R.id.orderdetails_ll_cpgg)
    LinearLayout orderdetails_ll_cpgg;
    //    原价
    @BindView(R.id.orderdetails_tv_huaprice)
    TextView orderdetails_tv_huaprice;
    //    价格
    @BindView(R.id.orderdetails_tv_minprice)
    TextView orderdetails_tv_price;
    //    非活动
    @BindView(R.id.orderdetails_ll_feihuosong)
    LinearLayout orderdetails_ll_feihuosong;
    /**
     * Upper bound of a price range for non-activity items; getOrderDetailsSuccess clears it and
     * hides the range label when min and max are equal or max is empty.
     */
    @BindView(R.id.orderdetails_tv_maxprice)
    TextView orderdetails_tv_maxprice;
    //  价格区间
    @BindView(R.id.orderdetails_tv_price_qj)
    TextView orderdetails_tv_price_qj;
    //    销量
    @BindView(R.id.orderdetails_tv_sales)
    TextView orderdetails_tv_sales;
    //    联系电话
    @BindView(R.id.commodity_detail_bottom_lr_ddh)
    LinearLayout commodity_detail_bottom_lr_ddh;
    //    加入购物车
    @BindView(R.id.commodity_detail_bottom_tv_addcard)
    TextView mTvJiarucar;
    //    立即购买
    @BindView(R.id.commodity_detail_bottom_tv_ljqg)
    TextView commodity_detail_bottom_tv_ljqg;
    //    收藏
    @BindView(R.id.commodity_detail_bottom_img_sc)
    ImageView commodity_detail_bottom_img_sc;
    /**
     * Tap target for the favourite toggle; it only sends a request once the details have loaded.
     */
    @BindView(R.id.commodity_detail_bottom_lr_sc)
    LinearLayout commodity_detail_bottom_lr_sc;
    /**
     * Tab strip bound to the pager below through setupWithViewPager in initTabViewpager.
     */
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout commod_detail_bottom_tablayout;
    /**
     * Holds the two detail fragments built by initTabViewpager.
     */
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager commod_detail_bottom_viewpager;
    /**
     * Reports stick or unstick, and initListener switches the divider and status bar colour on
     * each change.
     */
    @BindView(R.id.commodity_detail_sticknl)
    StickyNavLayout commodity_detail_sticknl;
    /**
     * Divider shown only while the nav layout is stuck at the top.
     */
    @BindView(R.id.commodity_detail_view_jiange)
    View commodity_detail_view_jiange;
    //  活动
    @BindView(R.id.orderdetails_ll_huodong)
    LinearLayout orderdetails_ll_huodong;
    //    购物车
    @BindView(R.id.classfication_ll_shoppingcart)
    LinearLayout classfication_ll_shoppingcart;
    //    我要回收
    @BindView(R.id.classfication_ll_xzhs)
    LinearLayout classfication_ll_xzhs;
    //    活动价
    @BindView(R.id.orderdetails_tv_hdprice)
    TextView orderdetails_tv_hdprice;
    //    活动划线价
    @BindView(R.id.orderdetails_tv_hdhuaprice)
    TextView orderdetails_tv_hdhuaprice;
    //    倒计时
    @BindView(R.id.sp_details_djs)
    EasyCountDownTextureView commodity_detail_top_timer;
    /**
     * Back area; it finishes the screen with the exit animation.
     */
    @BindView(R.id.lv_lefts)
    LinearLayout lv_lefts;
    /**
     * Share icon; its click listener is only attached in getOrderDetailsSuccess, so before the
     * details load a tap does nothing.
     */
    @BindView(R.id.classdetails_title_img_xx)
    ImageView classdetails_title_img_xx;
    @BindView(R.id.classdetails_tv_title)
    TextView classdetails_tv_title;
    //----------popupwindow--------//
    private PopupWindow popupWindow;
    /**
     * Stock or limit label inside the spec popup; it is rebound on every initPopType call, and
     * getSPPRICESuccess writes to whichever instance was bound last.
     */
    private TextView goods_details_tv_kc;
    /**
     * Row shown instead of the buy buttons when the price response reports flag "0".
     */
    private LinearLayout orderdetails_pop_ll_ckleisi;
    /**
     * Buy and cart buttons row, hidden when the price response reports flag "0".
     */
    private LinearLayout orderdetails_pop_ll_bottom;
    //    库存
    private String pt_sp_kc;
    /**
     * Price label inside the spec popup; it starts at the default price and is replaced by the SKU
     * price.
     */
    private TextView dialog_guige_tv_price;
    /**
     * Item id read from the "homepage_cnxh_id" extra and sent with every request here; it stays
     * null when the intent has no extras.
     */
    private String cnxh_id;
    /**
     * Replaced with a new adapter each time initTabViewpager runs.
     */
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * SKU unit price from the price response; while it is empty, both cart and buy stop with a
     * prompt to choose a spec. It is cleared on popup dismiss and after a buy or cart success.
     */
    private String hq_price; //获取单价
    /**
     * Per-user purchase limit for activity items; when non-empty, the quantity is checked against
     * it before cart or buy.
     */
    private String hd_xg = "";//活动限购

    /**
     * Same list instance the banner adapter is built over; getOrderDetailsSuccess refills it in
     * place and rebuilds the adapter.
     */
    private List<AdBean> ad;
    /**
     * Customer service number from the details; it is shown in the contact popup and dialled from
     * there.
     */
    private String phonenumber;
    /**
     * 联系客服弹窗
     */
    private PopupWindow popupWindowPhone;
    /**
     * Quantity text in the spec popup; the +/- buttons and the limit checks parse it as an int.
     */
    private TextView commodity_etAmount;
    //-------商品图片--//
    private String sptp;
    /**
     * Minimum price from the details, shown in the spec popup before any SKU price arrives.
     */
    private String sp_mrprice;
    /**
     * Share popup, kept as a field so the dismiss listener and event 9 can close it.
     */
    private PopupWindow popupWindowShare;
    /**
     * Parallel to names; index i pairs an icon with a label, and this order fixes the positions
     * handled by the switch in initPopup: 0 WeChat friend, 1 QQ, 2 WeChat timeline, 3 Qzone.
     */
    private int[] icons = {R.mipmap.share_wx,R.mipmap.share_qq,R.mipmap.share_pyq,R.mipmap.share_qqkj};
    private String[] names = {"微信","QQ","微信朋友圈","QQ空间"};
    /**
     * Rebuilt from icons and names each time the share popup opens.
     */
    private List<ShareBean> eventList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_orderdetails;
    }

    @Override
    public void initView() {
        // Both SDK handles are created up front because onActivityResult and doShareToQQ use
        // mTencent, and initWeixinShare uses api.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplication());
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // setFlags replaces the paint flags with strike-through only, which draws the original
        // prices crossed out.
        orderdetails_tv_hdhuaprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderdetails_tv_huaprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Without extras cnxh_id stays null, and the detail request is still sent with that value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cnxh_id = extras.getString("homepage_cnxh_id");
        }
        classdetails_tv_title.setText("商品详情");
        //        监听
        initListener();//设置轮播对象
        // The list must exist before initHuanDengData, because the banner adapter is built over
        // it.
        ad = new ArrayList<>();
        initHuanDengData();
        // mFragments must exist before initTabViewpager adds to it; the first call with empty info
        // gives placeholder tabs until the details arrive.
        mFragments = new ArrayList<>();
        initTabViewpager("");
        // Sent last so every view the success callback writes to is already bound and configured.
        initDetailsInterFace();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the QQ SDK so a share started from this screen reaches
        // qqShareListener.
        mTencent.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        // For this request code and these result codes, the data is also passed to
        // handleResultData with the same listener.
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, qqShareListener);
        }
    }

    private void initListener() {
        lv_lefts.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        // The spec, buy-now and cart entries all open the same spec popup; each one refuses when
        // no spec groups have loaded yet.
        orderdetails_ll_cpgg.setOnClickListener(view -> {
            if (datas == null || datas.size() < 1) {
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "商品加载失败");
                return;
            }
            initPopType(view, sptp,sp_mrprice);
        });
        //    立即购买
        commodity_detail_bottom_tv_ljqg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (datas == null || datas.size() < 1) {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "商品加载失败");
                    return;
                }
                initPopType(v, sptp,sp_mrprice);
            }
        });
        //        加入购物车
        mTvJiarucar.setOnClickListener(view -> {
            if (datas == null || datas.size() < 1) {
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "商品加载失败");
                return;
            }
            initPopType(view, sptp,sp_mrprice);
        });
//        联系电话
        commodity_detail_bottom_lr_ddh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The contact popup requires login; otherwise the login screen opens.
                if (UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
                    initPopupPhone(phonenumber);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        //    购物车
        classfication_ll_shoppingcart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Posts status 18 to other subscribers and then closes this screen, after a login
                // check.
                EventBus.getDefault().post(new LoginEventBean((byte) 18));
                finish();
                fininshActivityAnim();
            }
        });
        //    我要回收
        classfication_ll_xzhs.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
                    startActivity(HighPriceRecoveryActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        commodity_detail_sticknl.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {

            }

            @Override
            public void isStick(boolean stick) {
                if (stick) {
                    commodity_detail_view_jiange.setVisibility(View.VISIBLE);
                    // When stuck, the divider shows and the status bar takes the primary colour;
                    // when released, the bar goes transparent again over the banner.
                    ImmersionBar.with(ClassificationOrderDetailsActivity.this).statusBarColor(R.color.colorPrimary).removeSupportView().init();
                } else {
                    commodity_detail_view_jiange.setVisibility(View.GONE);
                    ImmersionBar.with(ClassificationOrderDetailsActivity.this).transparentStatusBar()
                            .init();
                }
            }
        });
        //    收藏
        commodity_detail_bottom_lr_sc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // isRequestSuc turns true only in getOrderDetailsSuccess, so favouriting before a
                // successful load just shows a toast.
                if (isRequestSuc) {
                    if (UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
//                        请求收藏接口
                        initCollectInterFace();
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "加载失败");
                }
            }
        });
    }

    /**
     * 请求选择商品属性
     *
     * @param sptp   商品图片
     * @param spjia  商品价格
     */
    @SuppressLint("SetTextI18n")
    private void initPopType(View view, String sptp, String spjia) {
        // A new popup and views are built on every call, and the popup-related fields are
        // repointed to the new instances.
        LayoutInflater from = getLayoutInflater();
        View layout = from.inflate(R.layout.dialog_guige, null, false);
        popupWindow = getPopupWindow(layout);
        ScrollListView orderdetails_pop_listview = (ScrollListView) layout.findViewById(R.id.orderdetails_pop_guige_listview);
        Button commodity_btnDecrease = (Button) layout.findViewById(R.id.commodity_btnDecrease);
        commodity_etAmount = (TextView) layout.findViewById(R.id.commodity_etAmount);
        Button commodity_btnIncrease = (Button) layout.findViewById(R.id.commodity_btnIncrease);
        //        商品图片
        ImageView orderdetails_pop_img = (ImageView) layout.findViewById(R.id.orderdetails_pop_img);
        //        加入购物车
        TextView orderdetails_pop_tv_gouwuche = (TextView) layout.findViewById(R.id.orderdetails_pop_tv_gouwuche);
        GlideUtils.loadImage(ClassificationOrderDetailsActivity.this, "http://shop.example/data/attachment/item/" + sptp, orderdetails_pop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        dialog_guige_tv_price = (TextView) layout.findViewById(R.id.dialog_guige_tv_price);
        // Starts with the default minimum price passed in; getSPPRICESuccess overwrites it once a
        // SKU price comes back.
        dialog_guige_tv_price.setText("￥" + spjia);
        goods_details_tv_kc = (TextView) layout.findViewById(R.id.goods_details_tv_kc);
        //        立即购买
        TextView orderdetails_pop_tv_ljgm = (TextView) layout.findViewById(R.id.orderdetails_pop_tv_ljgm);
        orderdetails_pop_ll_ckleisi = (LinearLayout) layout.findViewById(R.id.orderdetails_pop_ll_ckleisi);
        orderdetails_pop_ll_bottom = (LinearLayout) layout.findViewById(R.id.orderdetails_pop_ll_bottom);
        LinearLayout view_yuyue_dialog_lr_gb = (LinearLayout) layout.findViewById(R.id.view_yuyue_dialog_lr_gb);
        TextView details_guige_dialog_null = (TextView) layout.findViewById(R.id.details_guige_dialog_null);
        // Adapter callbacks go to onClick, which rebuilds the spec string and requests its price.
        if (datas != null && datas.size() > 0) {
            GoodSelectAdapter goodSelectAdapter = new GoodSelectAdapter(ClassificationOrderDetailsActivity.this, datas);
            goodSelectAdapter.setOnItemWhereClickListenr(ClassificationOrderDetailsActivity.this);
            orderdetails_pop_listview.setAdapter(goodSelectAdapter);
        }
        // Out-of-stock row: posts status 19, then closes both the popup and the screen.
        orderdetails_pop_ll_ckleisi.setOnClickListener(v -> {
            EventBus.getDefault().post(new LoginEventBean((byte) 19));
            popupWindow.dismiss();
            finish();
            fininshActivityAnim();
        });
//        加入购物车
        orderdetails_pop_tv_gouwuche.setOnClickListener(view1 -> {
//        判断是否有值
            if (StringUtils.isEmpty(hq_price)) {
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "请选择商品规格");
                return;
            }
            if (!UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
                startActivity(LoginActivity.class);
                return;
            }
            // This local map hides the parameter field for the rest of the lambda; the field keeps
            // the spec picks, while this map only carries the cart request.
            Map parameter = new HashMap();
            parameter.put("item_id", "" + cnxh_id);
            // An empty or null order_guige is sent as an empty string.
            parameter.put("guige", StringUtils.isEmpty(order_guige) ? "" : "" + order_guige);
            parameter.put("price", hq_price);
//                活动限购
            if (!StringUtils.isEmpty(hd_xg)) {
                if (Integer.parseInt(commodity_etAmount.getText().toString().trim()) > Integer.parseInt(hd_xg)) {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "超出购买限制");
                    return;
                }
            }
//                    平台商品库存
            if (!StringUtils.isEmpty(pt_sp_kc)) {
                if (Integer.parseInt(commodity_etAmount.getText().toString().trim()) > Integer.parseInt(pt_sp_kc)) {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "超出库存限制");
                    return;
                }
            }
            parameter.put("total_nums", commodity_etAmount.getText().toString().trim());
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(ClassificationOrderDetailsActivity.this, "30001", parameter));
            // Cart result arrives in getJiarugouwucheSuccess or getJiarugouwucheFail.
            mPresenter.getJiarugouwucheData(PacketUtil.getRequestPacket(ClassificationOrderDetailsActivity.this, "30001", parameter));
        });
//        减少数量
        commodity_btnDecrease.setOnClickListener(v -> {
            // The quantity never drops below 1; at 1 the tap is ignored.
            int amount = Integer.parseInt(commodity_etAmount.getText().toString());
            if (amount > 1) {
                commodity_etAmount.setText(amount - 1 + "");
            }
        });
//        添加数量
        commodity_btnIncrease.setOnClickListener(v -> {
            // Increments are ignored until the details have loaded, because quota is set there.
            if (!isRequestSuc) {
                return;
            }
            int amount = Integer.parseInt(commodity_etAmount.getText().toString());
            // quota is 999 after loading, so from 999 a tap shows the limit toast and the value
            // stays.
            if (amount < quota) {
                commodity_etAmount.setText(amount + 1 + "");
            } else {
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "数量已上限");
                return;
            }
        });
//      ======================立即购买=================================//
        orderdetails_pop_tv_ljgm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Same spec and login gates as add-to-cart, checked before any limits.
                if (StringUtils.isEmpty(hq_price)) {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "请选择商品规格");
                    return;
                }
//                判断是否登录
                if (!UserLoginBiz.getInstance(ClassificationOrderDetailsActivity.this).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
//                传值
                Bundle bundle = new Bundle();
                bundle.putString("guige", order_guige);
                //                活动限购
                if (!StringUtils.isEmpty(hd_xg)) {
                    if (Integer.parseInt(commodity_etAmount.getText().toString().trim()) > Integer.parseInt(hd_xg)) {
                        ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "超出购买限制");
                        return;
                    }
                }
//                    平台商品库存
                if (!StringUtils.isEmpty(pt_sp_kc)) {
                    if (Integer.parseInt(commodity_etAmount.getText().toString().trim()) > Integer.parseInt(pt_sp_kc)) {
                        ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "超出库存限制");
                        return;
                    }
                }
                // The quantity, SKU price, item id and spec string go to the address screen, which
                // takes over the order.
                bundle.putString("total_nums", commodity_etAmount.getText().toString().trim());
                bundle.putString("price", hq_price);
                bundle.putString("item_id", cnxh_id);
                startActivity(SureOrderFillYouAddressActivity.class, bundle);
                // Clearing here and in the dismiss listener means the next popup needs a fresh
                // spec pick before it can buy.
                order_guige = "";
                hq_price = "";
                popupWindow.dismiss();
            }
        });
//        关闭
        view_yuyue_dialog_lr_gb.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
//        隐藏
        details_guige_dialog_null.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Closing the popup in any way resets the spec picks, including the parameter field used
        // by onClick, and removes the window dim.
        popupWindow.setOnDismissListener(() -> {
            order_guige = "";
            hq_price = "";
            parameter.clear();
            setDarkWindow(false);
            popupWindow.dismiss();
        });
        // Shown from the bottom first, then the window behind is dimmed; the dismiss listener
        // undoes the dim.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }

    @Override
    public void onCountDownTimeError() {
    }

    @Override
    public void onCountDownCompleted() {
        // Only completion gives feedback; the other countdown callbacks do nothing.
        ToastUitl.showShort(this, "该活动已结束");
    }

    @Override
    public void onCountDownStop(long l) {
    }

    @Override
    public void onCountDownStart() {
    }

    /**
     * 联系客服
     */
    private void initPopupPhone(String phonenumber) {
        LayoutInflater from = getLayoutInflater();
        View layout = from.inflate(R.layout.layout_call_phone, null, false);
        popupWindowPhone = getPopupWindow(layout);
        //        在线客服按钮
        TextView tv_call_huanxin = (TextView) layout.findViewById(R.id.tv_call_huanxin);
        TextView tv_call_phone = (TextView) layout.findViewById(R.id.tv_call_phone);
        TextView tv_call_tv_back = (TextView) layout.findViewById(R.id.tv_call_tv_back);
        TextView tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);
        tv_call_huanxin.setText("在线客服");
        // Shows the raw number, which may be null or empty if the details gave none.
        tv_call_phone.setText(phonenumber);
        tv_cancle.setText("取消");
        tv_call_tv_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindowPhone.dismiss();
            }
        });
//        取消
        tv_cancle.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindowPhone.dismiss();
            }
        });
        tv_call_phone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // With no number from the details, dialling is refused with a toast.
                if (StringUtils.isEmpty(phonenumber)) {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "暂不支持电话拨打");
                    return;
                }
//                确定拨打电话
                Intent intent = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + phonenumber));
                // The call is placed only when CALL_PHONE is already granted. Otherwise the tap
                // asks for it and the popup stays open.
                int checkCallPhonePermission = ActivityCompat.checkSelfPermission(ClassificationOrderDetailsActivity.this, Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 37);
                    return;
                } else {
                    startActivity(intent);
                    popupWindowPhone.dismiss();
                }
            }
        });
//        在线客服
        tv_call_huanxin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the chat screen only when the chat client reports an earlier login;
                // otherwise it only logs. The popup closes in both cases.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(ClassificationOrderDetailsActivity.this)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                    startActivity(intent);
                } else {
                    LogFxs.e("pack_no__", "");
                }
                popupWindowPhone.dismiss();
            }
        });
        popupWindowPhone.setOnDismissListener(() -> {
            setDarkWindow(false);
        });
        popupWindowPhone.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }

    /**
     * 创建从底部弹出的弹窗
     */
    private PopupWindow getPopupWindow(View layout) {
        // Shared by the spec, contact and share popups: full width, content height, focusable and
        // dismissable by touching outside.
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(layout);
        return popupWindow;
    }

    //    商品详情接口
    private void initDetailsInterFace() {
        // Detail request for cnxh_id; the reply goes to getOrderDetailsSuccess or
        // getOrderDetailsFail.
        Map param = new HashMap();
        param.put("item_id", cnxh_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20010", param));
        mPresenter.getOrderDetailsData(PacketUtil.getRequestPacket(ClassificationOrderDetailsActivity.this, "20010", param));
    }

    /**
     * 获取商品属性
     */
    private void initPriceInterFace(String order_guige) {
        // Prices the current spec string at quantity 1; the reply goes to getSPPRICESuccess, which
        // needs the spec popup views to exist.
        Map param = new HashMap();
        param.put("guige", order_guige);
        param.put("num", "1");
        param.put("item_id", cnxh_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20011", param));
        mPresenter.getSPPRICEData(PacketUtil.getRequestPacket(ClassificationOrderDetailsActivity.this, "20011", param));
    }

    /**
     * 商品详情轮播设置
     */
    private void initHuanDengData() {
        // Three-second autoplay. The height equals the screen width in pixels, for example 1080
        // wide gives a 1080 tall banner.
        header.setPlayDelay(3000);
        float screenWidth = TUtil.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth));
        header.setLayoutParams(params);
        header.setHintView(new ColorPointHintView(this, ContextCompat.getColor(this, R.color.homepage_lunbo_xiaoyuandian_lanse), Color.WHITE));
        // A new adapter is built over the shared ad list on each call, so a refill shows up after
        // this runs again.
        header.setAdapter(new DetailsBannerAdapter(this, ad, false));
    }

    @Override
    public void getSPPRICESuccess(OrderDetailsBean orderDetailsBean) {
        // Flag "0" swaps the buy buttons for the out-of-stock row and hides the stock label while
        // keeping its space; any other flag shows the buttons.
        if (orderDetailsBean.getFlag().equals("0")) {
//                没有库存
            orderdetails_pop_ll_ckleisi.setVisibility(View.VISIBLE);
            orderdetails_pop_ll_bottom.setVisibility(View.GONE);
            goods_details_tv_kc.setVisibility(View.INVISIBLE);
        } else {
            goods_details_tv_kc.setVisibility(View.VISIBLE);
            orderdetails_pop_ll_ckleisi.setVisibility(View.GONE);
            orderdetails_pop_ll_bottom.setVisibility(View.VISIBLE);
        }
        // With no SKU in the reply, hq_price and the limits keep their previous values.
        if (orderDetailsBean.getItem_sku() != null) {
            if (!StringUtils.isEmpty(orderDetailsBean.getItem_sku().getPrice())) {
                hq_price = orderDetailsBean.getItem_sku().getPrice();
                dialog_guige_tv_price.setText("¥" + orderDetailsBean.getItem_sku().getPrice());
            }
//              判断商品是否是活动
            if (orderDetailsBean.getIs_huodong().equals("0")) {
                if (!StringUtils.isEmpty(orderDetailsBean.getItem_sku().getInventory())) {
                    hd_xg = "";
                    pt_sp_kc = orderDetailsBean.getItem_sku().getInventory();
                    goods_details_tv_kc.setText("库存" + orderDetailsBean.getItem_sku().getInventory() + "件");
                }
            } else {
                if (!StringUtils.isEmpty(orderDetailsBean.getItem_sku().getLimit_number())) {
                    pt_sp_kc = "";
                    hd_xg = orderDetailsBean.getItem_sku().getLimit_number();
                    goods_details_tv_kc.setText("限购" + orderDetailsBean.getItem_sku().getLimit_number() + "件");
                }
            }
        }
    }

    @Override
    public void getSPPRICEFail(String error) {
        ToastUitl.showShort(this, error);
    }

    /**
     * Spec groups from the details; each entry's getSpecial is the key under which onClick stores
     * the chosen value.
     */
    private List<GuigeSxBean> datas = new ArrayList<GuigeSxBean>();
    /**
     * Upper bound for the + button, zero until the details load.
     */
    private int quota;
    private boolean isRequestSuc;

    //    详情加载成功
    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {
        // Turns on the favourite and quantity actions that check this flag.
        isRequestSuc = true;
        quota = 999;
        // "0" shows the normal price panel; any other value shows the activity panel with a
        // countdown.
        if (orderDetailsBean.getIs_activity().equals("0")) {
            orderdetails_ll_feihuosong.setVisibility(View.VISIBLE);
            orderdetails_ll_huodong.setVisibility(View.GONE);

            // Item index 0 is read throughout, so the details are expected to hold at least one
            // item.
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getMin_price())) {
                orderdetails_tv_price.setText(orderDetailsBean.getItem().get(0).getMin_price());
            }
//                最大价格
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getMax_price())) {
                orderdetails_tv_maxprice.setText(orderDetailsBean.getItem().get(0).getMax_price());
            } else {
                orderdetails_tv_price_qj.setVisibility(View.GONE);
                orderdetails_tv_maxprice.setText("");
            }
//                    判断是否是区间价格
            if (Objects.equals(orderDetailsBean.getItem().get(0).getMin_price(), orderDetailsBean.getItem().get(0).getMax_price())) {
                orderdetails_tv_price.setText(orderDetailsBean.getItem().get(0).getMin_price());
                orderdetails_tv_price_qj.setVisibility(View.GONE);
                orderdetails_tv_maxprice.setText("");
            }
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getSales())) {
                orderdetails_tv_sales.setText(orderDetailsBean.getItem().get(0).getSales() + "人已购买");
            }
        } else {
            orderdetails_ll_feihuosong.setVisibility(View.GONE);
            orderdetails_ll_huodong.setVisibility(View.VISIBLE);
//                活动价格
            orderdetails_tv_hdprice.setText(orderDetailsBean.getItem().get(0).getMin_price());
//                    划线价格
            orderdetails_tv_hdhuaprice.setText(orderDetailsBean.getItem().get(0).getMax_price());
//          设置倒计时
//                小时
            int hours = orderDetailsBean.getRemain().getHours();
//                分钟
            int mins = orderDetailsBean.getRemain().getMins();
//                秒
            int secs = orderDetailsBean.getRemain().getSecs();
            commodity_detail_top_timer.setTimeHour(hours);//倒计时小时的时间 单位：小时
            commodity_detail_top_timer.setTimeMinute(mins);//倒计时分钟的时间 单位：分钟
            commodity_detail_top_timer.setTimeSecond(secs);//倒计时秒钟的时间 单位：秒钟
            commodity_detail_top_timer.setEasyCountDownListener(this);
            commodity_detail_top_timer.start();//注意: 一定要调用start方法才能开始进行倒计时
        }
        if (orderDetailsBean.getItem() != null) {
//                商品名字
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getTitle())) {
                orderdetails_tv_title_biaoti.setText(orderDetailsBean.getItem().get(0).getTitle());
            }
//                商品备注
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getIntro())) {
                orderdetails_tv_zhushi.setText(orderDetailsBean.getItem().get(0).getIntro());
            }
//                详情图片
            String info = orderDetailsBean.getItem().get(0).getInfo();
            // Hands the current list to the old adapter, then empties it so initTabViewpager can
            // rebuild both tabs with the loaded detail HTML and a new adapter.
            if (mFragments.size() > 0) {
                tabFragmentPagerAdapter.setFragments(mFragments);
            }
            mFragments.clear();
            initTabViewpager(info);
//                    商品图片
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getImg())) {
                sptp = orderDetailsBean.getItem().get(0).getImg();
            }
//                 商品金额
            if (!StringUtils.isEmpty(orderDetailsBean.getItem().get(0).getMin_price())) {
                sp_mrprice = orderDetailsBean.getItem().get(0).getMin_price();
            }
        }
        // The banner is only rebuilt when the reply has ads; otherwise the previous list stays.
        if (orderDetailsBean.getAd() != null && orderDetailsBean.getAd().size() > 0) {
            ad.clear();
            ad.addAll(orderDetailsBean.getAd());
            initHuanDengData();
        }
//            判断是否收藏
        if (!StringUtils.isEmpty(orderDetailsBean.getIs_collect())) {
            if (orderDetailsBean.getIs_collect().equals("0")) {
                commodity_detail_bottom_img_sc.setImageResource(R.mipmap.details_sc_nomal);
            } else if (orderDetailsBean.getIs_collect().equals("1")) {
                commodity_detail_bottom_img_sc.setImageResource(R.mipmap.details_sc_select);
            }
        }
//            联系电话
        if (!StringUtils.isEmpty(orderDetailsBean.getCustomer_phone())) {
            phonenumber = orderDetailsBean.getCustomer_phone();
        }
//        商品属性
        if (orderDetailsBean.getGuige_sx() != null && orderDetailsBean.getGuige_sx().size() > 0) {
            // Appended to datas, which both guards the spec entry points and feeds the
            // GoodSelectAdapter.
            datas.addAll(orderDetailsBean.getGuige_sx());
        }
        // Attached here so the click can read the loaded share URL; qq_url records it when the
        // share popup opens.
        classdetails_title_img_xx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!StringUtils.isEmpty(orderDetailsBean.getUrl())) {
                    initPopup(v, orderDetailsBean.getUrl());
                    qq_url=orderDetailsBean.getUrl();
                } else {
                    ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "该商品暂不支出分享！");
                }
            }
        });
    }

    @Override
    public void getOrderDetailsFail(String error) {
        ToastUitl.showShort(this, error);
    }

    /**
     * 获取选中的规格属性
     */
    private String order_guige;

    @Override
    public void onClick(String string, String guige, String detail) {
        // Keyed by group name, so a second pick in the same group replaces the first.
        parameter.put(guige, string);
        LogFxs.e("///////", "onClick: " + parameter.size());
        StringBuilder orderFragrance = new StringBuilder();
// 获取规格属性
        for (int i = 0; i < datas.size(); i++) {
            String value = parameter.get(datas.get(i).getSpecial());
            if (value == null) {
                continue;
            }
            if (orderFragrance.length() > 0) {
//           在拼接（_）
                orderFragrance.append("_");
            }
            orderFragrance.append(value);
        }
        order_guige = orderFragrance.toString();
        // A price is requested on every pick, even before all groups are chosen.
        initPriceInterFace(orderFragrance.toString());
    }

    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean bean) {
        // Clears the spec state and closes the popup, whose dismiss listener also resets the picks
        // and the dim.
        ToastUitl.showShort(this, "加入购物车成功");
        order_guige = "";
        hq_price = "";
        popupWindow.dismiss();
    }

    @Override
    public void getJiarugouwucheFail(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean shoppingCartSureOrderBean) {
    }

    @Override
    public void getShoppingCartSureOrderFail(String error) {
    }

    @Override
    public void getSureOneOrderSuccess(SureOrderBean gwcflyorderBean) {
    }

    @Override
    public void getSureOneOrderFail(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean passWordBean) {
    }

    @Override
    public void getOrderPayPasswordFail(String error) {
    }

    //-------------商品详情图片---------------//
    private List<Fragment> mFragments;
    /**
     * Spec picks from onClick keyed by group name; the spec popup's dismiss listener clears it.
     */
    private Map<String, String> parameter = new HashMap<>();

    /**
     * Builds two tabs: the HTML detail fragment and a ShangpinFragment given the item id. The
     * offscreen limit equals the tab count, so both stay loaded when switching.
     */
    private void initTabViewpager(String info) {
        List<String> titles = new ArrayList<>();
        titles.add("图文详情");
        titles.add("商品评价");
        mFragments.add(GraphicDetailsFragment.getInstans(info));
        ShangpinFragment shangpinFragment = new ShangpinFragment();
        shangpinFragment.typeid = cnxh_id;
        mFragments.add(shangpinFragment);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        commod_detail_bottom_viewpager.setAdapter(tabFragmentPagerAdapter);
        commod_detail_bottom_viewpager.setOffscreenPageLimit(mFragments.size());
        commod_detail_bottom_viewpager.setCurrentItem(0);
        commod_detail_bottom_tablayout.setupWithViewPager(commod_detail_bottom_viewpager);
        commod_detail_bottom_tablayout.setTabMode(TabLayout.MODE_FIXED);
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

    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean bean) {

    }

    @Override
    public void getJsSpPriceFail(String error) {

    }

    @Override
    public void getGenerateOrdersSuccess(GenerateOrdersBean bean) {

    }

    @Override
    public void getGenerateOrdersFail(String error) {

    }

    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean bean) {

    }

    @Override
    public void getBalanceApayFail(String error) {

    }

    @Override
    public void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean bean) {

    }

    @Override
    public void getIntegralShopSureOrderFail(String error) {

    }

    @Override
    public void getIntegralGenerateOrdersSuccess(IntegralGenerateOrdersBean bean) {

    }

    @Override
    public void getIntegralGenerateOrdersFail(String error) {

    }

    // 收藏状态切换结果
    @Override
    public void getCollectionSuccess(OrderDetailsBean orderDetailsBean) {
//            获取收藏信息
        if (!StringUtils.isEmpty(orderDetailsBean.getYes())) {
            if (orderDetailsBean.getYes().equals("1")) {
//                    收藏成功
                commodity_detail_bottom_img_sc.setImageResource(R.mipmap.details_sc_select);
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "收藏成功");
            } else if (orderDetailsBean.getYes().equals("0")) {
//                     取消收藏
                commodity_detail_bottom_img_sc.setImageResource(R.mipmap.details_sc_nomal);
                ToastUitl.showShort(ClassificationOrderDetailsActivity.this, "取消收藏");
            }
        }
    }

    @Override
    public void getCollectionFail(String error) {
        ToastUitl.showShort(ClassificationOrderDetailsActivity.this, error);
    }

    //    发送收藏请求
    private void initCollectInterFace() {
        // The same request is used for adding and removing; the reply tells which one happened.
        Map param = new HashMap();
        param.put("item_id", cnxh_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30009", param));
        mPresenter.getCollectionData(PacketUtil.getRequestPacket(ClassificationOrderDetailsActivity.this, "30009", param));
    }

    private IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Edge, in pixels, of the square thumbnail attached to WeChat shares.
     */
    private static final int THUMB_SIZE = 150;

    private void initWeixinShare(String realurl) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page is the product URL from the details.
        webpage.webpageUrl = realurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "星河家电城";
        msg.description = "买手机，数码产品，家用电器上星河家电城！卖电器、卖手机，就来星河家电城！变废为宝，快速卖钱！星河家电城专注于电子垃圾回收，结合新品销售，以高额的回收价格抵扣购买新品家电，覆盖10多个品类，为用户提供高价、安全、便捷的一站式购买及回收服务。购买新品家电超低价格，高价回收，全民环保，推动电子产品回收再利用，为环保事业做贡献。";
        // The logo is scaled to a 150x150 thumbnail; the full-size bitmap is recycled right after
        // scaling since only the thumbnail is sent.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.huanyuan_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("webpage");
        req.message = msg;
        // The scene is chosen by the share grid: session for friends and timeline for moments.
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * 分享到QQ
     */
    private void initSHare(String realurl) {
        Bundle params = new Bundle();
        // For type 5, the title, link and summary are left out and the image goes under
        // imageLocalUrl instead of imageUrl.
        if (shareType != 5) {
            params.putString("title", "星河家电城");
            params.putString("targetUrl", realurl);
            params.putString("summary", "买手机，数码产品，家用电器上星河家电城！卖电器、卖手机，就来星河家电城！变废为宝，快速卖钱！" +
                    "星河家电城专注于电子垃圾回收，结合新品销售，以高额的回收价格抵扣购买新品家电，覆盖10多个品类，为用户提供高价、安全、便捷的一站式购买及回收服务。" +
                    "购买新品家电超低价格，高价回收，全民环保，推动电子产品回收再利用，为环保事业做贡献。");

        }
        params.putString(shareType == 5 ? "imageLocalUrl" : "imageUrl", "http://images.example/share/logo.png");
        params.putString(shareType == 5 ? "imageLocalUrl" : "imageUrl", "http://images.example/share/logo.png");
        params.putString("appName", "星河家电城");
        // req_type comes from shareType and cflag from mExtarFlag, which the grid click sets just
        // before this call.
        params.putInt("req_type", shareType);
        params.putInt("cflag", mExtarFlag);
        doShareToQQ(params);
    }

    /**
     * QQ分享类型
     */
    private int shareType = 1;
    /**
     * Set by each share grid tap before initWeixinShare reads it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;//好友列表//朋友圈
    /**
     * QQ分享相关，用于控制如何分享到qq,如果不设置，默认为只分享到QQ好友，也可分享到Qzone
     */
    private int mExtarFlag = 0x00;
    private Tencent mTencent;

    private void doShareToQQ(final Bundle params) {
        // QQ分享要在主线程做
        ThreadManager.getMainHandler().post(() -> {
            if (null != mTencent) {
                mTencent.shareToQQ(ClassificationOrderDetailsActivity.this, params, qqShareListener);
            }
        });
    }

    /**
     * A completed QQ share is reported through OkHttpUtil.shareSuccess; cancel and error are
     * ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() { //取消分享
        }

        @Override
        public void onComplete(Object o) {  //分享成功
            OkHttpUtil.getInstance().shareSuccess();
        }

        @Override
        public void onError(UiError uiError) {  //分享失败

        }
    };
    String qq_url;

    /**
     * Builds the share sheet from the icons and names arrays. A tap sends the given URL to the
     * chosen target and closes the sheet; the frame or cancel text closes it without sharing.
     */
    public void initPopup(View view, String url) {
        LayoutInflater from = getLayoutInflater();
        View layout = from.inflate(R.layout.dialog_share, null, false);
        popupWindowShare = getPopupWindow(layout);
        GridView share_grid = (GridView) layout.findViewById(R.id.dialog_share_grid);
        TextView dialog_share_tv_qx = (TextView) layout.findViewById(R.id.dialog_share_tv_qx);
        FrameLayout fr_share = (FrameLayout) layout.findViewById(R.id.dialog_share_fr);
        fr_share.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindowShare.dismiss();
            }
        });
        eventList.clear();
        for (int i = 0; i < icons.length; i++) {
            ShareBean event = new ShareBean();
            event.setTitle(names[i]);
            event.setImg(icons[i]);
            eventList.add(event);
        }
        share_grid.setAdapter(new CommonAdapter<ShareBean>(ClassificationOrderDetailsActivity.this, eventList, R.layout.share_grid_item) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, ShareBean shareBean) {
                ImageView img = holder.getView(R.id.share_grid_icon);
                TextView share_grid_name = holder.getView(R.id.share_grid_name);
                img.setImageResource(shareBean.getImg());
                share_grid_name.setText(shareBean.getTitle() + "");
            }
        });
        share_grid.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long l) {
                // Reset on each tap so picks don't build up, for example QQ then Qzone would
                // otherwise give flag 3.
                mExtarFlag = 0x00;
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                switch (position){
                    case 0:
//                        微信好友
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        initWeixinShare(url);
                        break;
                    case 1:
//                        QQ好友
                        mExtarFlag |= 2;
                        initSHare(url);
                        break;
                    case 2:
//                        微信朋友圈
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        initWeixinShare(url);
                        break;
                    case 3:
//                        QQ空间
                        mExtarFlag |= 1;
                        initSHare(url);
                        break;
                    default:
                        // Positions beyond the four entries return without closing the sheet.
                        return;
                }
                popupWindowShare.dismiss();
            }
        });
        dialog_share_tv_qx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindowShare.dismiss();
            }
        });
        popupWindowShare.setOnDismissListener(() -> setDarkWindow(false));
        // The dim is applied before showing here, which is the reverse of the other popups; the
        // dismiss listener removes it.
        setDarkWindow(true);
        popupWindowShare.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * greenrobot EventBus delivers to this method on the main thread. Statuses 26, 28 and 29 post
     * 21 and close the screen, 9 closes an open share sheet, and 107 with a value shows the reward
     * dialog.
     */
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 26 || loginEventBean.getLoginStatus() == 28
                || loginEventBean.getLoginStatus() == 29) {
            EventBus.getDefault().post(new LoginEventBean((byte) 21));
            finish();
            fininshActivityAnim();
        }
        if (loginEventBean.getLoginStatus() == 9)
            if (popupWindowShare != null) {
                if (popupWindowShare.isShowing())
                    popupWindowShare.dismiss();
            }
//        分享积分回调
        if (loginEventBean.getLoginStatus() == 107 && loginEventBean.getValue() != null) {
            // The value is cast to ShareIntegralBean, so a 107 event must carry that type.
            showSuccessDialog((ShareIntegralBean) loginEventBean.getValue());
        }
    }

    /**
     * 分享成功
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(ShareIntegralBean bean) {
        // Styled dialog stretched to the full display width through its window attributes.
        final Dialog inflationDialog = new Dialog(this, R.style.signin_regular_dialog);
        View inflate = LayoutInflater.from(App.getContext()).inflate(R.layout.dialog_share_reward, null);
        ImageView dialogShareGb = (ImageView) inflate.findViewById(R.id.iv_close);
        Button dialogShareLjlq = (Button) inflate.findViewById(R.id.btn_reward);
        TextView tvIntegral = (TextView) inflate.findViewById(R.id.tv_integral);
        TextView tvIntegraldetail = (TextView) inflate.findViewById(R.id.tv_integral_detail);
        // The points from the share reward appear both in the badge and in the message.
        tvIntegral.setText("+" + bean.getData().getIntegral());
        tvIntegraldetail.setText("恭喜您分享成功\n获得" + bean.getData().getIntegral() + "积分！");
        inflationDialog.setContentView(inflate);
        WindowManager.LayoutParams dialogWindowAttr = Objects.requireNonNull(inflationDialog.getWindow()).getAttributes();
        dialogWindowAttr.width = App.getContext().getResources().getDisplayMetrics().widthPixels;
        inflationDialog.getWindow().setAttributes(dialogWindowAttr);
        inflationDialog.show();
        dialogShareGb.setOnClickListener(v -> {
            inflationDialog.cancel();
        });
        dialogShareLjlq.setOnClickListener(v -> {
            inflationDialog.cancel();
            // The claim button opens sign-in when logged in and login otherwise, after closing the
            // dialog.
            ActivityUtils.startActivity(UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ? SignInHomeActivity.class : LoginActivity.class);
        });
    }

}
