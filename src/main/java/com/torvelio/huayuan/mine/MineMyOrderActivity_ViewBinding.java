/*
 * Connects MineMyOrderActivity's tab layout and pager fields to their views by id, and unbind
 * clears them again; unbind may run only once, and a second call throws IllegalStateException.
 */
package com.torvelio.huayuan.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;

public class MineMyOrderActivity_ViewBinding implements Unbinder {
  private MineMyOrderActivity target;

  public MineMyOrderActivity_ViewBinding(MineMyOrderActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyOrderActivity_ViewBinding(MineMyOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or
    // belongs to another view type.
    target.order_tablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'order_tablayout'", TabLayout.class);
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'order_viewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MineMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_tablayout = null;
    target.order_viewpager = null;
  }
}
