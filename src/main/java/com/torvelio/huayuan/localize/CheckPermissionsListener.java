/*
 * Callback for the outcome of a permission request, reporting either success or the list of
 * refused permissions.
 */
package com.torvelio.huayuan.localize;

import java.util.List;

public interface CheckPermissionsListener {

    /**
     * 权限已经申请成功
     */
    void onGranted();

    /**
     * 权限已经申请失败
     */
    void onDenied(List<String> deniedPermissions);
}
