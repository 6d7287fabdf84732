/*
 * Butter Knife binding that fills eight view fields of LookLogisticsActivity: an image, four text
 * views, a ScrollWebview, a LogisticsInformationView and a ScrollListView. It nulls them again in
 * unbind. The one-argument constructor searches the activity's decor view, and unbind may run only
 * once.
 */
package com.torvelio.huayuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.logisticsui.LogisticsInformationView;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
  private LookLogisticsActivity target;

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    // The decor view is the search root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target, View source) {
    this.target = target;

    target.looklogistics_img_sp = Utils.findRequiredViewAsType(source, R.id.looklogistics_img_sp, "field 'looklogistics_img_sp'", ImageView.class);
    target.looklogistics_tv_wlzt = Utils.findRequiredViewAsType(source, R.id.looklogistics_tv_wlzt, "field 'looklogistics_tv_wlzt'", TextView.class);
    target.looklogistics_tv_kdgs = Utils.findRequiredViewAsType(source, R.id.looklogistics_tv_kdgs, "field 'looklogistics_tv_kdgs'", TextView.class);
    target.looklogistics_tv_ysdh = Utils.findRequiredViewAsType(source, R.id.looklogistics_tv_ysdh, "field 'looklogistics_tv_ysdh'", TextView.class);
    target.text111 = Utils.findRequiredViewAsType(source, R.id.text111, "field 'text111'", TextView.class);
    // The custom widgets must be instances of the classes named here; if the layout gives
    // kuaidi_webview, logistics_InformationView or looklogistics_list_wuliu another class, binding
    // fails with that field named in the message.
    target.kuaidi_webview = Utils.findRequiredViewAsType(source, R.id.kuaidi_webview, "field 'kuaidi_webview'", ScrollWebview.class);
    target.logistics_InformationView = Utils.findRequiredViewAsType(source, R.id.logistics_InformationView, "field 'logistics_InformationView'", LogisticsInformationView.class);
    target.looklogistics_list_wuliu = Utils.findRequiredViewAsType(source, R.id.looklogistics_list_wuliu, "field 'looklogistics_list_wuliu'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    LookLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.looklogistics_img_sp = null;
    target.looklogistics_tv_wlzt = null;
    target.looklogistics_tv_kdgs = null;
    target.looklogistics_tv_ysdh = null;
    target.text111 = null;
    target.kuaidi_webview = null;
    target.logistics_InformationView = null;
    target.looklogistics_list_wuliu = null;
  }
}
