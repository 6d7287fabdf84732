/*
 * Binds MineTxSlectBankCardActivity's list, two text views and empty-state layout by id through
 * ButterKnife, and releases them in unbind.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineTxSlectBankCardActivity_ViewBinding implements Unbinder {
  private MineTxSlectBankCardActivity target;

  @UiThread
  public MineTxSlectBankCardActivity_ViewBinding(MineTxSlectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTxSlectBankCardActivity_ViewBinding(MineTxSlectBankCardActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if its id is missing or the view has another type,
    // rather than leaving a null field.
    target.mybankcard_list = Utils.findRequiredViewAsType(source, R.id.mybankcard_list, "field 'mybankcard_list'", ListView.class);
    target.bankcard_tv_tjyhk = Utils.findRequiredViewAsType(source, R.id.bankcard_tv_tjyhk, "field 'bankcard_tv_tjyhk'", TextView.class);
    target.mybankcard_null_ll = Utils.findRequiredViewAsType(source, R.id.mybankcard_null_ll, "field 'mybankcard_null_ll'", LinearLayout.class);
    target.mybankcard_tv_tj_bankcard = Utils.findRequiredViewAsType(source, R.id.mybankcard_tv_tj_bankcard, "field 'mybankcard_tv_tj_bankcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTxSlectBankCardActivity target = this.target;
    // A second unbind throws because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybankcard_list = null;
    target.bankcard_tv_tjyhk = null;
    target.mybankcard_null_ll = null;
    target.mybankcard_tv_tj_bankcard = null;
  }
}
