/*
 * Connects the twelve views of the appliance-repair screen to fields on
 * HomeApplianceRepairActivity, and later breaks those links. Construction resolves every id under
 * one root view and assigns the matching field. unbind takes the target, nulls it in the binding
 * first, and then clears each field so the activity no longer holds its views. The binding is
 * single-use: unbinding twice throws.
 */
package com.torvelio.huayuan.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class HomeApplianceRepairActivity_ViewBinding implements Unbinder {
  private HomeApplianceRepairActivity target;

  public HomeApplianceRepairActivity_ViewBinding(HomeApplianceRepairActivity target) {
    // Binds against the activity's decor view, which holds the content only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeApplianceRepairActivity_ViewBinding(HomeApplianceRepairActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the root or the view is not of the stated
    // class.
    target.lr_right = Utils.findRequiredViewAsType(source, R.id.lr_right, "field 'lr_right'", LinearLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.select_dq_tv = Utils.findRequiredViewAsType(source, R.id.select_dq_tv, "field 'select_dq_tv'", TextView.class);
    target.jdwx_ll_xzdq = Utils.findRequiredViewAsType(source, R.id.jdwx_ll_xzdq, "field 'jdwx_ll_xzdq'", LinearLayout.class);
    target.appliance_repair_et_name = Utils.findRequiredViewAsType(source, R.id.appliance_repair_et_name, "field 'appliance_repair_et_name'", EditText.class);
    target.appliance_repair_et_phone = Utils.findRequiredViewAsType(source, R.id.appliance_repair_et_phone, "field 'appliance_repair_et_phone'", EditText.class);
    target.add_address_lr_xzdq = Utils.findRequiredViewAsType(source, R.id.add_address_lr_xzdq, "field 'add_address_lr_xzdq'", LinearLayout.class);
    target.add_address_tv_szdq = Utils.findRequiredViewAsType(source, R.id.add_address_tv_szdq, "field 'add_address_tv_szdq'", TextView.class);
    target.appliance_repair_et_address = Utils.findRequiredViewAsType(source, R.id.appliance_repair_et_address, "field 'appliance_repair_et_address'", EditText.class);
    target.appliance_repair_et_ms = Utils.findRequiredViewAsType(source, R.id.appliance_repair_et_ms, "field 'appliance_repair_et_ms'", EditText.class);
    target.appliance_repair_tv_tj = Utils.findRequiredViewAsType(source, R.id.appliance_repair_tv_tj, "field 'appliance_repair_tv_tj'", TextView.class);
    // The field name differs from the id here (mRvCheckPhoto for rv_check_photo); the message uses
    // the field name, so a lookup error points at the Java field.
    target.mRvCheckPhoto = Utils.findRequiredViewAsType(source, R.id.rv_check_photo, "field 'mRvCheckPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeApplianceRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call throw at the check above.
    this.target = null;

    // The field list mirrors the constructor, so every bound field is also released.
    target.lr_right = null;
    target.iv_right = null;
    target.select_dq_tv = null;
    target.jdwx_ll_xzdq = null;
    target.appliance_repair_et_name = null;
    target.appliance_repair_et_phone = null;
    target.add_address_lr_xzdq = null;
    target.add_address_tv_szdq = null;
    target.appliance_repair_et_address = null;
    target.appliance_repair_et_ms = null;
    target.appliance_repair_tv_tj = null;
    target.mRvCheckPhoto = null;
  }
}
