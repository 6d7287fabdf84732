/*
 * Looks up twelve required views of HomeSousuoActivity by resource ID and stores each in its field
 * on the activity, then sets all twelve fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be set. The
 * two-argument form searches any view tree it is given. unbind may be called once per binding
 * object.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.HorizontalListView;

public class HomeSousuoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as spent.
   */
  private HomeSousuoActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  public HomeSousuoActivity_ViewBinding(HomeSousuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the ID is absent from source or the view is not of the requested
   * class. The quoted string names the field in that error, so a layout that drops any of these
   * IDs fails at binding time.
   */
  public HomeSousuoActivity_ViewBinding(HomeSousuoActivity target, View source) {
    this.target = target;

    target.sousuo_ll_souso = Utils.findRequiredViewAsType(source, R.id.sousuo_ll_souso, "field 'sousuo_ll_souso'", LinearLayout.class);
    target.homesousuo_horizontalListView = Utils.findRequiredViewAsType(source, R.id.homesousuo_horizontalListView, "field 'homesousuo_horizontalListView'", HorizontalListView.class);
    target.sousuo_ll_ssjl = Utils.findRequiredViewAsType(source, R.id.sousuo_ll_ssjl, "field 'sousuo_ll_ssjl'", LinearLayout.class);
    target.sousuo_img_shanchu = Utils.findRequiredViewAsType(source, R.id.sousuo_img_shanchu, "field 'sousuo_img_shanchu'", ImageView.class);
    target.sousuo_list = Utils.findRequiredViewAsType(source, R.id.sousuo_list, "field 'sousuo_list'", ScrollListView.class);
    target.sousuo_top_img = Utils.findRequiredViewAsType(source, R.id.sousuo_top_img, "field 'sousuo_top_img'", ImageView.class);
    target.sousuo_top_editText = Utils.findRequiredViewAsType(source, R.id.sousuo_top_editText, "field 'sousuo_top_editText'", EditText.class);
    target.hoemsousuo_tv_rmss = Utils.findRequiredViewAsType(source, R.id.hoemsousuo_tv_rmss, "field 'hoemsousuo_tv_rmss'", TextView.class);
    target.classificationSearchPulllistview = Utils.findRequiredViewAsType(source, R.id.classification_search_pulllistview, "field 'classificationSearchPulllistview'", ScrollListView.class);
    target.sousuo_ll_null = Utils.findRequiredViewAsType(source, R.id.sousuo_ll_null, "field 'sousuo_ll_null'", LinearLayout.class);
    target.scroll_sousuo = Utils.findRequiredViewAsType(source, R.id.scroll_sousuo, "field 'scroll_sousuo'", ScrollView.class);
    target.sousuo_ll_xpc = Utils.findRequiredViewAsType(source, R.id.sousuo_ll_xpc, "field 'sousuo_ll_xpc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSousuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of clearing again.
    this.target = null;

    // Dropping these references means the activity no longer holds the bound views after
    // unbinding.
    target.sousuo_ll_souso = null;
    target.homesousuo_horizontalListView = null;
    target.sousuo_ll_ssjl = null;
    target.sousuo_img_shanchu = null;
    target.sousuo_list = null;
    target.sousuo_top_img = null;
    target.sousuo_top_editText = null;
    target.hoemsousuo_tv_rmss = null;
    target.classificationSearchPulllistview = null;
    target.sousuo_ll_null = null;
    target.scroll_sousuo = null;
    target.sousuo_ll_xpc = null;
  }
}
