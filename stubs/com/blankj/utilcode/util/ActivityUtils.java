// Stands in for AndroidUtilCode's ActivityUtils (com.blankj.utilcode.util): own replacement
// written from the app's calls; starts an activity from the application context (new task).
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        // Always a new task here; the library starts from the top activity when there is one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    // Class<?> because the app passes a Class<?> variable holding an activity class.
    public static void startActivity(Class<?> clz) {
        startActivity(new Intent(Utils.getApp(), clz));
    }
}
