/*
 * Fills CookiesActivity's two view fields from its layout with ButterKnife lookups, and unbind
 * clears them again. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if a view id is missing or the view has another type.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class CookiesActivity_ViewBinding implements Unbinder {
  private CookiesActivity target;

  public CookiesActivity_ViewBinding(CookiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CookiesActivity_ViewBinding(CookiesActivity target, View source) {
    this.target = target;

    target.cookies_list = Utils.findRequiredViewAsType(source, R.id.cookies_list, "field 'cookies_list'", ListView.class);
    target.cookies_ll_null = Utils.findRequiredViewAsType(source, R.id.cookies_ll_null, "field 'cookies_ll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CookiesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookies_list = null;
    target.cookies_ll_null = null;
  }
}
