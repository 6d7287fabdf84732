/*
 * Links HetmlActivity's four view fields to the views with matching ids, and clears them on
 * unbind. Without a root view, the lookup searches the activity's window decor view. Each lookup
 * is required, so a missing id or a mismatched view type fails while binding runs instead of
 * showing up as a null field later.
 */
package com.torvelio.huayuan.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class HetmlActivity_ViewBinding implements Unbinder {
  private HetmlActivity target;

  @UiThread
  public HetmlActivity_ViewBinding(HetmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HetmlActivity_ViewBinding(HetmlActivity target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", ScrollWebview.class);
    target.html_fh_img = Utils.findRequiredViewAsType(source, R.id.html_fh_img, "field 'html_fh_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HetmlActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so no reference to the activity survives in
    // this binder.
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_fh_img = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
