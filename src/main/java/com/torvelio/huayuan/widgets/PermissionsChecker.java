/*
 * Reports whether any of several Android runtime permissions is currently denied, checking each
 * one against the application context returned by App.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.torvelio.huayuan.api.App;

public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // The passed context is ignored; the app-wide context is always used instead.
        this.mContext = App.getContext();
    }

    /**
     * Stops at the first denied permission; an empty argument list yields false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
