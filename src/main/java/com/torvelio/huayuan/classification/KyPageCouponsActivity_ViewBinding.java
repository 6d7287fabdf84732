/*
 * Fills the activity's three view fields with views looked up by id and sets them back to null on
 * unbind. The one-argument constructor searches under the window's decor view, so the content view
 * must be set before it runs. The two-argument one accepts any root. A second unbind throws
 * IllegalStateException.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

/**
 * ClassName:KyPageCouponsActivity_ViewBinding
 */
public class KyPageCouponsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private KyPageCouponsActivity target;

    public KyPageCouponsActivity_ViewBinding(KyPageCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KyPageCouponsActivity_ViewBinding(KyPageCouponsActivity target, View source) {
        this.target = target;

        target.homepage_couponse_list = Utils.findRequiredViewAsType(source, R.id.homepage_couponse_list, "field 'homepage_couponse_list'", ListView.class);
        target.ky_couponse_ll_null = Utils.findRequiredViewAsType(source, R.id.ky_couponse_ll_null, "field 'ky_couponse_ll_null'", LinearLayout.class);
        target.homepage_coupons_go_lqzx = Utils.findRequiredViewAsType(source, R.id.homepage_coupons_go_lqzx, "field 'homepage_coupons_go_lqzx'", TextView.class);
    }

    @Override
    public void unbind() {
        KyPageCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.homepage_couponse_list = null;
        target.ky_couponse_ll_null = null;
        target.homepage_coupons_go_lqzx = null;
    }
}
