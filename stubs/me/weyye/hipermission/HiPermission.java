// Stands in for HiPermission (me.weyye.hipermission.HiPermission): own replacement written from
// the app's calls, on the framework's runtime permissions. checkMutiPermission() reports onFinish
// at once when every listed permission is held; otherwise it shows a dialog with the title, the
// message and the missing permissions' names. Its "下一步" button asks the system for them (through a
// headless fragment on the activity, which receives the answer) and each answer is reported
// (onGuarantee/onDeny), then onFinish when all are held; "关闭" or cancelling the dialog reports
// onClose.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private final Context context;
    private String title;
    private String msg;
    private List<PermissionItem> items = new ArrayList<>();
    private int animStyle;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** The style colours HiPermission's own prompt; the plain dialog here keeps the app theme. */
    public HiPermission style(int style) {
        return this;
    }

    private boolean held(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        StringBuilder names = new StringBuilder(msg == null ? "" : msg);
        for (PermissionItem item : items) {
            if (!held(item.permission)) {
                missing.add(item);
                names.append("\n· ").append(item.permissionName);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(names)
                .setPositiveButton("下一步", (d, which) -> request(missing, callback))
                .setNegativeButton("关闭", (d, which) -> callback.onClose())
                .setOnCancelListener(d -> callback.onClose())
                .create();
        if (animStyle != 0) dialog.getWindow().setWindowAnimations(animStyle);
        dialog.show();
    }

    private void request(List<PermissionItem> missing, PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.items = items;
        fragment.missing = missing;
        fragment.callback = callback;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, "HiPermission").commitAllowingStateLoss();
    }

    /** Asks for the permissions once added; gets the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        List<PermissionItem> items;
        List<PermissionItem> missing;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // made again by the system after the activity was recreated: the request is gone
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String[] permissions = new String[missing.size()];
            for (int i = 0; i < permissions.length; i++) permissions[i] = missing.get(i).permission;
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                int position = items.indexOf(missing.get(i));
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], position);
                } else {
                    all = false;
                    callback.onDeny(permissions[i], position);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) callback.onFinish();
        }
    }
}
