/*
 * Connects a ShoppingCartFragment to the views of its layout and later lets them go. The
 * constructor looks up each view by resource id under the given root view. It stores each one,
 * cast to the expected widget type, in a field of the fragment. Utils.findRequiredViewAsType
 * fails, naming the quoted field, if a view is missing or has the wrong type. unbind reverses this
 * by nulling every field so the fragment stops holding those views, and it may succeed only once
 * per binding.
 */
package com.torvelio.huayuan.shopping_cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ShoppingCartFragment target;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.toolbar_img = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbar_img'", ImageView.class);
    // Field names and ids differ here and below (mListview/mListView, mTotal/cast_totals,
    // mTvNumber/cart_reckoning, mCheckBox/cart_checkbox,
    // homepagePullrefresh/shoppingcart_pullrefresh), so search by id when changing the layout.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListview'", ScrollListView.class);
    target.shoppingcart_gwc_null_ll = Utils.findRequiredViewAsType(source, R.id.shoppingcart_gwc_null_ll, "field 'shoppingcart_gwc_null_ll'", LinearLayout.class);
    target.shopingcart_tv_qgg = Utils.findRequiredViewAsType(source, R.id.shopingcart_tv_qgg, "field 'shopingcart_tv_qgg'", TextView.class);
    target.buy_bootom = Utils.findRequiredViewAsType(source, R.id.buy_bootom, "field 'buy_bootom'", LinearLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.cast_totals, "field 'mTotal'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.cart_reckoning, "field 'mTvNumber'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cart_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.shoppingcar_grideview_bottom = Utils.findRequiredViewAsType(source, R.id.shoppingcar_grideview_bottom, "field 'shoppingcar_grideview_bottom'", ScrollGridView.class);
    target.shoppingcart_scrollview = Utils.findRequiredViewAsType(source, R.id.shoppingcart_scrollview, "field 'shoppingcart_scrollview'", PullableScrollView.class);
    target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.shoppingcart_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding itself no longer keeps the fragment reachable.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.iv_left = null;
    target.toolbar_img = null;
    target.mListview = null;
    target.shoppingcart_gwc_null_ll = null;
    target.shopingcart_tv_qgg = null;
    target.buy_bootom = null;
    target.mTotal = null;
    target.mTvNumber = null;
    target.mCheckBox = null;
    target.shoppingcar_grideview_bottom = null;
    target.shoppingcart_scrollview = null;
    target.homepagePullrefresh = null;
  }
}
