/*
 * Uses ButterKnife to connect AddBankCardActivity's @BindView fields to views in its layout,
 * looking each one up by id and casting it to the field's type. The one-argument constructor
 * searches the activity window's decor view. unbind nulls every field and may run only once per
 * binding.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null here marks the bindings as cleared.
     */
    private AddBankCardActivity target;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails fast, with the quoted field name, if an id is missing or
        // the view has another type.
        target.addbankcard_ll_xzyh = Utils.findRequiredViewAsType(source, R.id.addbankcard_ll_xzyh, "field 'addbankcard_ll_xzyh'", LinearLayout.class);
        target.select_bank_tv = Utils.findRequiredViewAsType(source, R.id.select_bank_tv, "field 'select_bank_tv'", TextView.class);
        target.add_bankcard_tv_xyb = Utils.findRequiredViewAsType(source, R.id.add_bankcard_tv_xyb, "field 'add_bankcard_tv_xyb'", TextView.class);
        target.add_bankcard_et_name = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_name, "field 'add_bankcard_et_name'", EditText.class);
        target.add_bankcard_et_banknumber = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_banknumber, "field 'add_bankcard_et_banknumber'", EditText.class);
        target.add_bankcard_et_phonenumber = Utils.findRequiredViewAsType(source, R.id.add_bankcard_et_phonenumber, "field 'add_bankcard_et_phonenumber'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference first, so the activity is not held after its fields are cleared.
        this.target = null;

        target.addbankcard_ll_xzyh = null;
        target.select_bank_tv = null;
        target.add_bankcard_tv_xyb = null;
        target.add_bankcard_et_name = null;
        target.add_bankcard_et_banknumber = null;
        target.add_bankcard_et_phonenumber = null;
    }
}
