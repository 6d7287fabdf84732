/*
 * Binds and releases the activity's eight annotated view fields. The constructor looks up each
 * field by its resource id under a source view and casts it to the field's type, and unbind() sets
 * them all to null. The binder holds the activity until unbind(), which can succeed only once.
 */
package com.torvelio.huayuan.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PjCommentActivity_ViewBinding implements Unbinder {
  private PjCommentActivity target;

  public PjCommentActivity_ViewBinding(PjCommentActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PjCommentActivity_ViewBinding(PjCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when its id is missing from the layout
    // or has the wrong view type.
    target.pj_comment_sp_img = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_img, "field 'pj_comment_sp_img'", ImageView.class);
    target.pj_comment_sp_tv_titless = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_tv_titless, "field 'pj_comment_sp_tv_titless'", TextView.class);
    target.pj_comment_sp_tv_guige = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_tv_guige, "field 'pj_comment_sp_tv_guige'", TextView.class);
    target.pj_comment_sp_mat_rat_bar1 = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_mat_rat_bar1, "field 'pj_comment_sp_mat_rat_bar1'", MaterialRatingBar.class);
    target.pj_comment_service_mat_rat_bar2 = Utils.findRequiredViewAsType(source, R.id.pj_comment_service_mat_rat_bar2, "field 'pj_comment_service_mat_rat_bar2'", MaterialRatingBar.class);
    target.my_want_punlish_ed = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_ed, "field 'my_want_punlish_ed'", EditText.class);
    target.pj_comment_fb = Utils.findRequiredViewAsType(source, R.id.pj_comment_sp_tv_fb, "field 'pj_comment_fb'", TextView.class);
    target.mRvCheckPhoto = Utils.findRequiredViewAsType(source, R.id.rv_check_photo, "field 'mRvCheckPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PjCommentActivity target = this.target;
    // Because the first call sets target to null, a second unbind() throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pj_comment_sp_img = null;
    target.pj_comment_sp_tv_titless = null;
    target.pj_comment_sp_tv_guige = null;
    target.pj_comment_sp_mat_rat_bar1 = null;
    target.pj_comment_service_mat_rat_bar2 = null;
    target.my_want_punlish_ed = null;
    target.pj_comment_fb = null;
    target.mRvCheckPhoto = null;
  }
}
