/*
 * Binds the two RecyclerView fields of MineRefundApplyFailedActivity to views in its layout
 * through ButterKnife, and clears them again in unbind.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineRefundApplyFailedActivity_ViewBinding implements Unbinder {
  private MineRefundApplyFailedActivity target;

  @UiThread
  public MineRefundApplyFailedActivity_ViewBinding(MineRefundApplyFailedActivity target) {
    // Uses the window's decor view as the search root, so both ids are looked up across the whole
    // activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundApplyFailedActivity_ViewBinding(MineRefundApplyFailedActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, with
    // the quoted field name in the error.
    target.efundapply_failed_recycleview = Utils.findRequiredViewAsType(source, R.id.efundapply_failed_recycleview, "field 'efundapply_failed_recycleview'", RecyclerView.class);
    target.efundapply_failed_other = Utils.findRequiredViewAsType(source, R.id.efundapply_failed_other, "field 'efundapply_failed_other'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundApplyFailedActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.efundapply_failed_recycleview = null;
    target.efundapply_failed_other = null;
  }
}
