/*
 * Attaches CashWithdrawalActivity's six view fields, including the CircleImageView bank icon, to
 * their layout views by id, and detaches them in unbind.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.huayuan.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType throws an
    // exception whose message names the field, for example "field 'cashwithdrawal_sr_et_jine'".
    target.cashwithdrawal_sr_et_jine = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_sr_et_jine, "field 'cashwithdrawal_sr_et_jine'", EditText.class);
    target.cashwithdrawal_ll_xzyh = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_ll_xzyh, "field 'cashwithdrawal_ll_xzyh'", LinearLayout.class);
    target.cashwithdrawal_tv_max_txmoney = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_tv_max_txmoney, "field 'cashwithdrawal_tv_max_txmoney'", TextView.class);
    target.cashwithdrawal_tv_yinhang = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_tv_yinhang, "field 'cashwithdrawal_tv_yinhang'", TextView.class);
    target.cashwithdrawal_bankcard_icon_img = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_bankcard_icon_img, "field 'cashwithdrawal_bankcard_icon_img'", CircleImageView.class);
    target.cashwithdrawal_tv_qd = Utils.findRequiredViewAsType(source, R.id.cashwithdrawal_tv_qd, "field 'cashwithdrawal_tv_qd'", TextView.class);
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // Calling unbind twice throws. Clearing target first drops the binder's own reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them after unbind
    // gets a NullPointerException.
    target.cashwithdrawal_sr_et_jine = null;
    target.cashwithdrawal_ll_xzyh = null;
    target.cashwithdrawal_tv_max_txmoney = null;
    target.cashwithdrawal_tv_yinhang = null;
    target.cashwithdrawal_bankcard_icon_img = null;
    target.cashwithdrawal_tv_qd = null;
  }
}
