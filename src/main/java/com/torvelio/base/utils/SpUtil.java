/*
 * Wraps one private SharedPreferences file for reading and writing string and boolean settings.
 */
package com.torvelio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the SharedPreferences file "sp_huayuan".
 */
public class SpUtil {
    private SharedPreferences mSp;

    private SpUtil(Context context) {
        mSp = context.getSharedPreferences("sp_huayuan", Context.MODE_PRIVATE);
    }

    public static SpUtil init(Context context) {
        // Every call makes a new wrapper; the system hands back the same preferences object for
        // the same file name.
        return new SpUtil(context);
    }

    public void commit(String key, String value) {
        // commit writes to disk before returning, on the calling thread.
        mSp.edit().putString(key, value).commit();
    }

    public void commit(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public boolean readBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public String readString(String key, String def) {
        return mSp.getString(key, def);
    }
}
