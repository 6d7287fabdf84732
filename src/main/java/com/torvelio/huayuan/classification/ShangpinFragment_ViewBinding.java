/*
 * Binds the fragment's tab strip and pager fields to views in its layout, and clears those fields
 * again on unbind.
 */
package com.torvelio.huayuan.classification;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ShangpinFragment_ViewBinding implements Unbinder {
  private ShangpinFragment target;

  public ShangpinFragment_ViewBinding(ShangpinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so a layout without these
    // views fails here rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eqiandao_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eqiandao_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShangpinFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
