/*
 * Connects IntegralShopActivity's six view fields (the buttons, the points text, the banner image,
 * the grid and the refresh layout) to views from a view tree, and sets them to null on unbind. All
 * six are required, so the layout must contain each id with the expected type.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  private IntegralShopActivity target;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the given class, so
    // binding stops at the first mismatch.
    target.integral_shop_tv_my_exchange = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_my_exchange, "field 'integral_shop_tv_my_exchange'", TextView.class);
    target.integral_shop_grideview_bottom = Utils.findRequiredViewAsType(source, R.id.integral_shop_grideview_bottom, "field 'integral_shop_grideview_bottom'", ScrollGridView.class);
    target.integral_shop_tv_help = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_help, "field 'integral_shop_tv_help'", TextView.class);
    target.integral_shop_tv_integral_number = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_integral_number, "field 'integral_shop_tv_integral_number'", TextView.class);
    target.integral_shop_img_big = Utils.findRequiredViewAsType(source, R.id.integral_shop_img_big, "field 'integral_shop_img_big'", ImageView.class);
    target.integral_shop_pullrefresh = Utils.findRequiredViewAsType(source, R.id.integral_shop_pullrefresh, "field 'integral_shop_pullrefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopActivity target = this.target;
    // unbind works only once; target is cleared before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral_shop_tv_my_exchange = null;
    target.integral_shop_grideview_bottom = null;
    target.integral_shop_tv_help = null;
    target.integral_shop_tv_integral_number = null;
    target.integral_shop_img_big = null;
    // Once this is null, the activity's handler skips finishing the refresh indicators because of
    // its null check.
    target.integral_shop_pullrefresh = null;
  }
}
