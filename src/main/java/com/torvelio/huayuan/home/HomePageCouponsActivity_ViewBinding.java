/*
 * Links the coupon screen's list, empty-state layout and coupon-centre link to their fields on
 * HomePageCouponsActivity, and unlinks them on unbind. Lookups run against one root view and fail
 * if an id is missing or has another type. unbind clears the stored target and then each field,
 * and throws if called again.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class HomePageCouponsActivity_ViewBinding implements Unbinder {
    private HomePageCouponsActivity target;

    public HomePageCouponsActivity_ViewBinding(HomePageCouponsActivity target) {
        // The one-argument form takes the window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public HomePageCouponsActivity_ViewBinding(HomePageCouponsActivity target, View source) {
        this.target = target;

        target.homepage_couponse_list = Utils.findRequiredViewAsType(source, R.id.homepage_couponse_list, "field 'homepage_couponse_list'", ListView.class);
        target.ky_couponse_ll_null = Utils.findRequiredViewAsType(source, R.id.ky_couponse_ll_null, "field 'ky_couponse_ll_null'", LinearLayout.class);
        target.homepage_coupons_go_lqzx = Utils.findRequiredViewAsType(source, R.id.homepage_coupons_go_lqzx, "field 'homepage_coupons_go_lqzx'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePageCouponsActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homepage_couponse_list = null;
        target.ky_couponse_ll_null = null;
        target.homepage_coupons_go_lqzx = null;
    }
}
