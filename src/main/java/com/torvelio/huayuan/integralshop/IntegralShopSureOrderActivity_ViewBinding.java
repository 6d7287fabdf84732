/*
 * Connects IntegralShopSureOrderActivity's annotated view fields to the views in its layout, and
 * clears them again later. A constructor looks up each field's view by ID under a root view,
 * checks its type, and assigns it to the activity; the one-argument constructor uses the window's
 * decor view as that root. unbind drops the target reference and sets every bound field back to
 * null, and it may succeed only once per binding. The field names, types and IDs here must match
 * the activity's annotated fields, or the lookups fail at runtime.
 */
package com.torvelio.huayuan.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

/**
 * Holds the activity as target between binding and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class IntegralShopSureOrderActivity_ViewBinding implements Unbinder {
  private IntegralShopSureOrderActivity target;

  @UiThread
  public IntegralShopSureOrderActivity_ViewBinding(IntegralShopSureOrderActivity target) {
    // With the decor view as root, lookups can reach any view in the activity's window. The
    // content view must therefore already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopSureOrderActivity_ViewBinding(IntegralShopSureOrderActivity target, View source) {
    // target is stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the field's type. A missing
    // view, or a view of another type, fails with an exception whose message includes the quoted
    // field description, so a layout without one of these IDs cannot open this screen.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.sureorder_address_ljzf = Utils.findRequiredViewAsType(source, R.id.sureorder_address_ljzf, "field 'sureorder_address_ljzf'", TextView.class);
    target.sure_order_img = Utils.findRequiredViewAsType(source, R.id.sure_order_img, "field 'sure_order_img'", ImageView.class);
    target.sure_order_tv_title = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_title, "field 'sure_order_tv_title'", TextView.class);
    target.sure_order_tv_guige = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_guige, "field 'sure_order_tv_guige'", TextView.class);
    target.sure_order_tv_price = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_price, "field 'sure_order_tv_price'", TextView.class);
    target.sure_order_tv_number = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_number, "field 'sure_order_tv_number'", TextView.class);
    target.sure_order_tv_yunfei = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_yunfei, "field 'sure_order_tv_yunfei'", TextView.class);
    target.sure_order_tv_zprice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_zprice, "field 'sure_order_tv_zprice'", TextView.class);
    target.sure_order_tv_znumber = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_znumber, "field 'sure_order_tv_znumber'", TextView.class);
    target.sure_order_tv_zzprice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_zzprice, "field 'sure_order_tv_zzprice'", TextView.class);
    target.sure_order_tv_name = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_name, "field 'sure_order_tv_name'", TextView.class);
    target.sure_order_tv_phonenumber = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_phonenumber, "field 'sure_order_tv_phonenumber'", TextView.class);
    target.sure_order_tv_address_dz = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_dz, "field 'sure_order_tv_address_dz'", TextView.class);
    target.sure_order_ll_address_null = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_address_null, "field 'sure_order_ll_address_null'", LinearLayout.class);
    target.sure_order_ll_address_has = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_address_has, "field 'sure_order_ll_address_has'", LinearLayout.class);
    target.sure_order_tv_has_yhq = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_has_yhq, "field 'sure_order_tv_has_yhq'", TextView.class);
    target.sure_order_et_ly = Utils.findRequiredViewAsType(source, R.id.sure_order_et_ly, "field 'sure_order_et_ly'", EditText.class);
    target.sure_order_tv_address_img_address = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_img_address, "field 'sure_order_tv_address_img_address'", ImageView.class);
    target.sure_order_tv_address_img_right = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_img_right, "field 'sure_order_tv_address_img_right'", ImageView.class);
    target.sure_order_ll_invoice = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_invoice, "field 'sure_order_ll_invoice'", LinearLayout.class);
    target.sure_order_tv_invoice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_invoice, "field 'sure_order_tv_invoice'", TextView.class);
    target.sure_order_ll_yhq = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_yhq, "field 'sure_order_ll_yhq'", LinearLayout.class);
    target.sure_order_tv_rmbf = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_rmbf, "field 'sure_order_tv_rmbf'", TextView.class);
    target.sure_order_tv_bottom_rmbf = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_bottom_rmbf, "field 'sure_order_tv_bottom_rmbf'", TextView.class);
    target.sure_order_tv_spze_tv = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_spze_tv, "field 'sure_order_tv_spze_tv'", TextView.class);
    target.sure_order_tv_sfk_tv = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_sfk_tv, "field 'sure_order_tv_sfk_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopSureOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field while keeping a local copy lets this call still null the activity's
    // views, while any later call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any use of a field
    // after unbind fails with a NullPointerException instead of reaching a detached view.
    target.tv_title = null;
    target.iv_left = null;
    target.sureorder_address_ljzf = null;
    target.sure_order_img = null;
    target.sure_order_tv_title = null;
    target.sure_order_tv_guige = null;
    target.sure_order_tv_price = null;
    target.sure_order_tv_number = null;
    target.sure_order_tv_yunfei = null;
    target.sure_order_tv_zprice = null;
    target.sure_order_tv_znumber = null;
    target.sure_order_tv_zzprice = null;
    target.sure_order_tv_name = null;
    target.sure_order_tv_phonenumber = null;
    target.sure_order_tv_address_dz = null;
    target.sure_order_ll_address_null = null;
    target.sure_order_ll_address_has = null;
    target.sure_order_tv_has_yhq = null;
    target.sure_order_et_ly = null;
    target.sure_order_tv_address_img_address = null;
    target.sure_order_tv_address_img_right = null;
    target.sure_order_ll_invoice = null;
    target.sure_order_tv_invoice = null;
    target.sure_order_ll_yhq = null;
    target.sure_order_tv_rmbf = null;
    target.sure_order_tv_bottom_rmbf = null;
    target.sure_order_tv_spze_tv = null;
    target.sure_order_tv_sfk_tv = null;
  }
}
