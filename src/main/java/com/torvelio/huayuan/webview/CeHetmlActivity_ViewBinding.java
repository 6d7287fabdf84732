/*
 * Links CeHetmlActivity's four view fields to the views with matching ids, and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. Each lookup is required, so a missing id or a view of the wrong
 * type fails while binding runs rather than later, when the field is used.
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

public class CeHetmlActivity_ViewBinding implements Unbinder {
  private CeHetmlActivity target;

  @UiThread
  public CeHetmlActivity_ViewBinding(CeHetmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CeHetmlActivity_ViewBinding(CeHetmlActivity target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", ScrollWebview.class);
    target.html_fh_img = Utils.findRequiredViewAsType(source, R.id.html_fh_img, "field 'html_fh_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeHetmlActivity target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so this binder keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_fh_img = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
