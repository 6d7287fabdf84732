// Stands in for HiPermission's PermissionCallback (me.weyye.hipermission): own replacement.
// onClose: the user closed the prompt; onGuarantee/onDeny: one permission (position in the list
// given to permissions()) was granted/denied; onFinish: every permission is held.
package me.weyye.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
