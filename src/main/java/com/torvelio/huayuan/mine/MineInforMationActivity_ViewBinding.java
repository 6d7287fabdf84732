/*
 * Assigns the activity's nine view fields by finding each view by ID under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. findRequiredViewAsType looks up each view, casting it to the field's type, and is
 * passed the field's name as a string.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.huayuan.R;

public class MineInforMationActivity_ViewBinding implements Unbinder {
  private MineInforMationActivity target;

  public MineInforMationActivity_ViewBinding(MineInforMationActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below pairs a resource ID with the field it fills. The same fields are cleared, in
   * the same order, in unbind.
   */
  public MineInforMationActivity_ViewBinding(MineInforMationActivity target, View source) {
    this.target = target;

    target.mine_information_nickname = Utils.findRequiredViewAsType(source, R.id.mine_information_nickname, "field 'mine_information_nickname'", LinearLayout.class);
    target.myprifile_tv_nickname = Utils.findRequiredViewAsType(source, R.id.myprifile_tv_nickname, "field 'myprifile_tv_nickname'", TextView.class);
    target.mine_information_ll_head = Utils.findRequiredViewAsType(source, R.id.mine_information_ll_head, "field 'mine_information_ll_head'", LinearLayout.class);
    target.mine_information_ll_sex = Utils.findRequiredViewAsType(source, R.id.mine_information_ll_sex, "field 'mine_information_ll_sex'", LinearLayout.class);
    target.mine_information_tv_sex = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_sex, "field 'mine_information_tv_sex'", TextView.class);
    target.mine_information_tv_mobile = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_mobile, "field 'mine_information_tv_mobile'", TextView.class);
    target.myprofile_head_circleimageview = Utils.findRequiredViewAsType(source, R.id.myprofile_head_circleimageview, "field 'myprofile_head_circleimageview'", CircleImageView.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", LinearLayout.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'currentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInforMationActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_information_nickname = null;
    target.myprifile_tv_nickname = null;
    target.mine_information_ll_head = null;
    target.mine_information_ll_sex = null;
    target.mine_information_tv_sex = null;
    target.mine_information_tv_mobile = null;
    target.myprofile_head_circleimageview = null;
    target.selectDate = null;
    target.currentDate = null;
  }
}
