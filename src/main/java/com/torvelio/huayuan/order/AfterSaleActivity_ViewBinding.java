/*
 * Butter Knife binding that looks up the refresh layout and RecyclerView of AfterSaleActivity and
 * nulls them on unbind; the one-argument constructor searches the window decor view, and unbind
 * throws if called twice.
 */
package com.torvelio.huayuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvelio.huayuan.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    target.after_sale_refresh_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_refresh_layout, "field 'after_sale_refresh_layout'", SmartRefreshLayout.class);
    target.after_sale_recycleview = Utils.findRequiredViewAsType(source, R.id.after_sale_recycleview, "field 'after_sale_recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A null target means unbind already ran; the field is cleared first so a repeat call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after_sale_refresh_layout = null;
    target.after_sale_recycleview = null;
  }
}
