/*
 * Binds the views of AmendPayPassWordActivity. The constructor looks up four widgets by id under a
 * root view and stores them in the activity's fields, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set when it runs.
 */
package com.torvelio.huayuan.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class AmendPayPassWordActivity_ViewBinding implements Unbinder {
    private AmendPayPassWordActivity target;

    public AmendPayPassWordActivity_ViewBinding(AmendPayPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AmendPayPassWordActivity_ViewBinding(AmendPayPassWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it is not of the given class.
        // The quoted string names the field in that error.
        target.amend_apaypassword_et_ymm = Utils.findRequiredViewAsType(source, R.id.amend_apaypassword_et_ymm, "field 'amend_apaypassword_et_ymm'", EditText.class);
        target.amend_apaypassword_et_xmm = Utils.findRequiredViewAsType(source, R.id.amend_apaypassword_et_xmm, "field 'amend_apaypassword_et_xmm'", EditText.class);
        target.amend_apaypassword_et_qrmm = Utils.findRequiredViewAsType(source, R.id.amend_apaypassword_et_qrmm, "field 'amend_apaypassword_et_qrmm'", EditText.class);
        target.amend_apaypassword_et_qd = Utils.findRequiredViewAsType(source, R.id.amend_apaypassword_et_qd, "field 'amend_apaypassword_et_qd'", TextView.class);
    }

    /**
     * Valid only once: a second call finds target null and throws IllegalStateException. Nulling
     * the fields drops the activity's references to the views.
     */
    @Override
    public void unbind() {
        AmendPayPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amend_apaypassword_et_ymm = null;
        target.amend_apaypassword_et_xmm = null;
        target.amend_apaypassword_et_qrmm = null;
        target.amend_apaypassword_et_qd = null;
    }
}
