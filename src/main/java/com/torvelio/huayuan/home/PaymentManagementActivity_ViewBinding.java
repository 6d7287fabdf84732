/*
 * Looks up PaymentManagementActivity's back area and title view in the layout and assigns them to
 * its fields. unbind() sets both back to null and may run only once.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class PaymentManagementActivity_ViewBinding implements Unbinder {
    private PaymentManagementActivity target;

    public PaymentManagementActivity_ViewBinding(PaymentManagementActivity target) {
        // Searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentManagementActivity_ViewBinding(PaymentManagementActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view is not of the given type.
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentManagementActivity target = this.target;
        // Guards against a second unbind(), since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tv_title = null;
    }
}
