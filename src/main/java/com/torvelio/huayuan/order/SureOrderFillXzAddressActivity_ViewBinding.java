/*
 * Binds iv_left as a LinearLayout and tv_title as a TextView into SureOrderFillXzAddressActivity
 * by resource id, and nulls both fields in unbind. If either view is missing or of another class,
 * findRequiredViewAsType throws while the binding is being constructed.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SureOrderFillXzAddressActivity_ViewBinding implements Unbinder {
    private SureOrderFillXzAddressActivity target;

    public SureOrderFillXzAddressActivity_ViewBinding(SureOrderFillXzAddressActivity target) {
        // Searches the decor view, so the activity's layout must be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    public SureOrderFillXzAddressActivity_ViewBinding(SureOrderFillXzAddressActivity target, View source) {
        this.target = target;

        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        SureOrderFillXzAddressActivity target = this.target;
        // Only one unbind per binding is allowed; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tv_title = null;
    }
}
