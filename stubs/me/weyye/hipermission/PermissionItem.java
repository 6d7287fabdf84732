// Stands in for HiPermission's PermissionItem (me.weyye.hipermission): own replacement; one
// permission the prompt asks for, with the name shown to the user (HiPermission's plain dialog
// lists names, so the icon is not drawn).
package me.weyye.hipermission;

public class PermissionItem {

    final String permission;
    final String permissionName;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
    }
}
