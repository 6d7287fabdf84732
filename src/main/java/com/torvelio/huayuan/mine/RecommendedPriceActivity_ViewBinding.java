/*
 * Fills three view fields of RecommendedPriceActivity from its layout through ButterKnife: the
 * bridge web view, the toolbar image and the content layout. unbind sets all three back to null.
 * Both constructors are marked for the UI thread, and the one-argument form searches the window's
 * decor view. Because unbind is marked CallSuper, subclasses that override it must call it.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvelio.huayuan.R;

public class RecommendedPriceActivity_ViewBinding implements Unbinder {
    private RecommendedPriceActivity target;

    @UiThread
    public RecommendedPriceActivity_ViewBinding(RecommendedPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendedPriceActivity_ViewBinding(RecommendedPriceActivity target, View source) {
        this.target = target;

        // The view with id webview goes into mBridgeWebView; a missing or wrongly typed view
        // throws here.
        target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBridgeWebView'", BridgeWebView.class);
        target.m_toolbar_img = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'm_toolbar_img'", ImageView.class);
        target.m_ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'm_ll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendedPriceActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBridgeWebView = null;
        target.m_toolbar_img = null;
        target.m_ll_content = null;
    }
}
