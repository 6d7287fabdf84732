/*
 * Binds the pull-to-refresh layout, banner image and grid of HomeXpTjActivity from a view tree by
 * ID, and sets those three fields to null on unbind.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class HomeXpTjActivity_ViewBinding implements Unbinder {
  private HomeXpTjActivity target;

  public HomeXpTjActivity_ViewBinding(HomeXpTjActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeXpTjActivity_ViewBinding(HomeXpTjActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong view class throws here, and the message names the field.
    target.rxqd_pullrefresh = Utils.findRequiredViewAsType(source, R.id.rxqd_pullrefresh, "field 'rxqd_pullrefresh'", PullToRefreshLayout.class);
    target.rxdq_big_img = Utils.findRequiredViewAsType(source, R.id.rxdq_big_img, "field 'rxdq_big_img'", ImageView.class);
    target.rxqd_grideview = Utils.findRequiredViewAsType(source, R.id.rxqd_grideview, "field 'rxqd_grideview'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    HomeXpTjActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxqd_pullrefresh = null;
    target.rxdq_big_img = null;
    target.rxqd_grideview = null;
  }
}
