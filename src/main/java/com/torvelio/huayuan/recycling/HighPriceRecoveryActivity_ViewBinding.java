/*
 * Binds the six views of HighPriceRecoveryActivity to its fields by id, and clears them again on
 * unbind.
 */
package com.torvelio.huayuan.recycling;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class HighPriceRecoveryActivity_ViewBinding implements Unbinder {
  private HighPriceRecoveryActivity target;

  /**
   * Without an explicit root, views are looked up in the activity window's decor view.
   */
  public HighPriceRecoveryActivity_ViewBinding(HighPriceRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighPriceRecoveryActivity_ViewBinding(HighPriceRecoveryActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // text names the field in the error raised when the view is missing.
    target.high_price_recovery_grideview = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_grideview, "field 'high_price_recovery_grideview'", ScrollGridView.class);
    target.high_price_recovery_et_name = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_et_name, "field 'high_price_recovery_et_name'", EditText.class);
    target.high_price_recovery_et_phone = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_et_phone, "field 'high_price_recovery_et_phone'", EditText.class);
    target.high_price_recovery_et_address = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_et_address, "field 'high_price_recovery_et_address'", EditText.class);
    target.high_price_recovery_et_info = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_et_info, "field 'high_price_recovery_et_info'", EditText.class);
    target.high_price_recovery_tv_tj = Utils.findRequiredViewAsType(source, R.id.high_price_recovery_tv_tj, "field 'high_price_recovery_tv_tj'", TextView.class);
  }

  @Override
  public void unbind() {
    HighPriceRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.high_price_recovery_grideview = null;
    target.high_price_recovery_et_name = null;
    target.high_price_recovery_et_phone = null;
    target.high_price_recovery_et_address = null;
    target.high_price_recovery_et_info = null;
    target.high_price_recovery_tv_tj = null;
  }
}
