/*
 * Forwards messages to Android's Log at error, info or debug level; String.valueOf turns a null
 * message into "null".
 */
package com.torvelio.base.utils;

import android.util.Log;

/**
 * Log lines of the app.
 */
public class LogFxs {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
