/*
 * Connects FlashSaleActivity's image, grid and pager fields to the views with matching ids under a
 * root view, and nulls them on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.torvelio.huayuan.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.NoScrollGridView;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    target.img_down = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
    // The field name differs from the id, so a failure message names 'gridView' rather than the
    // id.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.xianshi_gridview, "field 'gridView'", NoScrollGridView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.xianshi_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlashSaleActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_down = null;
    target.gridView = null;
    target.viewPager = null;
  }
}
