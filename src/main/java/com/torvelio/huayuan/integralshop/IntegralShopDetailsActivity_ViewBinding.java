/*
 * Connects IntegralShopDetailsActivity's @BindView fields to views in its layout, and later
 * disconnects them. The constructor looks up each id under a source view, checks its type and
 * assigns the matching field; unbind drops the stored target and then clears every field it set.
 * Construction must come after the layout is in place, or the lookups fail. After unbind, the same
 * binder cannot be unbound again.
 */
package com.torvelio.huayuan.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class IntegralShopDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound. It becomes null once unbind has run, which is how a second unbind
     * is detected.
     */
    private IntegralShopDetailsActivity target;

    @UiThread
    public IntegralShopDetailsActivity_ViewBinding(IntegralShopDetailsActivity target)
    {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShopDetailsActivity_ViewBinding(IntegralShopDetailsActivity target, View source)
    {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class; the quoted
        // text names the field in that failure message.
        target.integralshop_details_img_left = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_img_left, "field 'integralshop_details_img_left'", ImageView.class);
        target.integralshop_details_tv_title = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_title, "field 'integralshop_details_tv_title'", TextView.class);
        target.integralshop_details_tv_sp_title = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_sp_title, "field 'integralshop_details_tv_sp_title'", TextView.class);
        target.integralshop_details_tv_introduce = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_introduce, "field 'integralshop_details_tv_introduce'", TextView.class);
        target.integralshop_details_tv_jf_price = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_jf_price, "field 'integralshop_details_tv_jf_price'", TextView.class);
        target.integralshop_details_tv_old_price = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_old_price, "field 'integralshop_details_tv_old_price'", TextView.class);
        target.integralshop_details_tv_inventory = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_inventory, "field 'integralshop_details_tv_inventory'", TextView.class);
        target.integralshop_details_webview = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_webview, "field 'integralshop_details_webview'", ScrollWebview.class);
        target.integralshop_details_tv_ljdh = Utils.findRequiredViewAsType(source, R.id
                .integralshop_details_tv_ljdh, "field 'integralshop_details_tv_ljdh'", TextView.class);
        // The banner's id is top_vp but its field is header, so the failure message names header.
        target.header = Utils.findRequiredViewAsType(source, R.id.top_vp,"field 'header'", RollPagerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralShopDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks this binder as used for any later unbind call.
        this.target = null;

        target.integralshop_details_img_left = null;
        target.integralshop_details_tv_title = null;
        target.integralshop_details_tv_sp_title = null;
        target.integralshop_details_tv_introduce = null;
        target.integralshop_details_tv_jf_price = null;
        target.integralshop_details_tv_old_price = null;
        target.integralshop_details_tv_inventory = null;
        target.integralshop_details_webview = null;
        target.integralshop_details_tv_ljdh = null;

        target.header = null;

    }

}
