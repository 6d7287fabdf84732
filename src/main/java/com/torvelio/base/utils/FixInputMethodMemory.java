package com.torvelio.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Keeps the input method manager from holding on to a closed screen's views (older Android keeps
 * the last focused view in these fields). Call from onDestroy.
 */
public class FixInputMethodMemory {
    public static void fixFocusedViewLeak(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            // A null view skips hiding the keyboard; the fields are still cleared.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // These are private fields of InputMethodManager and vary between versions; a missing one
        // is skipped by the catch.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object held = field.get(imm);
                // Clears a field only when its view belongs to this context, so another open
                // screen keeps its focus.
                if (held instanceof View && ((View) held).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // this Android version has no such field
            }
        }
    }
}
