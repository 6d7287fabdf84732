/*
 * Fills the nine view fields of MineExpressMailActivity, finding each by id under the decor view
 * or under a given root. Utils.findRequiredViewAsType fails when an id is missing or its view is
 * of the wrong type. unbind clears target first and then nulls the same nine fields, so calling it
 * a second time throws IllegalStateException.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineExpressMailActivity_ViewBinding implements Unbinder {
  private MineExpressMailActivity target;

  public MineExpressMailActivity_ViewBinding(MineExpressMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineExpressMailActivity_ViewBinding(MineExpressMailActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // iv_left is cast to LinearLayout, so that id must be a LinearLayout or a subclass of it in
    // act_layout_express_mail.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    target.etTrackingNumber = Utils.findRequiredViewAsType(source, R.id.et_tracking_number, "field 'etTrackingNumber'", EditText.class);
    target.llExpressDelivery = Utils.findRequiredViewAsType(source, R.id.ll_express_delivery, "field 'llExpressDelivery'", LinearLayout.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.etPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_people_phone, "field 'etPeoplePhone'", EditText.class);
    target.etAdrees = Utils.findRequiredViewAsType(source, R.id.et_adrees, "field 'etAdrees'", EditText.class);
    target.llPickUp = Utils.findRequiredViewAsType(source, R.id.ll_pick_up, "field 'llPickUp'", LinearLayout.class);
    target.express_mail_tv_logistics = Utils.findRequiredViewAsType(source, R.id.express_mail_tv_logistics, "field 'express_mail_tv_logistics'", TextView.class);
  }

  @Override
  public void unbind() {
    MineExpressMailActivity target = this.target;
    // This null check on target is what limits unbind to one call; once it has run, any later call
    // throws here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.ivLeft = null;
    target.etTrackingNumber = null;
    target.llExpressDelivery = null;
    target.etPeople = null;
    target.etPeoplePhone = null;
    target.etAdrees = null;
    target.llPickUp = null;
    target.express_mail_tv_logistics = null;
  }
}
