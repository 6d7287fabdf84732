package com.torvelio.huayuan.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.eventbean.UserModel;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.widgets.Contents;

import de.greenrobot.event.EventBus;

/**
 * The signed-in user, kept in shared preferences: the login flag under UserModel.LOGIN_STATUS and
 * the LoginBean as JSON under USER_INFO. Logging in and out tells the other screens (LOG_IN, LOG_OUT).
 */
public class UserLoginBiz {
    private static final String USER_INFO = "userInfo";
    private static UserLoginBiz instance;
    private Context context;

    private UserLoginBiz(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UserLoginBiz getInstance(Context context) {
        // Rebuilt only when handed a different application context than the one held.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserLoginBiz(context);
        }
        return instance;
    }

    /**
     * Reads only the flag; the stored user info is read separately.
     */
    public boolean detectUserLoginStatus() {
        return SpUtil.init(context).readBoolean(UserModel.LOGIN_STATUS, false);
    }

    public void loginSuccess(LoginBean loginBean) {
        // The user info is written before the flag, so anyone who sees the flag finds the user.
        updataSuccess(loginBean);
        SpUtil.init(context).commit(UserModel.LOGIN_STATUS, true);
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOG_IN));
    }

    public void updataSuccess(LoginBean loginBean) {
        SpUtil.init(context).commit(USER_INFO, new Gson().toJson(loginBean));
    }

    /**
     * null when nobody has logged in.
     */
    public LoginBean readUserInfo() {
        // Gson gives null for the "" stored before any login or after logout.
        return new Gson().fromJson(SpUtil.init(context).readString(USER_INFO, ""), LoginBean.class);
    }

    /**
     * Forgets the user and tells the screens (LoginEventBean.LOG_OUT: the Mine tab shows the
     * logged-out header again).
     */
    public void logout() {
        SpUtil sp = SpUtil.init(context);
        sp.commit(UserModel.LOGIN_STATUS, false);
        sp.commit(USER_INFO, "");
        // The LOGIN_ID setting is cleared as well.
        sp.commit(Contents.LOGIN_ID, "");
        // Posted after every commit, so subscribers reading preferences already see the logged-out
        // state.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOG_OUT));
    }
}
