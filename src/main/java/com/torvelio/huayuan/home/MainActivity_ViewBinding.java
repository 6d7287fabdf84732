/*
 * Binds MainActivity's view pager and bottom tab bar to their views in the layout, and unbind()
 * clears both fields again.
 */
package com.torvelio.huayuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.pagerbottomtabstrip.PagerBottomTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the id is missing or the view has another
    // type.
    target.mainfragment_viewpage = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainfragment_viewpage'", MyViewPager.class);
    target.pagerBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.main_bottomtab, "field 'pagerBottomTabLayout'", PagerBottomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainfragment_viewpage = null;
    target.pagerBottomTabLayout = null;
  }
}
