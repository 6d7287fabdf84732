/*
 * Assigns RegisterActivity's phone box, code box, code button, agreement link and next button from
 * the layout. unbind() sets all five fields back to null.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each of the five lookups throws, naming the field, if its id is missing from the layout or
    // the view has a different type.
    target.register_et_phone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'register_et_phone'", EditText.class);
    target.register_et_yzm = Utils.findRequiredViewAsType(source, R.id.register_et_yzm, "field 'register_et_yzm'", EditText.class);
    target.register_tv_hqyzm = Utils.findRequiredViewAsType(source, R.id.register_tv_hqyzm, "field 'register_tv_hqyzm'", TextView.class);
    target.register_tv_xieyi = Utils.findRequiredViewAsType(source, R.id.register_tv_xieyi, "field 'register_tv_xieyi'", TextView.class);
    target.register_tv_next = Utils.findRequiredViewAsType(source, R.id.register_tv_next, "field 'register_tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_et_phone = null;
    target.register_et_yzm = null;
    target.register_tv_hqyzm = null;
    target.register_tv_xieyi = null;
    target.register_tv_next = null;
  }
}
