/*
 * Butter Knife binding for WelcomePageActivity. It finds welcome_page_img in the layout and stores
 * it in the activity, and unbind sets it back to null.
 */
package com.torvelio.huayuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class WelcomePageActivity_ViewBinding implements Unbinder {
  private WelcomePageActivity target;

  @UiThread
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target) {
    // Searches from the window's decor view, so the image must be in the activity's layout. A
    // missing or mistyped view makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target, View source) {
    this.target = target;

    target.welcome_page_img = Utils.findRequiredViewAsType(source, R.id.welcome_page_img, "field 'welcome_page_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageActivity target = this.target;
    // Guards against a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome_page_img = null;
  }
}
