/*
 * Connects BindPhoneNumberActivity's five view fields to the views with matching ids under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each binding may be unbound only once.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is missing
    // or the view has another type.
    target.bind_phone_number_et_sjh = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_et_sjh, "field 'bind_phone_number_et_sjh'", EditText.class);
    target.bind_phone_number_et_yzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_et_yzm, "field 'bind_phone_number_et_yzm'", EditText.class);
    target.bind_phone_number_tv_hqyzm = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_tv_hqyzm, "field 'bind_phone_number_tv_hqyzm'", TextView.class);
    target.bind_phone_number_et_tjm = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_et_tjm, "field 'bind_phone_number_et_tjm'", EditText.class);
    target.bind_phone_number_tv_qr = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_tv_qr, "field 'bind_phone_number_tv_qr'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.bind_phone_number_et_sjh = null;
    target.bind_phone_number_et_yzm = null;
    target.bind_phone_number_tv_hqyzm = null;
    target.bind_phone_number_et_tjm = null;
    target.bind_phone_number_tv_qr = null;
  }
}
