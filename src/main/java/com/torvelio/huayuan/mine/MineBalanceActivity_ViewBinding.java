/*
 * Fills the six view fields of MineBalanceActivity. The one-argument constructor searches under
 * the window's decor view and the two-argument one under any given root.
 * Utils.findRequiredViewAsType fails when an id is missing or its view has another type. unbind
 * clears target and then nulls the same six fields, so a second call throws IllegalStateException.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineBalanceActivity_ViewBinding implements Unbinder {
  private MineBalanceActivity target;

  public MineBalanceActivity_ViewBinding(MineBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineBalanceActivity_ViewBinding(MineBalanceActivity target, View source) {
    this.target = target;

    target.balance_tv_txjl = Utils.findRequiredViewAsType(source, R.id.balance_tv_txjl, "field 'balance_tv_txjl'", TextView.class);
    target.balance_ll_cz = Utils.findRequiredViewAsType(source, R.id.balance_ll_cz, "field 'balance_ll_cz'", LinearLayout.class);
    target.balance_ll_tx = Utils.findRequiredViewAsType(source, R.id.balance_ll_tx, "field 'balance_ll_tx'", LinearLayout.class);
    target.mine_balance_ll_yhk = Utils.findRequiredViewAsType(source, R.id.mine_balance_ll_yhk, "field 'mine_balance_ll_yhk'", LinearLayout.class);
    target.balance_tv_yue = Utils.findRequiredViewAsType(source, R.id.balance_tv_yue, "field 'balance_tv_yue'", TextView.class);
    target.balance_tv_bankcardnumber = Utils.findRequiredViewAsType(source, R.id.balance_tv_bankcardnumber, "field 'balance_tv_bankcardnumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBalanceActivity target = this.target;
    // Clearing target right after this check is what limits unbind to a single call. The field
    // names assigned here must stay in step with the @BindView fields in the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_tv_txjl = null;
    target.balance_ll_cz = null;
    target.balance_ll_tx = null;
    target.mine_balance_ll_yhk = null;
    target.balance_tv_yue = null;
    target.balance_tv_bankcardnumber = null;
  }
}
