/*
 * Fills MyExchangeActivity's four annotated view fields with the views found by id, and sets them
 * back to null in unbind. Each lookup throws if the id is absent or the view is of another type,
 * so the layout must contain all four.
 */
package com.torvelio.huayuan.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;

public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  @UiThread
  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    // Looks the views up from the window's decor view, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.my_exchange_tablayout = Utils.findRequiredViewAsType(source, R.id.my_exchange_tablayout, "field 'my_exchange_tablayout'", TabLayout.class);
    target.my_exchange_viewpager = Utils.findRequiredViewAsType(source, R.id.my_exchange_viewpager, "field 'my_exchange_viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeated call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, and any later use of them in the activity throws
    // NullPointerException.
    target.tv_title = null;
    target.iv_left = null;
    target.my_exchange_tablayout = null;
    target.my_exchange_viewpager = null;
  }
}
