/*
 * Binds each @BindView field of AddAddressActivity to its view and clears them again. The
 * constructor looks up every id in the source view, and unbind sets each field back to null. A
 * binding can be cleared only once.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * Uses the window's decor view as the source, so the activity's layout must already be set or
     * the lookups fail.
     */
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.add_address_tv_bc = Utils.findRequiredViewAsType(source, R.id.add_address_tv_bc, "field 'add_address_tv_bc'", TextView.class);
        target.add_address_et_shr = Utils.findRequiredViewAsType(source, R.id.add_address_et_shr, "field 'add_address_et_shr'", EditText.class);
        target.add_address_et_lxdh = Utils.findRequiredViewAsType(source, R.id.add_address_et_lxdh, "field 'add_address_et_lxdh'", EditText.class);
        target.add_address_et_shdz = Utils.findRequiredViewAsType(source, R.id.add_address_et_shdz, "field 'add_address_et_shdz'", EditText.class);
        target.add_address_cb_mrdz = Utils.findRequiredViewAsType(source, R.id.add_address_cb_mrdz, "field 'add_address_cb_mrdz'", CheckBox.class);
        target.add_address_lr_xzdq = Utils.findRequiredViewAsType(source, R.id.add_address_lr_xzdq, "field 'add_address_lr_xzdq'", LinearLayout.class);
        target.add_address_tv_szdq = Utils.findRequiredViewAsType(source, R.id.add_address_tv_szdq, "field 'add_address_tv_szdq'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so the binding no longer refers to
        // the activity.
        this.target = null;

        target.add_address_tv_bc = null;
        target.add_address_et_shr = null;
        target.add_address_et_lxdh = null;
        target.add_address_et_shdz = null;
        target.add_address_cb_mrdz = null;
        target.add_address_lr_xzdq = null;
        target.add_address_tv_szdq = null;
    }
}
