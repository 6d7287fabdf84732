package com.torvelio.huayuan.util;

import android.app.Activity;
import android.view.View;

/**
 * The app's name for the base library's FixInputMethodMemory; it hands the call on.
 */
public class FixInputMethodMemory {
    public static void fixFocusedViewLeak(Activity activity, View view) {
        // The call is handed on unchanged, so the base library method's rules apply.
        com.torvelio.base.utils.FixInputMethodMemory.fixFocusedViewLeak(activity, view);
    }
}
