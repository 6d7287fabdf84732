/*
 * Connects WaitShippingFragment to its layout. The constructor looks up each of the four views by
 * id in the source view and stores it in the matching fragment field, and findRequiredViewAsType
 * throws if a view is missing or of another type. The unbind method drops the fragment reference
 * and sets those fields back to null.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class WaitShippingFragment_ViewBinding implements Unbinder {
  private WaitShippingFragment target;

  @UiThread
  public WaitShippingFragment_ViewBinding(WaitShippingFragment target, View source) {
    this.target = target;

    target.order_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.order_all_loadinglayout, "field 'order_all_loadinglayout'", LoadingLayout.class);
    target.order_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.order_all_pullrefresh, "field 'order_all_pullrefresh'", PullToRefreshLayout.class);
    target.order_all_list = Utils.findRequiredViewAsType(source, R.id.order_all_list, "field 'order_all_list'", PullableListView.class);
    target.order_all_ll_null = Utils.findRequiredViewAsType(source, R.id.order_all_ll_null, "field 'order_all_ll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitShippingFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_all_loadinglayout = null;
    target.order_all_pullrefresh = null;
    target.order_all_list = null;
    target.order_all_ll_null = null;
  }
}
