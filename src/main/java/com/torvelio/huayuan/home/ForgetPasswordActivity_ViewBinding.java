/*
 * Binds the six views of the forgot-password screen into fields of ForgetPasswordActivity and
 * clears them again. The constructor looks up each view by id under the given root and casts it.
 * unbind nulls every field and drops the target, so it may run only once per binding.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.wjmm_ed_phone = Utils.findRequiredViewAsType(source, R.id.wjmm_ed_phone, "field 'wjmm_ed_phone'", EditText.class);
    target.wjmm_ed_yzm = Utils.findRequiredViewAsType(source, R.id.wjmm_ed_yzm, "field 'wjmm_ed_yzm'", EditText.class);
    target.wjmm_tv_hqyzm = Utils.findRequiredViewAsType(source, R.id.wjmm_tv_hqyzm, "field 'wjmm_tv_hqyzm'", TextView.class);
    target.wjmm_ed_mm = Utils.findRequiredViewAsType(source, R.id.wjmm_ed_mm, "field 'wjmm_ed_mm'", EditText.class);
    target.wjmm_ed_qrmm = Utils.findRequiredViewAsType(source, R.id.wjmm_ed_qrmm, "field 'wjmm_ed_qrmm'", EditText.class);
    target.wjmm_tv_qd = Utils.findRequiredViewAsType(source, R.id.wjmm_tv_qd, "field 'wjmm_tv_qd'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wjmm_ed_phone = null;
    target.wjmm_ed_yzm = null;
    target.wjmm_tv_hqyzm = null;
    target.wjmm_ed_mm = null;
    target.wjmm_ed_qrmm = null;
    target.wjmm_tv_qd = null;
  }
}
