/*
 * Connects the detail screen's fields to views in its layout: the constructor looks up each view
 * by id and checks its type, and unbind clears those fields again. The one-argument constructor
 * searches the activity window's decor view. Unbinding is allowed once only.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.rollviewpager.RollPagerView;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ColorFilterImageView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class IntegralShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it stays set until unbind clears it.
     */
    private IntegralShopDetailsActivity target;

    @UiThread
    public IntegralShopDetailsActivity_ViewBinding(IntegralShopDetailsActivity target) {
        // Uses the whole window's decor view as the search root, so every id below must be
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShopDetailsActivity_ViewBinding(IntegralShopDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name is used in that error message.
        target.integralshop_details_img_left = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_img_left, "field 'integralshop_details_img_left'", ImageView.class);
        target.integralshop_details_tv_title = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_title, "field 'integralshop_details_tv_title'", TextView.class);
        target.integralshop_details_tv_sp_title = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_sp_title, "field 'integralshop_details_tv_sp_title'", TextView.class);
        target.integralshop_details_tv_introduce = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_introduce, "field 'integralshop_details_tv_introduce'", TextView.class);
        target.integralshop_details_tv_jf_price = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_jf_price, "field 'integralshop_details_tv_jf_price'", TextView.class);
        target.integralshop_details_tv_old_price = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_old_price, "field 'integralshop_details_tv_old_price'", TextView.class);
        target.integralshop_details_tv_inventory = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_inventory, "field 'integralshop_details_tv_inventory'", TextView.class);
        target.integralshop_details_webview = Utils.findRequiredViewAsType(source, R.id.integralshop_details_webview,
                "field 'integralshop_details_webview'", ScrollWebview.class);
        target.integralshop_details_tv_ljdh = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_tv_ljdh, "field 'integralshop_details_tv_ljdh'", TextView.class);
        target.integralshop_details_scrollView = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_scrollView, "field 'integralshop_details_scrollView'", PullableScrollView.class);
        // This is the one field whose name does not match its id: the
        // integralshop_details_colortopimg view is stored in tourism_product_detail_colortopimg.
        target.tourism_product_detail_colortopimg = Utils.findRequiredViewAsType(source,
                R.id.integralshop_details_colortopimg, "field 'tourism_product_detail_colortopimg'", ColorFilterImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.top_vp, "field 'header'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        IntegralShopDetailsActivity target = this.target;
        // A second unbind call hits this check, because the first call sets target to null before
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting each field to null drops the activity's references to the views after unbinding.
        target.integralshop_details_img_left = null;
        target.integralshop_details_tv_title = null;
        target.integralshop_details_tv_sp_title = null;
        target.integralshop_details_tv_introduce = null;
        target.integralshop_details_tv_jf_price = null;
        target.integralshop_details_tv_old_price = null;
        target.integralshop_details_tv_inventory = null;
        target.integralshop_details_webview = null;
        target.integralshop_details_tv_ljdh = null;
        target.integralshop_details_scrollView = null;
        target.tourism_product_detail_colortopimg = null;
        target.header = null;
    }
}
