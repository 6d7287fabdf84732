/*
 * Looks up the tab strip and the pager in the activity's layout and writes them into its fields,
 * then sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;

public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.my_exchange_tablayout = Utils.findRequiredViewAsType(source, R.id.my_exchange_tablayout, "field 'my_exchange_tablayout'", TabLayout.class);
    target.my_exchange_viewpager = Utils.findRequiredViewAsType(source, R.id.my_exchange_viewpager, "field 'my_exchange_viewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MyExchangeActivity target = this.target;
    // Because target is cleared below on the first call, a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_exchange_tablayout = null;
    target.my_exchange_viewpager = null;
  }
}
