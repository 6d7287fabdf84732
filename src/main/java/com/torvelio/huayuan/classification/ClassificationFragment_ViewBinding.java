/*
 * Looks up the category tab's menu list and content list under a given root and stores them in the
 * fragment's fields. unbind drops them, so the fragment no longer holds the views.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
    private ClassificationFragment target;

    public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
        this.target = target;

        target.classification_menu_list = Utils.findRequiredViewAsType(source, R.id.classification_menu_list, "field 'classification_menu_list'", ListView.class);
        target.classification_home_list = Utils.findRequiredViewAsType(source, R.id.classification_home_list, "field 'classification_home_list'", ListView.class);
    }

    @Override
    public void unbind() {
        ClassificationFragment target = this.target;
        // Because the first call nulls target, a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classification_menu_list = null;
        target.classification_home_list = null;
    }
}
