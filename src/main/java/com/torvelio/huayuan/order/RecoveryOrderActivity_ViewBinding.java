/*
 * Assigns RecoveryOrderActivity's tab layout and pager fields from its layout by id, searching the
 * window's decor view unless another root is passed. unbind nulls the stored target first, so a
 * second call throws, and then clears both fields.
 */
package com.torvelio.huayuan.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class RecoveryOrderActivity_ViewBinding implements Unbinder {
    private RecoveryOrderActivity target;

    public RecoveryOrderActivity_ViewBinding(RecoveryOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecoveryOrderActivity_ViewBinding(RecoveryOrderActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id or wrong type makes binding fail with an exception
        // naming the field.
        target.recoverorder_tablayout = Utils.findRequiredViewAsType(source, R.id.recoverorder_tablayout, "field 'recoverorder_tablayout'", TabLayout.class);
        target.recoverorder_viewpager = Utils.findRequiredViewAsType(source, R.id.recoverorder_viewpager, "field 'recoverorder_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RecoveryOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recoverorder_tablayout = null;
        target.recoverorder_viewpager = null;
    }
}
