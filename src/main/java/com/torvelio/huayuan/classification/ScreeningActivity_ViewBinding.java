/*
 * Looks up two views of ScreeningActivity by id and stores them in its fields, then nulls them
 * again on unbind(), following the ButterKnife binding pattern.
 */
package com.torvelio.huayuan.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.util.ShaiXuanFlowLayout;

public class ScreeningActivity_ViewBinding implements Unbinder {
  private ScreeningActivity target;

  @UiThread
  public ScreeningActivity_ViewBinding(ScreeningActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningActivity_ViewBinding(ScreeningActivity target, View source) {
    this.target = target;

    target.scrren_ll_left = Utils.findRequiredViewAsType(source, R.id.scrren_ll_left, "field 'scrren_ll_left'", LinearLayout.class);
    target.screen_flowlayout_one_pinpai = Utils.findRequiredViewAsType(source, R.id.screen_flowlayout_one_pinpai, "field 'screen_flowlayout_one_pinpai'", ShaiXuanFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningActivity target = this.target;
    // target is cleared on the first call, so a second unbind() reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrren_ll_left = null;
    target.screen_flowlayout_one_pinpai = null;
  }
}
