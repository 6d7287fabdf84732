/*
 * Declares a one-method listener that receives the clicked View together with an int position, and
 * unlike its neighbours it does not extend BaseView.
 */
package com.torvelio.huayuan.mine.view;

import android.view.View;

public interface Inter {
    @SuppressWarnings("unused")
    void onClick(View view,int position);
}
