/*
 * Links LuckyDrawHtmlActivity's web view and its go-back field, a TextView, to the views with
 * matching ids. The lookup searches the window decor view unless a root is passed in, and unbind
 * nulls both fields. Both lookups are required, so a missing id or a wrong view type fails while
 * binding runs.
 */
package com.torvelio.huayuan.widgets.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class LuckyDrawHtmlActivity_ViewBinding implements Unbinder {
  private LuckyDrawHtmlActivity target;

  @UiThread
  public LuckyDrawHtmlActivity_ViewBinding(LuckyDrawHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDrawHtmlActivity_ViewBinding(LuckyDrawHtmlActivity target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.html_luckydraw_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.html_ll_go_back = Utils.findRequiredViewAsType(source, R.id.html_ll_go_back, "field 'html_ll_go_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawHtmlActivity target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_ll_go_back = null;
  }
}
