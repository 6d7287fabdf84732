// Stands in for AndroidUtilCode's Utils (com.blankj.utilcode.util): own replacement; finds the
// running Application for ActivityUtils, CacheDiskUtils and ToastUtils, which the app calls
// without a context.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private static Application app;

    private Utils() {
    }

    static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return app;
    }
}
