/*
 * Connects ExchangeSuccessActivity's two button fields to views found in a view tree, and clears
 * them again on unbind. Each constructor fills both fields at once, and unbind may be called only
 * once per binding.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
    private ExchangeSuccessActivity target;

    @UiThread
    public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
        // With no source given, the lookup runs over the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the tree or the view is not a
        // TextView.
        target.exchange_success_tv_go_main = Utils.findRequiredViewAsType(source, R.id.exchange_success_tv_go_main, "field 'exchange_success_tv_go_main'", TextView.class);
        target.exchange_success_tv_ck_details = Utils.findRequiredViewAsType(source, R.id.exchange_success_tv_ck_details, "field 'exchange_success_tv_ck_details'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeSuccessActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchange_success_tv_go_main = null;
        target.exchange_success_tv_ck_details = null;
    }
}
