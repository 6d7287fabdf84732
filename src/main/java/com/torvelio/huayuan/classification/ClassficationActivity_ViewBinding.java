/*
 * Links the activity's annotated view fields to views in its inflated layout, one view ID per
 * field. The constructor looks up each view under the given root and casts it to the field's type.
 * Utils.findRequiredViewAsType fails with an exception that names the field when a view is absent
 * or of the wrong type. unbind nulls those fields again, and clears the stored target so it can
 * run only once.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class ClassficationActivity_ViewBinding implements Unbinder {
  private ClassficationActivity target;

  /**
   * With no root given, the lookup starts at the window's decor view, so the activity's content
   * view must already be set.
   */
  public ClassficationActivity_ViewBinding(ClassficationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassficationActivity_ViewBinding(ClassficationActivity target, View source) {
    this.target = target;

    // Each lookup binds one field; the quoted text names the field in the exception if that view
    // cannot be bound.
    target.classification_loadinglayout = Utils.findRequiredViewAsType(source, R.id.classification_loadinglayout, "field 'classification_loadinglayout'", LoadingLayout.class);
    target.classification_pullrefresh = Utils.findRequiredViewAsType(source, R.id.classification_pullrefresh, "field 'classification_pullrefresh'", PullToRefreshLayout.class);
    target.classificationPulllist = Utils.findRequiredViewAsType(source, R.id.classification_pulllistss, "field 'classificationPulllist'", PullableListView.class);
    target.recoverorder_all_ll_null = Utils.findRequiredViewAsType(source, R.id.classfiacation_all_ll_null, "field 'recoverorder_all_ll_null'", LinearLayout.class);
    target.mIvFanhui = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'mIvFanhui'", ImageView.class);
    target.mLlZonghe = Utils.findRequiredViewAsType(source, R.id.classification_lr_znpx, "field 'mLlZonghe'", LinearLayout.class);
    target.mTvZonghe = Utils.findRequiredViewAsType(source, R.id.classification_tv_znpx, "field 'mTvZonghe'", TextView.class);
    target.mLlXiaolan = Utils.findRequiredViewAsType(source, R.id.classification_lr_lsnd, "field 'mLlXiaolan'", LinearLayout.class);
    target.mTvXiaolan = Utils.findRequiredViewAsType(source, R.id.classification_tv_lsnd, "field 'mTvXiaolan'", TextView.class);
    target.mLlJiage = Utils.findRequiredViewAsType(source, R.id.classification_lr_jiage, "field 'mLlJiage'", LinearLayout.class);
    target.mTvJiage = Utils.findRequiredViewAsType(source, R.id.classification_img_jiageshu, "field 'mTvJiage'", TextView.class);
    target.mIvJiageXia = Utils.findRequiredViewAsType(source, R.id.classification_img_gwpl, "field 'mIvJiageXia'", ImageView.class);
    target.mTvJiageShang = Utils.findRequiredViewAsType(source, R.id.classification_img_gwpl_shang, "field 'mTvJiageShang'", ImageView.class);
    target.classification_lr_jgsx = Utils.findRequiredViewAsType(source, R.id.classification_lr_jgsx, "field 'classification_lr_jgsx'", LinearLayout.class);
    target.classf_ll_top_sousuo = Utils.findRequiredViewAsType(source, R.id.classf_ll_top_sousuo, "field 'classf_ll_top_sousuo'", LinearLayout.class);
    target.classf_ll_top_news = Utils.findRequiredViewAsType(source, R.id.classf_ll_top_news, "field 'classf_ll_top_news'", LinearLayout.class);
  }

  /**
   * Throws on a second call because target is cleared here on the first.
   */
  @Override
  public void unbind() {
    ClassficationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound views are null, which the activity's handler checks before
    // finishing a refresh.
    target.classification_loadinglayout = null;
    target.classification_pullrefresh = null;
    target.classificationPulllist = null;
    target.recoverorder_all_ll_null = null;
    target.mIvFanhui = null;
    target.mLlZonghe = null;
    target.mTvZonghe = null;
    target.mLlXiaolan = null;
    target.mTvXiaolan = null;
    target.mLlJiage = null;
    target.mTvJiage = null;
    target.mIvJiageXia = null;
    target.mTvJiageShang = null;
    target.classification_lr_jgsx = null;
    target.classf_ll_top_sousuo = null;
    target.classf_ll_top_news = null;
  }
}
