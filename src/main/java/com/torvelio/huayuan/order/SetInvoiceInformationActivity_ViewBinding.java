/*
 * Binds the eighteen view fields of SetInvoiceInformationActivity by id, and nulls them again in
 * unbind. It attaches no listeners, so the activity wires its own. Two fields named add_address_*
 * are bound to ids of this screen's set_invoice_information layout, so for that pair the field
 * names and the ids differ; renaming either side must keep the pair matched.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class SetInvoiceInformationActivity_ViewBinding implements Unbinder {
    private SetInvoiceInformationActivity target;

    public SetInvoiceInformationActivity_ViewBinding(SetInvoiceInformationActivity target) {
        // Searches the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetInvoiceInformationActivity_ViewBinding(SetInvoiceInformationActivity target, View source) {
        this.target = target;

        // The field add_address_lr_xzdq holds the view with id
        // set_invoice_information_ll_select_address; the quoted text names the field in any error.
        target.add_address_lr_xzdq = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_ll_select_address, "field 'add_address_lr_xzdq'", LinearLayout.class);
        target.add_address_tv_szdq = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_tv_address, "field 'add_address_tv_szdq'", TextView.class);
        // A ScrollGridView follows, then two bottom LinearLayouts with different ids; showing or
        // hiding them is left to the activity.
        target.set_invoice_information_grid = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_grid, "field 'set_invoice_information_grid'", ScrollGridView.class);
        target.set_invoice_information_ll_bottom_all = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_ll_bottom_all, "field 'set_invoice_information_ll_bottom_all'", LinearLayout.class);
        target.set_invoice_information_ll_bottom_all_two = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_ll_bottom_all_two, "field 'set_invoice_information_ll_bottom_all_two'", LinearLayout.class);
        // The group and both of its buttons get fields. Binding checks only id and class, not that
        // the buttons sit inside this group.
        target.set_invoice_information_radio_group = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_radio_group, "field 'set_invoice_information_radio_group'", RadioGroup.class);
        target.set_invoice_information_radio_btn_dw = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_radio_btn_dw, "field 'set_invoice_information_radio_btn_dw'", RadioButton.class);
        target.set_invoice_information_radio_btn_gr = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_radio_btn_gr, "field 'set_invoice_information_radio_btn_gr'", RadioButton.class);
        // Eight EditText fields follow. Each id must belong to an EditText, or the cast fails when
        // the screen opens.
        target.set_invoice_information_et_name = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_name, "field 'set_invoice_information_et_name'", EditText.class);
        target.set_invoice_information_et_id_card = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_id_card, "field 'set_invoice_information_et_id_card'", EditText.class);
        target.set_invoice_information_et_phone = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_phone, "field 'set_invoice_information_et_phone'", EditText.class);
        target.set_invoice_information_et_amail = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_amail, "field 'set_invoice_information_et_amail'", EditText.class);
        target.set_invoice_information_et_lx_mobile = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_lx_mobile, "field 'set_invoice_information_et_lx_mobile'", EditText.class);
        target.set_invoice_information_et_xx_address = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_xx_address, "field 'set_invoice_information_et_xx_address'", EditText.class);
        target.set_invoice_information_et_khh = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_khh, "field 'set_invoice_information_et_khh'", EditText.class);
        target.set_invoice_information_et_kh_zh = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_et_kh_zh, "field 'set_invoice_information_et_kh_zh'", EditText.class);
        // The last two bindings are a LinearLayout and the confirm TextView.
        target.set_invoice_information_ll_spr = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_ll_spr, "field 'set_invoice_information_ll_spr'", LinearLayout.class);
        target.set_invoice_information_tv_sure = Utils.findRequiredViewAsType(source, R.id.set_invoice_information_tv_sure, "field 'set_invoice_information_tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        SetInvoiceInformationActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field goes back to null in bind order. Reading a form field after unbind would
        // then fail with a NullPointerException.
        target.add_address_lr_xzdq = null;
        target.add_address_tv_szdq = null;
        target.set_invoice_information_grid = null;
        target.set_invoice_information_ll_bottom_all = null;
        target.set_invoice_information_ll_bottom_all_two = null;
        target.set_invoice_information_radio_group = null;
        target.set_invoice_information_radio_btn_dw = null;
        target.set_invoice_information_radio_btn_gr = null;
        target.set_invoice_information_et_name = null;
        target.set_invoice_information_et_id_card = null;
        target.set_invoice_information_et_phone = null;
        target.set_invoice_information_et_amail = null;
        target.set_invoice_information_et_lx_mobile = null;
        target.set_invoice_information_et_xx_address = null;
        target.set_invoice_information_et_khh = null;
        target.set_invoice_information_et_kh_zh = null;
        target.set_invoice_information_ll_spr = null;
        target.set_invoice_information_tv_sure = null;
    }
}
