// Stands in for the QQ Open SDK's UserInfo (com.tencent.connect.UserInfo): a plain stand-in, not
// the SDK. Nothing is networked, and with no QQ sign-in there is no user to read, so
// getUserInfo() reports onError on the main thread (code -1, as Tencent does).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import android.os.Handler;
import android.os.Looper;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "QQ is not installed", null)));
    }
}
