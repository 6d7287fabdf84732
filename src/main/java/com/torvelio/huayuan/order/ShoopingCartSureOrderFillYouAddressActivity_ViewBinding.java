/*
 * Butter Knife binding for ShoopingCartSureOrderFillYouAddressActivity. It looks up every view the
 * activity declares by resource id, casts it to the declared class and stores it in the activity's
 * field. unbind later clears those fields. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view. The bound views are two address
 * LinearLayouts, one goods-line layout, three ImageViews, a run of TextViews for the order values,
 * the invoice layout, one EditText and a ScrollListView. A binding is one-shot: unbind works once
 * and throws on any later call.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class ShoopingCartSureOrderFillYouAddressActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor, and unbind sets it back to null, which is
     * how a second unbind is detected.
     */
    private ShoopingCartSureOrderFillYouAddressActivity target;

    public ShoopingCartSureOrderFillYouAddressActivity_ViewBinding(ShoopingCartSureOrderFillYouAddressActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ShoopingCartSureOrderFillYouAddressActivity_ViewBinding(ShoopingCartSureOrderFillYouAddressActivity target, View source) {
        // Stored first so unbind can reach the activity's fields later.
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // field description appears only in the exception thrown when the view is missing or of
        // another type, so a layout lacking one of these ids fails here at bind time rather than
        // later with a null field.
        target.sure_order_ll_address_null = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_address_null, "field 'sure_order_ll_address_null'", LinearLayout.class);
        target.sure_order_ll_address_has = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_address_has, "field 'sure_order_ll_address_has'", LinearLayout.class);
        target.sure_order_ll_onr_sp = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_onr_sp, "field 'sure_order_ll_onr_sp'", LinearLayout.class);
        // From here to sure_order_tv_address_img_right the views are bound as ImageView, so the
        // layout must declare them as ImageView or a subclass of it.
        target.sure_order_img = Utils.findRequiredViewAsType(source, R.id.sure_order_img, "field 'sure_order_img'", ImageView.class);
        target.sure_order_tv_address_img_address = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_img_address, "field 'sure_order_tv_address_img_address'", ImageView.class);
        target.sure_order_tv_address_img_right = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_img_right, "field 'sure_order_tv_address_img_right'", ImageView.class);
        // The TextViews from here to sureorder_address_ljzf are only referenced; no text or
        // listener is set by this binding.
        target.sure_order_tv_name = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_name, "field 'sure_order_tv_name'", TextView.class);
        target.sure_order_tv_phonenumber = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_phonenumber, "field 'sure_order_tv_phonenumber'", TextView.class);
        target.sure_order_tv_address_dz = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_address_dz, "field 'sure_order_tv_address_dz'", TextView.class);
        target.sure_order_tv_title = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_title, "field 'sure_order_tv_title'", TextView.class);
        target.sure_order_tv_guige = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_guige, "field 'sure_order_tv_guige'", TextView.class);
        target.sure_order_tv_price = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_price, "field 'sure_order_tv_price'", TextView.class);
        target.sure_order_tv_number = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_number, "field 'sure_order_tv_number'", TextView.class);
        target.sure_order_tv_invoice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_invoice, "field 'sure_order_tv_invoice'", TextView.class);
        target.sure_order_tv_yunfei = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_yunfei, "field 'sure_order_tv_yunfei'", TextView.class);
        target.sure_order_tv_zprice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_zprice, "field 'sure_order_tv_zprice'", TextView.class);
        target.sure_order_tv_znumber = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_znumber, "field 'sure_order_tv_znumber'", TextView.class);
        target.sure_order_tv_zzprice = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_zzprice, "field 'sure_order_tv_zzprice'", TextView.class);
        target.sure_order_tv_has_yhq = Utils.findRequiredViewAsType(source, R.id.sure_order_tv_has_yhq, "field 'sure_order_tv_has_yhq'", TextView.class);
        target.sureorder_address_ljzf = Utils.findRequiredViewAsType(source, R.id.sureorder_address_ljzf, "field 'sureorder_address_ljzf'", TextView.class);
        target.sure_order_ll_invoice = Utils.findRequiredViewAsType(source, R.id.sure_order_ll_invoice, "field 'sure_order_ll_invoice'", LinearLayout.class);
        // Bound as EditText, so the field can be read or edited by the activity; the binding
        // attaches no watcher.
        target.sure_order_et_ly = Utils.findRequiredViewAsType(source, R.id.sure_order_et_ly, "field 'sure_order_et_ly'", EditText.class);
        // Cast to the base module's ScrollListView, so the layout must use that widget and not a
        // plain ListView, or the cast check throws.
        target.sure_order_list_sp = Utils.findRequiredViewAsType(source, R.id.sure_order_list_sp, "field 'sure_order_list_sp'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because the member is cleared before the fields are reset.
        ShoopingCartSureOrderFillYouAddressActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here in the same order. A field added to
        // one list must be added to the other, or its view stays referenced by the activity after
        // unbind.
        target.sure_order_ll_address_null = null;
        target.sure_order_ll_address_has = null;
        target.sure_order_ll_onr_sp = null;
        target.sure_order_img = null;
        target.sure_order_tv_address_img_address = null;
        target.sure_order_tv_address_img_right = null;
        target.sure_order_tv_name = null;
        target.sure_order_tv_phonenumber = null;
        target.sure_order_tv_address_dz = null;
        target.sure_order_tv_title = null;
        target.sure_order_tv_guige = null;
        target.sure_order_tv_price = null;
        target.sure_order_tv_number = null;
        target.sure_order_tv_invoice = null;
        target.sure_order_tv_yunfei = null;
        target.sure_order_tv_zprice = null;
        target.sure_order_tv_znumber = null;
        target.sure_order_tv_zzprice = null;
        target.sure_order_tv_has_yhq = null;
        target.sureorder_address_ljzf = null;
        target.sure_order_ll_invoice = null;
        target.sure_order_et_ly = null;
        // After this last reset, the binding holds no view references in the activity.
        target.sure_order_list_sp = null;
    }
}
