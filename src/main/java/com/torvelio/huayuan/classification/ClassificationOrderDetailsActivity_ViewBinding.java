/*
 * Binds the goods details screen's views to an activity's fields by id, and clears them all in
 * unbind. The one-argument constructor uses the window's decor view as root, so it needs the
 * activity's content view to be set already. Every lookup is required: a missing id, or a view of
 * another class, makes the constructor throw and names the field. Several fields are bound to ids
 * whose names differ from the field names.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.EasyCountDownTextureView;
import com.torvelio.huayuan.widgets.StickyNavLayout;

public class ClassificationOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it is what makes a second unbind throw.
   */
  private ClassificationOrderDetailsActivity target;

  public ClassificationOrderDetailsActivity_ViewBinding(ClassificationOrderDetailsActivity target) {
    // The decor view spans the whole window, so any id in the activity's content layout is found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches only source's subtree, so source must contain every id below. A binding
   * against a smaller view fails at the first id outside it.
   */
  public ClassificationOrderDetailsActivity_ViewBinding(ClassificationOrderDetailsActivity target, View source) {
    this.target = target;

    // header is looked up under id top_vp, not under an id of its own name.
    target.header = Utils.findRequiredViewAsType(source, R.id.top_vp, "field 'header'", RollPagerView.class);
    target.orderdetails_tv_title_biaoti = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_title_biaoti, "field 'orderdetails_tv_title_biaoti'", TextView.class);
    target.orderdetails_tv_zhushi = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_zhushi, "field 'orderdetails_tv_zhushi'", TextView.class);
    target.orderdetails_ll_cpgg = Utils.findRequiredViewAsType(source, R.id.orderdetails_ll_cpgg, "field 'orderdetails_ll_cpgg'", LinearLayout.class);
    target.orderdetails_tv_huaprice = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_huaprice, "field 'orderdetails_tv_huaprice'", TextView.class);
    // orderdetails_tv_price gets the view with id orderdetails_tv_minprice.
    // orderdetails_tv_maxprice is bound separately, two lines below.
    target.orderdetails_tv_price = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_minprice, "field 'orderdetails_tv_price'", TextView.class);
    target.orderdetails_ll_feihuosong = Utils.findRequiredViewAsType(source, R.id.orderdetails_ll_feihuosong, "field 'orderdetails_ll_feihuosong'", LinearLayout.class);
    target.orderdetails_tv_maxprice = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_maxprice, "field 'orderdetails_tv_maxprice'", TextView.class);
    target.orderdetails_tv_price_qj = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_price_qj, "field 'orderdetails_tv_price_qj'", TextView.class);
    target.orderdetails_tv_sales = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_sales, "field 'orderdetails_tv_sales'", TextView.class);
    target.commodity_detail_bottom_lr_ddh = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_lr_ddh, "field 'commodity_detail_bottom_lr_ddh'", LinearLayout.class);
    // mTvJiarucar takes the id commodity_detail_bottom_tv_addcard; a rename of either side must
    // keep this pairing.
    target.mTvJiarucar = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_tv_addcard, "field 'mTvJiarucar'", TextView.class);
    target.commodity_detail_bottom_tv_ljqg = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_tv_ljqg, "field 'commodity_detail_bottom_tv_ljqg'", TextView.class);
    target.commodity_detail_bottom_img_sc = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_img_sc, "field 'commodity_detail_bottom_img_sc'", ImageView.class);
    target.commodity_detail_bottom_lr_sc = Utils.findRequiredViewAsType(source, R.id.commodity_detail_bottom_lr_sc, "field 'commodity_detail_bottom_lr_sc'", LinearLayout.class);
    // The tab bar and the pager on the next line use ids id_stickynavlayout_indicator and
    // id_stickynavlayout_viewpager, not names of their own.
    target.commod_detail_bottom_tablayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'commod_detail_bottom_tablayout'", TabLayout.class);
    target.commod_detail_bottom_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'commod_detail_bottom_viewpager'", ViewPager.class);
    target.commodity_detail_sticknl = Utils.findRequiredViewAsType(source, R.id.commodity_detail_sticknl, "field 'commodity_detail_sticknl'", StickyNavLayout.class);
    // findRequiredView checks only that the id exists and makes no class check, unlike every other
    // lookup here.
    target.commodity_detail_view_jiange = Utils.findRequiredView(source, R.id.commodity_detail_view_jiange, "field 'commodity_detail_view_jiange'");
    target.orderdetails_ll_huodong = Utils.findRequiredViewAsType(source, R.id.orderdetails_ll_huodong, "field 'orderdetails_ll_huodong'", LinearLayout.class);
    target.classfication_ll_shoppingcart = Utils.findRequiredViewAsType(source, R.id.classfication_ll_shoppingcart, "field 'classfication_ll_shoppingcart'", LinearLayout.class);
    target.classfication_ll_xzhs = Utils.findRequiredViewAsType(source, R.id.classfication_ll_xzhs, "field 'classfication_ll_xzhs'", LinearLayout.class);
    target.orderdetails_tv_hdprice = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_hdprice, "field 'orderdetails_tv_hdprice'", TextView.class);
    target.orderdetails_tv_hdhuaprice = Utils.findRequiredViewAsType(source, R.id.orderdetails_tv_hdhuaprice, "field 'orderdetails_tv_hdhuaprice'", TextView.class);
    // The timer field comes from id sp_details_djs, and the view there must be an
    // EasyCountDownTextureView.
    target.commodity_detail_top_timer = Utils.findRequiredViewAsType(source, R.id.sp_details_djs, "field 'commodity_detail_top_timer'", EasyCountDownTextureView.class);
    target.lv_lefts = Utils.findRequiredViewAsType(source, R.id.lv_lefts, "field 'lv_lefts'", LinearLayout.class);
    target.classdetails_title_img_xx = Utils.findRequiredViewAsType(source, R.id.classdetails_title_img_xx, "field 'classdetails_title_img_xx'", ImageView.class);
    target.classdetails_tv_title = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_title, "field 'classdetails_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after the target field is nulled two lines down.
    ClassificationOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity keeps
    // no view after unbind. A field added above needs its line here too.
    target.header = null;
    target.orderdetails_tv_title_biaoti = null;
    target.orderdetails_tv_zhushi = null;
    target.orderdetails_ll_cpgg = null;
    target.orderdetails_tv_huaprice = null;
    target.orderdetails_tv_price = null;
    target.orderdetails_ll_feihuosong = null;
    target.orderdetails_tv_maxprice = null;
    target.orderdetails_tv_price_qj = null;
    target.orderdetails_tv_sales = null;
    target.commodity_detail_bottom_lr_ddh = null;
    target.mTvJiarucar = null;
    target.commodity_detail_bottom_tv_ljqg = null;
    target.commodity_detail_bottom_img_sc = null;
    target.commodity_detail_bottom_lr_sc = null;
    target.commod_detail_bottom_tablayout = null;
    target.commod_detail_bottom_viewpager = null;
    target.commodity_detail_sticknl = null;
    target.commodity_detail_view_jiange = null;
    target.orderdetails_ll_huodong = null;
    target.classfication_ll_shoppingcart = null;
    target.classfication_ll_xzhs = null;
    target.orderdetails_tv_hdprice = null;
    target.orderdetails_tv_hdhuaprice = null;
    target.commodity_detail_top_timer = null;
    target.lv_lefts = null;
    target.classdetails_title_img_xx = null;
    target.classdetails_tv_title = null;
  }
}
