/*
 * Binds the collection screen's five view fields to their layout ids and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the search root. Each
 * lookup requires a view of the stated class, and the field text names the field in any lookup
 * error.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class MineMyCollectionActivity_ViewBinding implements Unbinder {
  private MineMyCollectionActivity target;

  /**
   * Only valid once the activity has a window with its content set, because the decor view is the
   * search root.
   */
  public MineMyCollectionActivity_ViewBinding(MineMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ids must exist under source, since findRequiredViewAsType requires each view to be
   * present.
   */
  public MineMyCollectionActivity_ViewBinding(MineMyCollectionActivity target, View source) {
    this.target = target;

    target.mine_withdrwalrecord_loadinglayout = Utils.findRequiredViewAsType(source, R.id.mycollect_loadinglayout, "field 'mine_withdrwalrecord_loadinglayout'", LoadingLayout.class);
    target.mine_withdrwalrecord_pullrefresh = Utils.findRequiredViewAsType(source, R.id.mycollect_pullrefresh, "field 'mine_withdrwalrecord_pullrefresh'", PullToRefreshLayout.class);
    target.mycollect_list = Utils.findRequiredViewAsType(source, R.id.mycollect_list, "field 'mycollect_list'", PullableListView.class);
    target.mine_mycollect_ll_null = Utils.findRequiredViewAsType(source, R.id.mine_mycollect_ll_null, "field 'mine_mycollect_ll_null'", LinearLayout.class);
    target.mine_mycollect_tv_qsygg = Utils.findRequiredViewAsType(source, R.id.mine_mycollect_tv_qsygg, "field 'mine_mycollect_tv_qsygg'", TextView.class);
  }

  @Override
  public void unbind() {
    // The first call nulls the target and all five fields. A second call finds target null and
    // throws IllegalStateException.
    MineMyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_withdrwalrecord_loadinglayout = null;
    target.mine_withdrwalrecord_pullrefresh = null;
    target.mycollect_list = null;
    target.mine_mycollect_ll_null = null;
    target.mine_mycollect_tv_qsygg = null;
  }
}
