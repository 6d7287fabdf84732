/*
 * Maps a gravity and an enter/exit flag to an animation resource. Only Gravity.BOTTOM has one; any
 * other gravity yields -1.
 */
package com.torvelio.huayuan.pickerview.utils;

import android.view.Gravity;

import com.torvelio.huayuan.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.dialog_enter : R.anim.dialog_exit;
        }
        return INVALID;
    }
}
