/*
 * Binds the five view fields of IntegralShopActivity to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id in the given source view, requires it to exist with the stated type
 * and stores it in the target field. Each binding can be unbound only once.
 */
package com.torvelio.huayuan.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  private IntegralShopActivity target;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // Uses the whole window decor view as the lookup root, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target, View source) {
    this.target = target;

    // The quoted field description names the missing field in the failure that Utils raises when
    // an id is not found.
    target.integral_shop_tv_my_exchange = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_my_exchange, "field 'integral_shop_tv_my_exchange'", TextView.class);
    target.integral_shop_grideview_bottom = Utils.findRequiredViewAsType(source, R.id.integral_shop_grideview_bottom, "field 'integral_shop_grideview_bottom'", ScrollGridView.class);
    target.integral_shop_tv_help = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_help, "field 'integral_shop_tv_help'", TextView.class);
    target.integral_shop_tv_integral_number = Utils.findRequiredViewAsType(source, R.id.integral_shop_tv_integral_number, "field 'integral_shop_tv_integral_number'", TextView.class);
    target.integral_shop_img_big = Utils.findRequiredViewAsType(source, R.id.integral_shop_img_big, "field 'integral_shop_img_big'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralShopActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once unbind has run.
    target.integral_shop_tv_my_exchange = null;
    target.integral_shop_grideview_bottom = null;
    target.integral_shop_tv_help = null;
    target.integral_shop_tv_integral_number = null;
    target.integral_shop_img_big = null;
  }
}
