/*
 * Connects MineRechargeActivity's amount, payment-choice, confirm and grid fields to their views
 * by id. unbind later sets them all to null and refuses to run twice.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class MineRechargeActivity_ViewBinding implements Unbinder {
  private MineRechargeActivity target;

  public MineRechargeActivity_ViewBinding(MineRechargeActivity target) {
    // With no root given, the lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineRechargeActivity_ViewBinding(MineRechargeActivity target, View source) {
    this.target = target;

    // Each field is resolved by id and class; a missing view, or one of another class, stops
    // binding with an error naming the field, so a layout change must keep these ids and types.
    target.recharge_et_price = Utils.findRequiredViewAsType(source, R.id.recharge_et_price, "field 'recharge_et_price'", EditText.class);
    target.recharge_radio_group = Utils.findRequiredViewAsType(source, R.id.recharge_radio_group, "field 'recharge_radio_group'", RadioGroup.class);
    target.recharge_rt_wxzf = Utils.findRequiredViewAsType(source, R.id.recharge_rt_wxzf, "field 'recharge_rt_wxzf'", RadioButton.class);
    target.recharge_rt_zfbzf = Utils.findRequiredViewAsType(source, R.id.recharge_rt_zfbzf, "field 'recharge_rt_zfbzf'", RadioButton.class);
    target.recharge_tv_sure = Utils.findRequiredViewAsType(source, R.id.recharge_tv_sure, "field 'recharge_tv_sure'", TextView.class);
    target.mine_recharge_grid = Utils.findRequiredViewAsType(source, R.id.mine_recharge_grid, "field 'mine_recharge_grid'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    MineRechargeActivity target = this.target;
    // The target reference marks a live binding: once it is cleared, a second unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_et_price = null;
    target.recharge_radio_group = null;
    target.recharge_rt_wxzf = null;
    target.recharge_rt_zfbzf = null;
    target.recharge_tv_sure = null;
    target.mine_recharge_grid = null;
  }
}
