/*
 * Binds SelectBankCardActivity's card list field to its layout view with ButterKnife, and unbind
 * clears it again. The constructors are marked for the UI thread, and the one-argument form
 * searches the activity's decor view. Because unbind is marked CallSuper, overrides must call it.
 */
package com.torvelio.huayuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
    private SelectBankCardActivity target;

    @UiThread
    public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target, View source) {
        this.target = target;

        // Throws if the layout has no ListView with id select_bank_card_list.
        target.select_bank_card_list = Utils.findRequiredViewAsType(source, R.id.select_bank_card_list, "field 'select_bank_card_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankCardActivity target = this.target;
        // A second call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_bank_card_list = null;
    }
}
