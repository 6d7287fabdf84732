package com.torvelio.huayuan.api;

import android.content.Context;

import com.torvelio.base.baserx.BaseApplication;

/**
 * The application; its context serves toasts, preferences and request packets app-wide.
 */
public class App extends BaseApplication {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // null until onCreate has run.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
