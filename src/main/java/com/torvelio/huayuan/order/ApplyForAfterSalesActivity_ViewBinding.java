/*
 * Butter Knife binding for two views of ApplyForAfterSalesActivity, iv_left and tv_title, set in
 * the constructor and nulled in unbind, which may run only once.
 */
package com.torvelio.huayuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ApplyForAfterSalesActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSalesActivity target;

  @UiThread
  public ApplyForAfterSalesActivity_ViewBinding(ApplyForAfterSalesActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAfterSalesActivity_ViewBinding(ApplyForAfterSalesActivity target, View source) {
    this.target = target;

    // iv_left is bound as a LinearLayout; the layout view with this id must be a LinearLayout or
    // the lookup throws.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_title = null;
  }
}
