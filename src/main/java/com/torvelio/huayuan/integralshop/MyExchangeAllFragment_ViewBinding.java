/*
 * Fills MyExchangeAllFragment's four annotated view fields from the given root view by id, and
 * sets them back to null in unbind. The caller supplies source, the fragment's inflated layout,
 * because a fragment has no window to search. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.torvelio.huayuan.integralshop;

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

public class MyExchangeAllFragment_ViewBinding implements Unbinder {
  private MyExchangeAllFragment target;

  @UiThread
  public MyExchangeAllFragment_ViewBinding(MyExchangeAllFragment target, View source) {
    this.target = target;

    // The field names passed in appear in the exception message, so a missing view can be traced
    // to the field that needed it.
    target.my_exchange_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_loadinglayout, "field 'my_exchange_all_loadinglayout'", LoadingLayout.class);
    target.my_exchange_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_pullrefresh, "field 'my_exchange_all_pullrefresh'", PullToRefreshLayout.class);
    target.my_exchange_all_list = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_list, "field 'my_exchange_all_list'", PullableListView.class);
    target.my_exchange_all_ll_null = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_ll_null, "field 'my_exchange_all_ll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeAllFragment target = this.target;
    // A second unbind fails fast: target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a partial failure cannot leave the binding reusable.
    this.target = null;

    // Once these are null, fragment code that touches the views after unbind throws
    // NullPointerException.
    target.my_exchange_all_loadinglayout = null;
    target.my_exchange_all_pullrefresh = null;
    target.my_exchange_all_list = null;
    target.my_exchange_all_ll_null = null;
  }
}
