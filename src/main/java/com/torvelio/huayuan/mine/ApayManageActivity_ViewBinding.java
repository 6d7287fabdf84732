/*
 * Looks up ApayManageActivity's three option rows and its divider by id, assigns them to its
 * fields, and sets them to null in unbind.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ApayManageActivity_ViewBinding implements Unbinder {
  private ApayManageActivity target;

  public ApayManageActivity_ViewBinding(ApayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApayManageActivity_ViewBinding(ApayManageActivity target, View source) {
    this.target = target;

    target.apaymanage_ll_xgzfmm = Utils.findRequiredViewAsType(source, R.id.apaymanage_ll_xgzfmm, "field 'apaymanage_ll_xgzfmm'", LinearLayout.class);
    target.apaymanage_ll_zhzfmm = Utils.findRequiredViewAsType(source, R.id.apaymanage_ll_zhzfmm, "field 'apaymanage_ll_zhzfmm'", LinearLayout.class);
    target.apaymanage_ll_szzfmm = Utils.findRequiredViewAsType(source, R.id.apaymanage_ll_szzfmm, "field 'apaymanage_ll_szzfmm'", LinearLayout.class);
    // The divider is bound as a plain View with findRequiredView, so no type cast is checked for
    // it, unlike the three LinearLayout rows.
    target.apaymanage_view_1px = Utils.findRequiredView(source, R.id.apaymanage_view_1px, "field 'apaymanage_view_1px'");
  }

  @Override
  public void unbind() {
    ApayManageActivity target = this.target;
    // Unbinding twice throws IllegalStateException. The target is cleared before its fields, so
    // the binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apaymanage_ll_xgzfmm = null;
    target.apaymanage_ll_zhzfmm = null;
    target.apaymanage_ll_szzfmm = null;
    target.apaymanage_view_1px = null;
  }
}
