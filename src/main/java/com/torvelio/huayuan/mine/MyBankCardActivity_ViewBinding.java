/*
 * Assigns the activity's four layout views to its fields and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. findRequiredViewAsType throws if an id is absent or its view has another type, so
 * the layout must hold all four.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    target.mybankcard_list = Utils.findRequiredViewAsType(source, R.id.mybankcard_list, "field 'mybankcard_list'", ListView.class);
    target.bankcard_tv_tjyhk = Utils.findRequiredViewAsType(source, R.id.bankcard_tv_tjyhk, "field 'bankcard_tv_tjyhk'", TextView.class);
    target.mybankcard_null_ll = Utils.findRequiredViewAsType(source, R.id.mybankcard_null_ll, "field 'mybankcard_null_ll'", LinearLayout.class);
    target.mybankcard_tv_tj_bankcard = Utils.findRequiredViewAsType(source, R.id.mybankcard_tv_tj_bankcard, "field 'mybankcard_tv_tj_bankcard'", TextView.class);
  }

  /**
   * target is nulled before the fields, so a second unbind throws instead of clearing again.
   */
  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybankcard_list = null;
    target.bankcard_tv_tjyhk = null;
    target.mybankcard_null_ll = null;
    target.mybankcard_tv_tj_bankcard = null;
  }
}
