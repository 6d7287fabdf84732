/*
 * Looks up the hot-sales screen's pull layout, banner image and goods grid under one root view and
 * stores them in HomeRxQdActivity's fields; unbind nulls them and the stored target. A lookup
 * fails for a missing id or a wrong type, and a second unbind throws.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class HomeRxQdActivity_ViewBinding implements Unbinder {
  private HomeRxQdActivity target;

  public HomeRxQdActivity_ViewBinding(HomeRxQdActivity target) {
    // Defaults the root to the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRxQdActivity_ViewBinding(HomeRxQdActivity target, View source) {
    this.target = target;

    target.rxqd_pullrefresh = Utils.findRequiredViewAsType(source, R.id.rxqd_pullrefresh, "field 'rxqd_pullrefresh'", PullToRefreshLayout.class);
    target.rxdq_big_img = Utils.findRequiredViewAsType(source, R.id.rxdq_big_img, "field 'rxdq_big_img'", ImageView.class);
    target.rxqd_grideview = Utils.findRequiredViewAsType(source, R.id.rxqd_grideview, "field 'rxqd_grideview'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    HomeRxQdActivity target = this.target;
    // Reaching this check means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxqd_pullrefresh = null;
    target.rxdq_big_img = null;
    target.rxqd_grideview = null;
  }
}
