/*
 * Binds the views of BackPassWordPassWordActivity. The constructor looks up four widgets by id
 * under a root view and assigns them to the activity's fields, and unbind clears them. The
 * one-argument constructor takes the window's decor view as the root, so the layout must already
 * be set.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class BackPassWordPassWordActivity_ViewBinding implements Unbinder {
    private BackPassWordPassWordActivity target;

    public BackPassWordPassWordActivity_ViewBinding(BackPassWordPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BackPassWordPassWordActivity_ViewBinding(BackPassWordPassWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
        // quoted field name appears in that error.
        target.back_paypassword_tv_xyb = Utils.findRequiredViewAsType(source, R.id.back_paypassword_tv_xyb, "field 'back_paypassword_tv_xyb'", TextView.class);
        target.backpasswordpassword_et_phone = Utils.findRequiredViewAsType(source, R.id.backpasswordpassword_et_phone, "field 'backpasswordpassword_et_phone'", EditText.class);
        target.backpasswordpassword_et_code = Utils.findRequiredViewAsType(source, R.id.backpasswordpassword_et_code, "field 'backpasswordpassword_et_code'", EditText.class);
        // The id backpasswordpassword_tv_hqyzm is stored in the field registerTvYzm, which the
        // countdown uses.
        target.registerTvYzm = Utils.findRequiredViewAsType(source, R.id.backpasswordpassword_tv_hqyzm, "field 'registerTvYzm'", TextView.class);
    }

    /**
     * Valid once only: a repeated call finds target null and throws IllegalStateException. Nulling
     * the fields releases the views.
     */
    @Override
    public void unbind() {
        BackPassWordPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_paypassword_tv_xyb = null;
        target.backpasswordpassword_et_phone = null;
        target.backpasswordpassword_et_code = null;
        target.registerTvYzm = null;
    }
}
