/*
 * Butter Knife binding for MaintainOrderAllFragment: a single constructor takes the fragment and
 * an explicit root view and looks up four views, and unbind nulls them and may run only once.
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

public class MaintainOrderAllFragment_ViewBinding implements Unbinder {
  private MaintainOrderAllFragment target;

  /**
   * Only this form exists, so the caller must pass the fragment's inflated root as source, and
   * every lookup runs against it.
   */
  public MaintainOrderAllFragment_ViewBinding(MaintainOrderAllFragment target, View source) {
    this.target = target;

    target.recoverorder_list = Utils.findRequiredViewAsType(source, R.id.recoverorder_list, "field 'recoverorder_list'", ScrollListView.class);
    target.recoverorder_all_ll_null = Utils.findRequiredViewAsType(source, R.id.recoverorder_all_ll_null, "field 'recoverorder_all_ll_null'", LinearLayout.class);
    // Field names differ from ids here: homepagePullrefresh is bound to recoverorder_pullrefresh
    // and homepage_scrollview to recoverorder_scrollview, so match by id, not by field name, when
    // editing the layout.
    target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.recoverorder_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
    target.homepage_scrollview = Utils.findRequiredViewAsType(source, R.id.recoverorder_scrollview, "field 'homepage_scrollview'", PullableScrollView.class);
  }

  @Override
  public void unbind() {
    MaintainOrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoverorder_list = null;
    target.recoverorder_all_ll_null = null;
    target.homepagePullrefresh = null;
    target.homepage_scrollview = null;
  }
}
