/*
 * Binds NoOneFragment's list view and refresh layout by looking up required views of the expected
 * types in the given root. unbind nulls those fields. unbind clears target first, so a second call
 * finds null and throws IllegalStateException instead of touching the fragment again.
 */
package com.torvelio.huayuan.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;

public class NoOneFragment_ViewBinding implements Unbinder {
  private NoOneFragment target;

  @UiThread
  public NoOneFragment_ViewBinding(NoOneFragment target, View source) {
    this.target = target;

    target.no_one_pulllist = Utils.findRequiredViewAsType(source, R.id.no_one_pulllist, "field 'no_one_pulllist'", PullableListView.class);
    target.treasurePullrefresh = Utils.findRequiredViewAsType(source, R.id.treasure_pullrefresh, "field 'treasurePullrefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_one_pulllist = null;
    target.treasurePullrefresh = null;
  }
}
