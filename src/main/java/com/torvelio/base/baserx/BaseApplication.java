package com.torvelio.base.baserx;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the screen size and the application context for app-wide helpers.
 */
public class BaseApplication extends Application {
    /**
     * Display size in pixels, read once in onCreate and never updated by this class.
     */
    public static int screenWidth;
    public static int screenHeight;
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getAppContext() returns this application from here on.
        sAppContext = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
