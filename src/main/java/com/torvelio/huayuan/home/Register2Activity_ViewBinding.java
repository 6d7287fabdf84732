/*
 * Assigns Register2Activity's two password boxes, its code box and its register button from the
 * layout. unbind() nulls all four and throws if it is called again.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  public Register2Activity_ViewBinding(Register2Activity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Register2Activity_ViewBinding(Register2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or has the wrong
    // type, so all four ids must exist in the layout.
    target.register2_ed_mima = Utils.findRequiredViewAsType(source, R.id.register2_ed_mima, "field 'register2_ed_mima'", EditText.class);
    target.register2_et_mima2 = Utils.findRequiredViewAsType(source, R.id.register2_et_mima2, "field 'register2_et_mima2'", EditText.class);
    target.register2_et_tjm = Utils.findRequiredViewAsType(source, R.id.register2_et_tjm, "field 'register2_et_tjm'", EditText.class);
    target.register2_tv_zhuce = Utils.findRequiredViewAsType(source, R.id.register2_tv_zhuce, "field 'register2_tv_zhuce'", TextView.class);
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    // target is cleared on the first call, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register2_ed_mima = null;
    target.register2_et_mima2 = null;
    target.register2_et_tjm = null;
    target.register2_tv_zhuce = null;
  }
}
