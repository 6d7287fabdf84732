/*
 * Connects HetmlActivity's four view fields to the views in its layout, and disconnects them
 * again. Lookups are by id under the window decor view or under a given root, and fail if a view
 * is missing or has the wrong type. unbind nulls each field and throws if it is called again.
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

public class HetmlActivity_ViewBinding implements Unbinder {
  private HetmlActivity target;

  public HetmlActivity_ViewBinding(HetmlActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HetmlActivity_ViewBinding(HetmlActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised when a lookup fails.
    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.html_fh_img = Utils.findRequiredViewAsType(source, R.id.html_fh_img, "field 'html_fh_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HetmlActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_fh_img = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
