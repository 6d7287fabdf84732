/*
 * Builds the home page as a multi-type list in which each row type is bound from one shared
 * HomePageBean: the banner, the service icons, a lucky-draw image, the flash-sale strip, three
 * promotion images and a recommended-goods grid. setHomePageBean must be called before rows are
 * bound, because every branch of convert reads that bean. For the banner and the three grids,
 * convert copies the bean's data into a list field owned by this adapter. It then calls an init
 * method that creates a fresh inner adapter over that list and wires its click handlers. Taps open
 * other screens, most of them only after a login check that sends a logged-out user to the login
 * screen.
 */
package com.torvelio.huayuan.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.base.rollviewpager.hintview.ColorPointHintView;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.FlashSaleActivity;
import com.torvelio.huayuan.home.HomeApplianceRepairActivity;
import com.torvelio.huayuan.home.HomePageCouponsActivity;
import com.torvelio.huayuan.home.HomeRxQdActivity;
import com.torvelio.huayuan.home.HomeXpTjActivity;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.home.TodaySpecialActivity;
import com.torvelio.huayuan.home.bean.AdBean;
import com.torvelio.huayuan.home.bean.HomeMultipleItem;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.home.bean.NavBean;
import com.torvelio.huayuan.home.bean.QgitemBean;
import com.torvelio.huayuan.home.bean.XhitemsBean;
import com.torvelio.huayuan.mine.integralshop.IntegralShopActivity;
import com.torvelio.huayuan.recycling.HighPriceRecoveryActivity;
import com.torvelio.huayuan.widgets.webview.LuckyDrawHtmlActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {
    /**
     * Source of all row contents; it stays null until setHomePageBean runs.
     */
    private HomePageBean homePageBean;

    /**
     * Backing list handed by reference to each new BannerAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<AdBean> ad = new ArrayList<>();

    /**
     * Service-icon data; the adapter below is rebuilt on every bind of row type 2 but always wraps
     * this same list.
     */
    private List<NavBean> grideTopData = new ArrayList<>();
    private CommonAdapter<NavBean> grideTopAdapter;

    /**
     * Flash-sale items; their count also fixes the horizontal grid's width and column count in
     * initHorGridView.
     */
    private List<QgitemBean> relist = new ArrayList<>();
    private CommonAdapter<QgitemBean> re_adapter = null;

    /**
     * Recommended goods for the bottom grid; the grid's click handler reads ids from this list by
     * position.
     */
    private List<XhitemsBean> bottomgrideData = new ArrayList<>();
    private CommonAdapter<XhitemsBean> bottomGridAdapter = null;

    /**
     * Registers one layout per item type. Type 3 maps to item_home4 while type 4 maps to
     * item_home3. Type 7 gets a layout but no branch in convert, so it is shown as inflated.
     */
    public HomeMultipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_home1);//轮播图
        addItemType(2, R.layout.item_home2);//服务图标
        addItemType(3, R.layout.item_home4);//大转盘
        addItemType(4, R.layout.item_home3);//限时抢购
        addItemType(5, R.layout.item_home5);//专区
        addItemType(7, R.layout.item_home7);
        addItemType(6, R.layout.item_home6);//底部
    }

    /**
     * 底部Gride帅选初始化
     */
    private void initGuessYouLikeGrid(ScrollGridView guessYouLikeGrid) {
        // Each cell's image fills the column width and is given a height of half the screen width,
        // e.g. a 1080-pixel-wide screen gives 540-pixel-tall images.
        bottomGridAdapter = new CommonAdapter<XhitemsBean>(App.getContext(), bottomgrideData, R.layout.item_homepage_youlike) {
            @Override
            public void convert(ViewHolder helper, XhitemsBean data) {
                ImageView img = helper.getView(R.id.item_homepage_youlike_img);
                //param代表控件的宽高等属性
                float SCREENWIDTH = TUtil.getScreenWidth(App.getContext()) / 2;
                ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) SCREENWIDTH
                );
                //给图片关联属性
                img.setLayoutParams(param);
                //加载图片

                GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/item/" + data.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                //标题
                TextView title = helper.getView(R.id.item_homepage_youlike_tv_title);
                title.setText("" + data.getTitle());
                //价格
                TextView price = helper.getView(R.id.item_homepage_youlike_tv_price);
                // A null price shows as ¥0.00 instead of the text ¥null.
                price.setText(data.getPrice() != null ? "¥" + data.getPrice() : "¥0.00");

                ImageView car = helper.getView(R.id.item_homepage_youlike_img_shop);
                car.setVisibility(View.GONE);
                car.setOnClickListener(new SafeClickListener() {//购物车
                    @Override
                    public void safeClick(View v) {
                        ToastUitl.showShort(App.getContext(), "加入购物车成功");
                    }
                });
            }
        };
        guessYouLikeGrid.setAdapter(bottomGridAdapter);
        guessYouLikeGrid.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens the goods-detail screen with the tapped item's id under the key
                // homepage_cnxh_id; position indexes bottomgrideData, the same list the adapter
                // displays.
                bundle.putString("homepage_cnxh_id", bottomgrideData.get(position).getId());
                Intent intent = new Intent(App.getContext(), ClassificationOrderDetailsActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * 横Gridview初始化
     * 将GridView设置为单行，横向滚动
     */
    private void initHorGridView(GridView horGridView) {
        // Lays the grid out as one row. Its width is (120 dp + 10 dp) times the item count and it
        // gets one column per item, so with enough items it is wider than the screen. At a density
        // of 3, four items give (360 + 30) × 4 = 1560 pixels; with no items both width and column
        // count are zero.
        int size = relist.size();//Gridview item的个数
        int length = DisplayUtil.dip2px(App.getContext(), 120);//Gridview item的宽度
        int screenWidth = TUtil.getScreenWidth(App.getContext());
        int padding = DisplayUtil.dip2px(App.getContext(), 10);//每个item额外占用的宽度
        int gridviewWidth = (length + padding) * size;//GridView宽度

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        horGridView.setLayoutParams(params);
        horGridView.setColumnWidth(length);
        horGridView.setNumColumns(size);
        horGridView.setHorizontalSpacing(1);
        // A new adapter is made on every call over relist, which convert has already refilled, so
        // the sizes set above and the cells shown agree.
        re_adapter = new CommonAdapter<QgitemBean>(App.getContext(), relist, R.layout.item_homepage_hor_grid) {
            @Override
            public void convert(ViewHolder helper, QgitemBean data) {
                ImageView img = helper.getView(R.id.imgimg);
                GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/item/" + data.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                TextView tv_title = helper.getView(R.id.aaaaaa_tv_title);
                tv_title.setText(data.getTitle());
                TextView tv_price = helper.getView(R.id.aaaaaa_tv_price);
                tv_price.setText("¥" + data.getActivity_price());
                TextView tv_huajia = helper.getView(R.id.aaaaaa_tv_huajia);
                // The market price is drawn struck through, beside the activity price.
                tv_huajia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_huajia.setText("¥" + data.getMarketprice());
            }
        };
        horGridView.setAdapter(re_adapter);
        horGridView.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到限时抢购布局
                ActivityUtils.startActivity(FlashSaleActivity.class);
            }
        });
    }

    /**
     * 轮播条初始化
     */
    private void initHuanDengData(RollPagerView banner) {
        // A null view leaves the banner untouched. Otherwise the banner advances every 3000 ms and
        // is sized to three quarters of the screen width, e.g. 1080 pixels wide gives 810 pixels
        // tall. It also gets a dot indicator in the app colour and white.
        if (banner != null) {
            banner.setPlayDelay(3000);
            int height = TUtil.getScreenHeight(App.getContext());
            float width = (float) (TUtil.getScreenWidth(App.getContext()) * 0.75);
            banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) width));
            banner.setHintView(new ColorPointHintView(App.getContext(), ContextCompat.getColor(App.getContext(), R.color.homepage_lunbo_xiaoyuandian_lanse), Color.WHITE));
            // hasIndex is false, and the adapter gets the ad list itself rather than a copy.
            BannerAdapter bannerAdapter = new BannerAdapter(
                    App.getContext(),
                    ad, false
            );
            banner.setAdapter(bannerAdapter);
        }

    }

    /**
     * 服务条
     */
    private void initTopGrideView(GridView topGride) {
        // An empty image or name skips that load or text update, leaving the cell's current
        // content in place.
        grideTopAdapter = new CommonAdapter<NavBean>(App.getContext(), grideTopData, R.layout.item_home_gride_top) {
            @Override
            public void convert(ViewHolder helper, NavBean data) {
                ImageView img = helper.getView(R.id.item_hometop_img);
                TextView tv = helper.getView(R.id.item_hometop_tv);
                if (!StringUtils.isEmpty(data.getImg())) {
                    GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/nav/" + data.getImg(), img, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
                }
                if (!StringUtils.isEmpty(data.getName())) {
                    tv.setText(data.getName());
                }

            }
        };
        //设置适配器
        topGride.setAdapter(grideTopAdapter);
        //设置Item点击监听
        topGride.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position, not the item data, picks the action. Position 0 posts a
            // LoginEventBean built with the byte 4 on the default EventBus and opens nothing.
            // Positions 1 to 4 open HighPriceRecoveryActivity, HomeApplianceRepairActivity,
            // IntegralShopActivity or HomePageCouponsActivity when a user is logged in, and
            // LoginActivity otherwise. Any other position does nothing.
            Class<?> clas;
            switch (position) {
                case 0:
                    de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean((byte) 4));
                    return;
                case 1://高价回收
                    clas = UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ?
                            HighPriceRecoveryActivity.class :
                            LoginActivity.class;
                    break;
                case 2://上门维修
                    clas = UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ?
                            HomeApplianceRepairActivity.class :
                            LoginActivity.class;
                    break;
                case 3://积分商城
                    clas = UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ?
                            IntegralShopActivity.class :
                            LoginActivity.class;
                    break;
                case 4://超值优惠券
                    clas = UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ?
                            HomePageCouponsActivity.class :
                            LoginActivity.class;
                    break;
                default:
                    return;
            }
            ActivityUtils.startActivity(clas);
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // Dispatches on the row's item type. For types 1, 2 and 6, a null or empty list in the
        // bean skips the update, so the shared list keeps whatever an earlier bind put there.
        switch (helper.getItemViewType()) {
            case 1://头部轮播

                RollPagerView mRollPagerView_1 = helper.getView(R.id.top_vp);
                // The banner gets a new adapter only when the bean has ads; with none, the pager
                // is left as it was.
                if (homePageBean.getAd() != null && !homePageBean.getAd().isEmpty()) {
                    ad.clear();
                    ad.addAll(homePageBean.getAd());
                    initHuanDengData(mRollPagerView_1);
                }
                break;
            case 2://服务图标
                GridView topGrideView = helper.getView(R.id.homepage_grideview_top);
                // The adapter is rebuilt before the data check, so even with no nav entries the
                // grid shows whatever grideTopData already holds.
                initTopGrideView(topGrideView);
                if (homePageBean.getNav() != null && homePageBean.getNav().size() > 0) {
                    grideTopData.clear();
                    grideTopData.addAll(homePageBean.getNav());

                    // The adapter already wraps grideTopData, so this hands it the very list it
                    // holds.
                    grideTopAdapter.upDataList(grideTopData);
                }

                break;
            case 6://猜你喜欢
                ScrollGridView guessYouLikeGrid = helper.getView(R.id.homepage_grideview_bottom);
                // Same order as the service grid: the adapter is built first, then the shared list
                // is refilled and passed back to it.
                initGuessYouLikeGrid(guessYouLikeGrid);
                if (homePageBean.getXhitems() != null && homePageBean.getXhitems().size() > 0) {
                    bottomgrideData.clear();
                    bottomgrideData.addAll(homePageBean.getXhitems());
                    bottomGridAdapter.upDataList(bottomgrideData);
                }

                break;
            case 4://限时抢购
                LinearLayout ll_yc = helper.getView(R.id.homepage_xsqg_ll_yc);
                ll_yc.setVisibility(View.VISIBLE);
                /**
                 * 横向GridView
                 */
                GridView horGridView = helper.getView(R.id.homepage_hor_grids);
                // Unlike the other grids, the list is cleared unconditionally and filled before
                // initHorGridView, because that method sizes the grid from relist.size(). With no
                // items, the result is an empty, zero-width grid.
                relist.clear();
                if (homePageBean.getQgitem() != null && homePageBean.getQgitem().size() > 0)
                    relist.addAll(homePageBean.getQgitem());
                initHorGridView(horGridView);
                break;
            case 3://大转盘(花样)
                ImageView img_bigzp = helper.getView(R.id.homepage_img_big_zp);
                // The lucky-draw image address is used as given, with no attachment-path prefix,
                // unlike the other images.
                GlideUtils.loadImage(App.getContext(), homePageBean.getIs_dzp_img(), img_bigzp, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                img_bigzp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Login is checked at tap time, not at bind time, so logging in later
                        // takes effect without rebinding.
                        Class<?> clas = UserLoginBiz.getInstance(App.getContext()).detectUserLoginStatus() ?
                                LuckyDrawHtmlActivity.class :
                                LoginActivity.class;
                        ActivityUtils.startActivity(clas);
                    }
                });
                break;
            case 5://专区图片
                ImageView img_jrtj = helper.getView(R.id.item_home5_img_jrtj_img);
                ImageView img_xplm_img = helper.getView(R.id.item_home5_xptj_img);
                ImageView img_djxp = helper.getView(R.id.item_home5_img_djxp);
                // The first image name comes straight from getTjitem() under activity_cate. The
                // other two come from the content of getRm() and getTj() under advert, so both of
                // those must be non-null.
                GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/activity_cate/" + homePageBean.getTjitem(), img_jrtj, null, R.mipmap.ic_topimg, R.mipmap.ic_topimg);
                GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/advert/" + homePageBean.getRm().getContent(), img_xplm_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                GlideUtils.loadImage(App.getContext(), "http://shop.example/data/attachment/advert/" + homePageBean.getTj().getContent(), img_djxp, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                //图片跳转
                img_jrtj.setOnClickListener(new SafeClickListener() {//今日特价
                    @Override
                    public void safeClick(View v) {
                        ActivityUtils.startActivity(TodaySpecialActivity.class);
                    }
                });
                img_xplm_img.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        ActivityUtils.startActivity(HomeRxQdActivity.class);
                    }
                });
                img_djxp.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        ActivityUtils.startActivity(HomeXpTjActivity.class);
                    }
                });
                break;
        }
    }

    public HomePageBean getHomePageBean() {
        return homePageBean;
    }

    /**
     * Only stores the bean; rows already shown keep their old data until they are bound again.
     */
    public void setHomePageBean(HomePageBean homePageBean) {
        this.homePageBean = homePageBean;
    }
}
