/*
 * Binds the activity's back container, title text and category grid to its fields by id. When only
 * the activity is passed, it searches the decor view. unbind nulls the three fields, and a second
 * call throws.
 */
package com.torvelio.huayuan.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class RecyclingClassificationActivity_ViewBinding implements Unbinder {
  private RecyclingClassificationActivity target;

  @UiThread
  public RecyclingClassificationActivity_ViewBinding(RecyclingClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclingClassificationActivity_ViewBinding(RecyclingClassificationActivity target, View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The grid must be the app's ScrollGridView; a plain GridView at this id fails the type check
    // and throws.
    target.recycle_grideview = Utils.findRequiredViewAsType(source, R.id.recycle_grideview, "field 'recycle_grideview'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclingClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_title = null;
    target.recycle_grideview = null;
  }
}
