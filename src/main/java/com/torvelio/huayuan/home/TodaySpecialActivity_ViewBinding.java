/*
 * Butter Knife binding for TodaySpecialActivity. The constructors look up tabLayout and viewPager
 * under the given root and write them into the activity, and unbind sets them back to null.
 */
package com.torvelio.huayuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class TodaySpecialActivity_ViewBinding implements Unbinder {
  private TodaySpecialActivity target;

  @UiThread
  public TodaySpecialActivity_ViewBinding(TodaySpecialActivity target) {
    // Uses the window's decor view as the search root, so both views must sit in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodaySpecialActivity_ViewBinding(TodaySpecialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.today_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.today_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySpecialActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
