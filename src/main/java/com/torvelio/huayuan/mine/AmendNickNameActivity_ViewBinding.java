/*
 * Binds AmendNickNameActivity's nickname field and save button to their views by id, and clears
 * those references again in unbind.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class AmendNickNameActivity_ViewBinding implements Unbinder {
  private AmendNickNameActivity target;

  public AmendNickNameActivity_ViewBinding(AmendNickNameActivity target) {
    // With no root given, the lookup starts at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AmendNickNameActivity_ViewBinding(AmendNickNameActivity target, View source) {
    this.target = target;

    target.amendnickname_et_nickname = Utils.findRequiredViewAsType(source, R.id.amendnickname_et_nickname, "field 'amendnickname_et_nickname'", EditText.class);
    target.updata_nickname_tv_bc = Utils.findRequiredViewAsType(source, R.id.updata_nickname_tv_bc, "field 'updata_nickname_tv_bc'", TextView.class);
  }

  @Override
  public void unbind() {
    AmendNickNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amendnickname_et_nickname = null;
    target.updata_nickname_tv_bc = null;
  }
}
