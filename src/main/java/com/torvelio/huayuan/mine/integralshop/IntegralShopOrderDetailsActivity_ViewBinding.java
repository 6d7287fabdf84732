/*
 * Butter Knife binding that fills sixteen view fields of IntegralShopOrderDetailsActivity from its
 * layout and clears them again. The one-argument constructor searches under the activity's window
 * decor view, the two-argument one under any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when an id is absent or the view is of another class.
 * The binder keeps the target so unbind can null every field it set. Fields set in the constructor
 * and cleared in unbind must stay in step.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class IntegralShopOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written; set by the constructor and nulled by unbind, so null
     * marks a binder already unbound.
     */
    private IntegralShopOrderDetailsActivity target;

    @UiThread
    public IntegralShopOrderDetailsActivity_ViewBinding(IntegralShopOrderDetailsActivity target) {
        // The decor view is the search root, so this must run after the activity's content view is
        // set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShopOrderDetailsActivity_ViewBinding(IntegralShopOrderDetailsActivity target, View source) {
        // Stored before the lookups so unbind reaches the same activity; if a lookup throws, the
        // fields already assigned stay assigned.
        this.target = target;

        // Each description string names the field and goes into the exception message on failure,
        // e.g. a layout giving integral_order_details_tv_status an ImageView fails here with that
        // field named.
        target.integral_order_details_tv_order_num = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_order_num, "field 'integral_order_details_tv_order_num'", TextView.class);
        target.integral_order_details_tv_order_time = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_order_time, "field 'integral_order_details_tv_order_time'", TextView.class);
        target.integral_order_details_tv_pay_type = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_pay_type, "field 'integral_order_details_tv_pay_type'", TextView.class);
        target.integral_order_details_tv_spnumber = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_spnumber, "field 'integral_order_details_tv_spnumber'", TextView.class);
        target.integral_order_details_tv_yunfei = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_yunfei, "field 'integral_order_details_tv_yunfei'", TextView.class);
        target.integral_order_details_tv_goodsprice = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_goodsprice, "field 'integral_order_details_tv_goodsprice'", TextView.class);
        target.integral_order_details_tv_sfk = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_sfk, "field 'integral_order_details_tv_sfk'", TextView.class);
        target.integral_order_details_tv_status = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_status, "field 'integral_order_details_tv_status'", TextView.class);
        // The bottom container is looked up as a LinearLayout; a layout giving this id another
        // container class makes this line throw.
        target.integral_order_details_ll_bottom = Utils.findRequiredViewAsType(source, R.id.integral_order_details_ll_bottom, "field 'integral_order_details_ll_bottom'", LinearLayout.class);
        target.integral_order_details_tv_address = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_address, "field 'integral_order_details_tv_address'", TextView.class);
        target.integral_order_details_tv_name = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_name, "field 'integral_order_details_tv_name'", TextView.class);
        target.integral_order_details_tv_phone = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_phone, "field 'integral_order_details_tv_phone'", TextView.class);
        // The goods picture; of the sixteen fields, fourteen are TextViews, this one an ImageView
        // and the bottom one a LinearLayout.
        target.integral_order_details_goods_img = Utils.findRequiredViewAsType(source, R.id.integral_order_details_goods_img, "field 'integral_order_details_goods_img'", ImageView.class);
        target.integral_order_details_goods_tv_good_title = Utils.findRequiredViewAsType(source, R.id.integral_order_details_goods_tv_good_title, "field 'integral_order_details_goods_tv_good_title'", TextView.class);
        target.integral_order_details_goods_tv_good_guige = Utils.findRequiredViewAsType(source, R.id.integral_order_details_goods_tv_good_guige, "field 'integral_order_details_goods_tv_good_guige'", TextView.class);
        target.integral_order_details_tv_ckwl_hui = Utils.findRequiredViewAsType(source, R.id.integral_order_details_tv_ckwl_hui, "field 'integral_order_details_tv_ckwl_hui'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing views, so a second call
        // sees null and throws instead of running twice.
        IntegralShopOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference so the activity no longer holds its views through these
        // fields; the views themselves are not touched.
        target.integral_order_details_tv_order_num = null;
        target.integral_order_details_tv_order_time = null;
        target.integral_order_details_tv_pay_type = null;
        target.integral_order_details_tv_spnumber = null;
        target.integral_order_details_tv_yunfei = null;
        target.integral_order_details_tv_goodsprice = null;
        target.integral_order_details_tv_sfk = null;
        target.integral_order_details_tv_status = null;
        target.integral_order_details_ll_bottom = null;
        target.integral_order_details_tv_address = null;
        target.integral_order_details_tv_name = null;
        target.integral_order_details_tv_phone = null;
        target.integral_order_details_goods_img = null;
        target.integral_order_details_goods_tv_good_title = null;
        target.integral_order_details_goods_tv_good_guige = null;
        target.integral_order_details_tv_ckwl_hui = null;
    }
}
