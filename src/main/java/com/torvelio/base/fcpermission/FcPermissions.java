package com.torvelio.base.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for an activity or a (support) fragment that implements
 * FcPermissionsCallbacks.
 */
public class FcPermissions {
    /**
     * Reports onPermissionsGranted at once when all perms are held; otherwise asks the system for
     * the missing ones, first explaining why with rationale when the system says so. The host
     * passes the system's answer on through onRequestPermissionsResult.
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode, String... perms) {
        // host must be an Activity, or a support Fragment attached to one, and must implement
        // FcPermissionsCallbacks. Otherwise the casts throw.
        final Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        final List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String perm : perms) {
            // Below API 23 nothing counts as missing, so every perm is reported granted at once.
            if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
                // A single perm needing an explanation is enough to show the rationale before
                // asking for all the missing ones.
                explain |= activity.shouldShowRequestPermissionRationale(perm);
            }
        }
        // When nothing is missing, all the asked perms are reported granted and the system is
        // never asked.
        if (missing.isEmpty()) {
            ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else if (explain) {
            // The dialog cannot be cancelled, so the user must choose OK, which asks, or Cancel,
            // which reports only the missing perms as denied.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(host, activity, requestCode, missing))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                            ((FcPermissionsCallbacks) host).onPermissionsDenied(requestCode, missing))
                    .setCancelable(false)
                    .show();
        } else {
            ask(host, activity, requestCode, missing);
        }
    }

    private static void ask(Object host, Activity activity, int requestCode, List<String> perms) {
        String[] array = perms.toArray(new String[0]);
        // A fragment asks through itself, so the answer comes to the fragment's own
        // onRequestPermissionsResult.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(array, requestCode);
        } else {
            activity.requestPermissions(array, requestCode);
        }
    }

    /** Splits the system's answer and tells each receiver that is a FcPermissionsCallbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are read in parallel. An empty answer, from an interrupted
        // request, tells no receiver anything.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // One receiver may get both calls for the same answer: granted first, then denied.
        for (Object receiver : receivers) {
            if (receiver instanceof FcPermissionsCallbacks) {
                if (!granted.isEmpty()) {
                    ((FcPermissionsCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((FcPermissionsCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * When one of the denied perms was denied with "never ask again", offers to open the app's
     * system settings page; returns whether it did.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale, int positiveButton,
                                                              int negativeButton, List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            // After a denial, a false rationale is taken to mean "never ask again". Only the first
            // such perm opens a dialog.
            if (Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeButton, null)
                        .show();
                return true;
            }
        }
        // Always returned below API 23, and whenever every denied perm may still be asked again.
        return false;
    }
}
