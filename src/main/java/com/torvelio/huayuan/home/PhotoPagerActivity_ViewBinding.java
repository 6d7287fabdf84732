/*
 * Wires PhotoPagerActivity's back area, title and pager fields to views in the given root, and
 * routes taps on the back area to onViewClicked. The back view is kept in lvLeftView so unbind can
 * detach its listener after the activity fields are nulled. Calling unbind twice throws
 * IllegalStateException.
 */
package com.torvelio.huayuan.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class PhotoPagerActivity_ViewBinding implements Unbinder {
  private PhotoPagerActivity target;

  private View lvLeftView;

  @UiThread
  public PhotoPagerActivity_ViewBinding(PhotoPagerActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPagerActivity_ViewBinding(final PhotoPagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_left, "field 'lvLeft' and method 'onViewClicked'");
    target.lvLeft = Utils.castView(view, R.id.lv_left, "field 'lvLeft'", LinearLayout.class);
    lvLeftView = view;
    // The debouncing listener forwards only the clicks it lets through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.tvTitle = null;
    target.vpPhotos = null;

    // The listener is cleared so the view no longer holds the activity through target.
    lvLeftView.setOnClickListener(null);
    lvLeftView = null;
  }
}
