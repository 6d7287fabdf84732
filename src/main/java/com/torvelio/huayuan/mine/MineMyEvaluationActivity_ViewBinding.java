/*
 * Binds the seven view fields of the review screen, including its two rating bars and the photo
 * grid, to their layout ids, and clears them on unbind. Each view is looked up under a root view
 * and must be present and of the declared class. The short constructor searches from the activity
 * window's decor view. unbind nulls every field and allows only one call.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.huayuan.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MineMyEvaluationActivity_ViewBinding implements Unbinder {
  private MineMyEvaluationActivity target;

  /**
   * The decor view is used as the root, so the activity's layout must already be set.
   */
  public MineMyEvaluationActivity_ViewBinding(MineMyEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMyEvaluationActivity_ViewBinding(MineMyEvaluationActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing or the
    // view's class does not match.
    target.my_evaluation_img = Utils.findRequiredViewAsType(source, R.id.my_evaluation_img, "field 'my_evaluation_img'", ImageView.class);
    target.my_evaluation_tv_sp_title = Utils.findRequiredViewAsType(source, R.id.my_evaluation_tv_sp_title, "field 'my_evaluation_tv_sp_title'", TextView.class);
    target.my_evaluation_tv_sp_spec = Utils.findRequiredViewAsType(source, R.id.my_evaluation_tv_sp_spec, "field 'my_evaluation_tv_sp_spec'", TextView.class);
    target.my_evaluation_tv_sp_content = Utils.findRequiredViewAsType(source, R.id.my_evaluation_tv_sp_content, "field 'my_evaluation_tv_sp_content'", TextView.class);
    target.my_evaluation_mat_rating_bar1 = Utils.findRequiredViewAsType(source, R.id.my_evaluation_mat_rating_bar1, "field 'my_evaluation_mat_rating_bar1'", MaterialRatingBar.class);
    target.my_evaluation_service_rating_bar2 = Utils.findRequiredViewAsType(source, R.id.my_evaluation_service_rating_bar2, "field 'my_evaluation_service_rating_bar2'", MaterialRatingBar.class);
    target.my_evaluation_multi_img = Utils.findRequiredViewAsType(source, R.id.my_evaluation_multi_img, "field 'my_evaluation_multi_img'", MultiImageView.class);
  }

  @Override
  public void unbind() {
    MineMyEvaluationActivity target = this.target;
    // A second unbind throws here because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_evaluation_img = null;
    target.my_evaluation_tv_sp_title = null;
    target.my_evaluation_tv_sp_spec = null;
    target.my_evaluation_tv_sp_content = null;
    target.my_evaluation_mat_rating_bar1 = null;
    target.my_evaluation_service_rating_bar2 = null;
    target.my_evaluation_multi_img = null;
  }
}
