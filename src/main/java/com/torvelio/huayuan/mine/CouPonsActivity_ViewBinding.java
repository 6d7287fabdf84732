/*
 * Fills CouPonsActivity's tab bar and pager fields from the layout through ButterKnife, and unbind
 * sets them back to null. When only the activity is given, views are searched in its window's
 * decor view. A missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.torvelio.huayuan.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class CouPonsActivity_ViewBinding implements Unbinder {
    private CouPonsActivity target;

    public CouPonsActivity_ViewBinding(CouPonsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouPonsActivity_ViewBinding(CouPonsActivity target, View source) {
        this.target = target;

        target.coupons_tablayout = Utils.findRequiredViewAsType(source, R.id.coupons_tablayout, "field 'coupons_tablayout'", TabLayout.class);
        target.coupons_viewpager = Utils.findRequiredViewAsType(source, R.id.coupons_viewpager, "field 'coupons_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CouPonsActivity target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coupons_tablayout = null;
        target.coupons_viewpager = null;
    }
}
