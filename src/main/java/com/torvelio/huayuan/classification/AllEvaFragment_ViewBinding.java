/*
 * Binds an AllEvaFragment's list and its empty-state text to views found by id under a given root,
 * and clears both again in unbind.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class AllEvaFragment_ViewBinding implements Unbinder {
  private AllEvaFragment target;

  public AllEvaFragment_ViewBinding(AllEvaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name goes into that error.
    target.all_eva_list = Utils.findRequiredViewAsType(source, R.id.all_eva_list, "field 'all_eva_list'", ListView.class);
    target.all_eva_tv_null = Utils.findRequiredViewAsType(source, R.id.all_eva_tv_null, "field 'all_eva_tv_null'", TextView.class);
  }

  @Override
  public void unbind() {
    AllEvaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_eva_list = null;
    target.all_eva_tv_null = null;
  }
}
