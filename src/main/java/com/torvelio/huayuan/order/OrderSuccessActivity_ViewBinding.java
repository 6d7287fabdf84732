/*
 * Binds the four text views of OrderSuccessActivity by id, from either the window or a given root,
 * and nulls them in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is absent or the view is not a
        // TextView.
        target.order_success_tv_pay_type = Utils.findRequiredViewAsType(source, R.id.order_success_tv_pay_type, "field 'order_success_tv_pay_type'", TextView.class);
        target.order_success_tv_price = Utils.findRequiredViewAsType(source, R.id.order_success_tv_price, "field 'order_success_tv_price'", TextView.class);
        target.order_success_tv_ck_order = Utils.findRequiredViewAsType(source, R.id.order_success_tv_ck_order, "field 'order_success_tv_ck_order'", TextView.class);
        target.order_success_tv_go_main = Utils.findRequiredViewAsType(source, R.id.order_success_tv_go_main, "field 'order_success_tv_go_main'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, which marks the binding as
        // cleared.
        this.target = null;

        target.order_success_tv_pay_type = null;
        target.order_success_tv_price = null;
        target.order_success_tv_ck_order = null;
        target.order_success_tv_go_main = null;
    }
}
