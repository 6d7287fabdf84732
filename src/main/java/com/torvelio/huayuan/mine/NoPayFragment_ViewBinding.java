/*
 * Binds four views of a NoPayFragment layout into the fragment's fields and clears them again. The
 * constructor looks up each id in source with ButterKnife's findRequiredViewAsType, which throws
 * if a view is absent or has the wrong type. unbind must run only once; after it, the fragment
 * holds no references to those views.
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

public class NoPayFragment_ViewBinding implements Unbinder {
  private NoPayFragment target;

  @UiThread
  public NoPayFragment_ViewBinding(NoPayFragment target, View source) {
    this.target = target;

    target.order_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.order_all_loadinglayout, "field 'order_all_loadinglayout'", LoadingLayout.class);
    target.order_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.order_all_pullrefresh, "field 'order_all_pullrefresh'", PullToRefreshLayout.class);
    target.order_all_list = Utils.findRequiredViewAsType(source, R.id.order_all_list, "field 'order_all_list'", PullableListView.class);
    target.order_all_ll_null = Utils.findRequiredViewAsType(source, R.id.order_all_ll_null, "field 'order_all_ll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPayFragment target = this.target;
    // target is nulled before the fields, so a second unbind call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_all_loadinglayout = null;
    target.order_all_pullrefresh = null;
    target.order_all_list = null;
    target.order_all_ll_null = null;
  }
}
