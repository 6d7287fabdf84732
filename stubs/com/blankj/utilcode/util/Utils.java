// Stands in for AndroidUtilCode's Utils (com.blankj.utilcode.util): own replacement; finds the
// running Application for ActivityUtils, CacheDiskUtils and ToastUtils, which the app calls
// without a context.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    /** The running Application, asked for on every call (a test run starts a new one for each test). */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
