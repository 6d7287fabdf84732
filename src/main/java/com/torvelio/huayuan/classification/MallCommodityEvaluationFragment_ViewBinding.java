/*
 * Binds the fragment's two view fields from the inflated layout by id and clears them again in
 * unbind.
 */
package com.torvelio.huayuan.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ViewpagerTab;

public class MallCommodityEvaluationFragment_ViewBinding implements Unbinder {
  private MallCommodityEvaluationFragment target;

  @UiThread
  public MallCommodityEvaluationFragment_ViewBinding(MallCommodityEvaluationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class. If the view is
    // absent it fails, with the quoted field name in the error message.
    target.fragment_mall_commod_tablayout = Utils.findRequiredViewAsType(source, R.id.fragment_mall_commod_tablayout, "field 'fragment_mall_commod_tablayout'", TabLayout.class);
    target.tourism_evalutaion_viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_mall_commod_viewpager, "field 'tourism_evalutaion_viewpager'", ViewpagerTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCommodityEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing the fields, so a second unbind call hits the
    // null check and throws.
    this.target = null;

    target.fragment_mall_commod_tablayout = null;
    target.tourism_evalutaion_viewpager = null;
  }
}
