/*
 * Wires the new-password screen's two edit fields and its confirm text view from the inflated
 * layout into the activity's package-visible fields, and releases them on unbind. Construction
 * from the activity alone uses its decor view as the search root. Each lookup is by id and checked
 * against the expected widget type. After unbind clears target, a repeated call throws
 * IllegalStateException.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SettingNewPassWordActivity_ViewBinding implements Unbinder {
  private SettingNewPassWordActivity target;

  public SettingNewPassWordActivity_ViewBinding(SettingNewPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewPassWordActivity_ViewBinding(SettingNewPassWordActivity target, View source) {
    this.target = target;

    target.setting_newpaypassword_et_xmm = Utils.findRequiredViewAsType(source, R.id.setting_newpaypassword_et_xmm, "field 'setting_newpaypassword_et_xmm'", EditText.class);
    target.setting_newpaypassword_et_qrxmm = Utils.findRequiredViewAsType(source, R.id.setting_newpaypassword_et_qrxmm, "field 'setting_newpaypassword_et_qrxmm'", EditText.class);
    target.setting_newpaypassword_et_qd = Utils.findRequiredViewAsType(source, R.id.setting_newpaypassword_et_qd, "field 'setting_newpaypassword_et_qd'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingNewPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are nulled through the local copy, since this.target is already cleared.
    this.target = null;

    target.setting_newpaypassword_et_xmm = null;
    target.setting_newpaypassword_et_qrxmm = null;
    target.setting_newpaypassword_et_qd = null;
  }
}
