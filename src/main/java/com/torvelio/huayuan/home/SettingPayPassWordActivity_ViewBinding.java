/*
 * Binds the pay-password screen's confirm text view and two edit fields by id, typed as TextView
 * and EditText, and unbinds them later. Passing only the activity makes its window decor view the
 * root of the lookup. Each field must exist in the layout with the right type, or the lookup
 * fails. unbind is single-use: the first call clears target and the three fields.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SettingPayPassWordActivity_ViewBinding implements Unbinder {
  private SettingPayPassWordActivity target;

  public SettingPayPassWordActivity_ViewBinding(SettingPayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPayPassWordActivity_ViewBinding(SettingPayPassWordActivity target, View source) {
    this.target = target;

    target.setting_paypassword_tv_qd = Utils.findRequiredViewAsType(source, R.id.setting_paypassword_tv_qd, "field 'setting_paypassword_tv_qd'", TextView.class);
    target.setting_paypassword_et_xmm = Utils.findRequiredViewAsType(source, R.id.setting_paypassword_et_xmm, "field 'setting_paypassword_et_xmm'", EditText.class);
    target.setting_paypassword_et_qrmm = Utils.findRequiredViewAsType(source, R.id.setting_paypassword_et_qrmm, "field 'setting_paypassword_et_qrmm'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingPayPassWordActivity target = this.target;
    // Guards against a second call after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_paypassword_tv_qd = null;
    target.setting_paypassword_et_xmm = null;
    target.setting_paypassword_et_qrmm = null;
  }
}
