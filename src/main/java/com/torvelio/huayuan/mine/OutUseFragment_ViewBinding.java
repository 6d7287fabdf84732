/*
 * Looks up the fragment's three views under the given root view and assigns them to its fields.
 * findRequiredViewAsType throws if an id is missing or its view has another type. unbind clears
 * the fields again.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class OutUseFragment_ViewBinding implements Unbinder {
  private OutUseFragment target;

  public OutUseFragment_ViewBinding(OutUseFragment target, View source) {
    this.target = target;

    target.touse_list = Utils.findRequiredViewAsType(source, R.id.touse_list, "field 'touse_list'", ListView.class);
    target.yhq_ll_null = Utils.findRequiredViewAsType(source, R.id.yhq_ll_null, "field 'yhq_ll_null'", LinearLayout.class);
    target.mine_coupons_tv_golqzx = Utils.findRequiredViewAsType(source, R.id.mine_coupons_tv_golqzx, "field 'mine_coupons_tv_golqzx'", TextView.class);
  }

  /**
   * target is nulled before the fields, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OutUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touse_list = null;
    target.yhq_ll_null = null;
    target.mine_coupons_tv_golqzx = null;
  }
}
