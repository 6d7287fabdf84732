/*
 * Reads the login flag saved in shared preferences under the loginStatus key and treats a missing
 * value as logged out.
 */
package com.torvelio.huayuan.eventbean;

import android.content.Context;

import com.torvelio.base.utils.SpUtil;

public class UserModel {
    public static final String LOGIN_STATUS = "loginStatus";

    public boolean detectUserLoginStatus(Context context) {
        SpUtil sp = SpUtil.init(context);
        boolean loginStatus = sp.readBoolean(LOGIN_STATUS, false);
        return loginStatus;
    }
}
