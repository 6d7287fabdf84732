/*
 * Connects a flash-sale fragment to its layout. The constructor looks up the countdown timer, the
 * flash-sale list and the type label in the given view and stores them in the fragment's fields,
 * and unbind clears those fields again.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.EasyCountDownTextureView;

public class XianshiqaingFrament_ViewBinding implements Unbinder {
  private XianshiqaingFrament target;

  public XianshiqaingFrament_ViewBinding(XianshiqaingFrament target, View source) {
    this.target = target;

    target.commodity_detail_top_timer = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_timer, "field 'commodity_detail_top_timer'", EasyCountDownTextureView.class);
    target.flashsale_list = Utils.findRequiredViewAsType(source, R.id.flashsale_list, "field 'flashsale_list'", ScrollListView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    XianshiqaingFrament target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodity_detail_top_timer = null;
    target.flashsale_list = null;
    target.mTvType = null;
  }
}
