/*
 * Looks up each of LoginActivity's view fields by id within a source view and assigns it, then
 * sets every field back to null on unbind. ButterKnife's findRequiredViewAsType fails when a view
 * is missing.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The default source is the window's decor view, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id cannot be found.
    target.login_tv_wjmm = Utils.findRequiredViewAsType(source, R.id.login_tv_wjmm, "field 'login_tv_wjmm'", TextView.class);
    target.login_tv_zc = Utils.findRequiredViewAsType(source, R.id.login_tv_zc, "field 'login_tv_zc'", TextView.class);
    target.login_tv_login = Utils.findRequiredViewAsType(source, R.id.login_tv_login, "field 'login_tv_login'", TextView.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEdPhone'", EditText.class);
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEdPwd'", EditText.class);
    target.login_other_llqq = Utils.findRequiredViewAsType(source, R.id.login_other_llqq, "field 'login_other_llqq'", LinearLayout.class);
    target.login_img_qq = Utils.findRequiredViewAsType(source, R.id.login_img_qq, "field 'login_img_qq'", ImageView.class);
    target.login_img_weixin = Utils.findRequiredViewAsType(source, R.id.login_img_weixin, "field 'login_img_weixin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each injected field is set to null, so the activity holds no view references after
    // unbinding.
    target.login_tv_wjmm = null;
    target.login_tv_zc = null;
    target.login_tv_login = null;
    target.loginEdPhone = null;
    target.loginEdPwd = null;
    target.login_other_llqq = null;
    target.login_img_qq = null;
    target.login_img_weixin = null;
  }
}
