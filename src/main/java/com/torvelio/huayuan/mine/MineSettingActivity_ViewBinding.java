/*
 * Connects the eleven view fields of MineSettingActivity to their layout ids through ButterKnife
 * and nulls all of them again in unbind, so both lists must stay in step with the activity's
 * @BindView declarations.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.huayuan.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found by its
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the quoted field
    // name goes into that error. A layout change therefore fails here at binding time rather than
    // leaving a null field to be hit later.
    target.mine_setting_tcdl = Utils.findRequiredViewAsType(source, R.id.mine_setting_tcdl, "field 'mine_setting_tcdl'", TextView.class);
    target.mine_setting_ll_gywm = Utils.findRequiredViewAsType(source, R.id.mine_setting_ll_gywm, "field 'mine_setting_ll_gywm'", LinearLayout.class);
    target.profile_ll_zfgl = Utils.findRequiredViewAsType(source, R.id.profile_ll_zfgl, "field 'profile_ll_zfgl'", LinearLayout.class);
    target.profile_ll_xgmm = Utils.findRequiredViewAsType(source, R.id.profile_ll_xgmm, "field 'profile_ll_xgmm'", LinearLayout.class);
    target.profile_ll_bbgx = Utils.findRequiredViewAsType(source, R.id.profile_ll_bbgx, "field 'profile_ll_bbgx'", LinearLayout.class);
    target.profile_ll_qchc = Utils.findRequiredViewAsType(source, R.id.profile_ll_qchc, "field 'profile_ll_qchc'", LinearLayout.class);
    target.mine_seeting_img = Utils.findRequiredViewAsType(source, R.id.mine_seeting_img, "field 'mine_seeting_img'", CircleImageView.class);
    target.mine_seeting_tv_mobile = Utils.findRequiredViewAsType(source, R.id.mine_seeting_tv_mobile, "field 'mine_seeting_tv_mobile'", TextView.class);
    target.mine_setting_tv_size = Utils.findRequiredViewAsType(source, R.id.mine_setting_tv_size, "field 'mine_setting_tv_size'", TextView.class);
    target.mine_setting_tv_bbh = Utils.findRequiredViewAsType(source, R.id.mine_setting_tv_bbh, "field 'mine_setting_tv_bbh'", TextView.class);
    target.mine_setting_ll_szpassword = Utils.findRequiredViewAsType(source, R.id.mine_setting_ll_szpassword, "field 'mine_setting_ll_szpassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // target serves as the bound marker: clearing it before the fields makes a repeated unbind
    // throw instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is gone; any use of
    // them after this point meets null.
    target.mine_setting_tcdl = null;
    target.mine_setting_ll_gywm = null;
    target.profile_ll_zfgl = null;
    target.profile_ll_xgmm = null;
    target.profile_ll_bbgx = null;
    target.profile_ll_qchc = null;
    target.mine_seeting_img = null;
    target.mine_seeting_tv_mobile = null;
    target.mine_setting_tv_size = null;
    target.mine_setting_tv_bbh = null;
    target.mine_setting_ll_szpassword = null;
  }
}
