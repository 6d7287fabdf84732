/*
 * Finds the fragment's loading layout, pull layout, list and empty-state view inside the inflated
 * root, stores them in its fields, and sets them to null on unbind. Each lookup throws, naming the
 * field, if the id is missing or has another type. Layout changes must therefore keep these four
 * ids and classes.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class MyExchangeAllFragment_ViewBinding implements Unbinder {
  private MyExchangeAllFragment target;

  public MyExchangeAllFragment_ViewBinding(MyExchangeAllFragment target, View source) {
    this.target = target;

    target.my_exchange_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_loadinglayout, "field 'my_exchange_all_loadinglayout'", LoadingLayout.class);
    target.my_exchange_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_pullrefresh, "field 'my_exchange_all_pullrefresh'", PullToRefreshLayout.class);
    target.my_exchange_all_list = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_list, "field 'my_exchange_all_list'", PullableListView.class);
    target.my_exchange_all_ll_null = Utils.findRequiredViewAsType(source, R.id.my_exchange_all_ll_null, "field 'my_exchange_all_ll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyExchangeAllFragment target = this.target;
    // Clearing target first makes a repeated unbind throw. After unbind the fragment's fields are
    // null, which is why handler checks the pull layout before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_exchange_all_loadinglayout = null;
    target.my_exchange_all_pullrefresh = null;
    target.my_exchange_all_list = null;
    target.my_exchange_all_ll_null = null;
  }
}
