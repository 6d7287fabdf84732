/*
 * Binds the activity's back-button container, title text and a radio button by id. When given only
 * the activity, it searches the window's decor view. unbind clears all three fields and throws if
 * called twice.
 */
package com.torvelio.huayuan.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class PriceEvaluationLJHSActivity_ViewBinding implements Unbinder {
  private PriceEvaluationLJHSActivity target;

  @UiThread
  public PriceEvaluationLJHSActivity_ViewBinding(PriceEvaluationLJHSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceEvaluationLJHSActivity_ViewBinding(PriceEvaluationLJHSActivity target, View source) {
    this.target = target;

    // The view at iv_left has to be a LinearLayout; any other class at that id makes this line
    // throw.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ljhs_djq = Utils.findRequiredViewAsType(source, R.id.ljhs_djq, "field 'ljhs_djq'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceEvaluationLJHSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_title = null;
    target.ljhs_djq = null;
  }
}
