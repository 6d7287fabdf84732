/*
 * Connects CeHetmlActivity's four view fields to the views in its layout, and disconnects them
 * again. Each field is found by id under a root view, and the lookup fails if a view is missing or
 * has the wrong type. unbind nulls all four fields and may run only once.
 */
package com.torvelio.huayuan.widgets.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class CeHetmlActivity_ViewBinding implements Unbinder {
  private CeHetmlActivity target;

  public CeHetmlActivity_ViewBinding(CeHetmlActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CeHetmlActivity_ViewBinding(CeHetmlActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised when a lookup fails.
    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.html_fh_img = Utils.findRequiredViewAsType(source, R.id.html_fh_img, "field 'html_fh_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CeHetmlActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above stops any later unbind.
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_fh_img = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
