/*
 * Connects the activity's confirm text view and two password edit fields to their layout views,
 * then lets them be released. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id with a required-type lookup, which fails if a view is absent
 * or of another class. unbind nulls all three fields and may run once per binding.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SettingLoginPassWordActivity_ViewBinding implements Unbinder {
  private SettingLoginPassWordActivity target;

  public SettingLoginPassWordActivity_ViewBinding(SettingLoginPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPassWordActivity_ViewBinding(SettingLoginPassWordActivity target, View source) {
    this.target = target;

    target.setting_loginpassword_tv_qd = Utils.findRequiredViewAsType(source, R.id.setting_loginpassword_tv_qd, "field 'setting_loginpassword_tv_qd'", TextView.class);
    target.setting_loginpassword_et_xmm = Utils.findRequiredViewAsType(source, R.id.setting_loginpassword_et_xmm, "field 'setting_loginpassword_et_xmm'", EditText.class);
    target.setting_loginpassword_et_qrmm = Utils.findRequiredViewAsType(source, R.id.setting_loginpassword_et_qrmm, "field 'setting_loginpassword_et_qrmm'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingLoginPassWordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_loginpassword_tv_qd = null;
    target.setting_loginpassword_et_xmm = null;
    target.setting_loginpassword_et_qrmm = null;
  }
}
