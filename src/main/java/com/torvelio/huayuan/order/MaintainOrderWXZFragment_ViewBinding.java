/*
 * Fills the fragment's four bound view fields from the inflated layout and later clears them
 * again, with one constructor call and one unbind call per binding.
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

public class MaintainOrderWXZFragment_ViewBinding implements Unbinder {
  private MaintainOrderWXZFragment target;

  public MaintainOrderWXZFragment_ViewBinding(MaintainOrderWXZFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or holds a view of another
    // type, so the layout must contain all four views.
    target.recoverorder_list = Utils.findRequiredViewAsType(source, R.id.recoverorder_list, "field 'recoverorder_list'", ScrollListView.class);
    target.recoverorder_all_ll_null = Utils.findRequiredViewAsType(source, R.id.recoverorder_all_ll_null, "field 'recoverorder_all_ll_null'", LinearLayout.class);
    target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.recoverorder_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
    target.homepage_scrollview = Utils.findRequiredViewAsType(source, R.id.recoverorder_scrollview, "field 'homepage_scrollview'", PullableScrollView.class);
  }

  @Override
  public void unbind() {
    MaintainOrderWXZFragment target = this.target;
    // A second unbind throws, because the first one drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and its handler's null check on
    // homepagePullrefresh guards against that.
    target.recoverorder_list = null;
    target.recoverorder_all_ll_null = null;
    target.homepagePullrefresh = null;
    target.homepage_scrollview = null;
  }
}
