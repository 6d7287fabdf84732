/*
 * Fills the four annotated view fields of WaitAppraiseFragment from a root view and sets them back
 * to null on unbind; a second unbind throws.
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

public class WaitAppraiseFragment_ViewBinding implements Unbinder {
  private WaitAppraiseFragment target;

  @UiThread
  public WaitAppraiseFragment_ViewBinding(WaitAppraiseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
    // field name goes into that error message.
    target.order_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.order_all_loadinglayout, "field 'order_all_loadinglayout'", LoadingLayout.class);
    target.order_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.order_all_pullrefresh, "field 'order_all_pullrefresh'", PullToRefreshLayout.class);
    target.order_all_list = Utils.findRequiredViewAsType(source, R.id.order_all_list, "field 'order_all_list'", PullableListView.class);
    target.order_all_ll_null = Utils.findRequiredViewAsType(source, R.id.order_all_ll_null, "field 'order_all_ll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAppraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.order_all_loadinglayout = null;
    target.order_all_pullrefresh = null;
    target.order_all_list = null;
    target.order_all_ll_null = null;
  }
}
