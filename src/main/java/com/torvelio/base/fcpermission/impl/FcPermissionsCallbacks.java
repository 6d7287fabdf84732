package com.torvelio.base.fcpermission.impl;

import java.util.List;

/**
 * Told by FcPermissions which of the asked permissions were granted and which denied.
 */
public interface FcPermissionsCallbacks {
    /**
     * perms holds all the asked perms when none were missing, and otherwise only those the system
     * granted.
     */
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
