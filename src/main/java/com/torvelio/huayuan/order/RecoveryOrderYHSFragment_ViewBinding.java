/*
 * Connects the four @BindView fields of RecoveryOrderYHSFragment to views under a given root and
 * releases them again. The constructor looks up each view by id and type, and unbind clears the
 * fields so the fragment no longer references them; each binding can be unbound once.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class RecoveryOrderYHSFragment_ViewBinding implements Unbinder {
  private RecoveryOrderYHSFragment target;

  public RecoveryOrderYHSFragment_ViewBinding(RecoveryOrderYHSFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout and the field types must agree.
    target.recoverorder_list = Utils.findRequiredViewAsType(source, R.id.recoverorder_list, "field 'recoverorder_list'", ScrollListView.class);
    target.recoverorder_all_ll_null = Utils.findRequiredViewAsType(source, R.id.recoverorder_all_ll_null, "field 'recoverorder_all_ll_null'", LinearLayout.class);
    target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.recoverorder_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
    target.homepage_scrollview = Utils.findRequiredViewAsType(source, R.id.recoverorder_scrollview, "field 'homepage_scrollview'", PullableScrollView.class);
  }

  @Override
  public void unbind() {
    RecoveryOrderYHSFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoverorder_list = null;
    target.recoverorder_all_ll_null = null;
    target.homepagePullrefresh = null;
    target.homepage_scrollview = null;
  }
}
