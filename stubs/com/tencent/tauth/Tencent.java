// Stands in for the QQ Open SDK's Tencent (com.tencent.tauth.Tencent): a plain stand-in, not the
// SDK. Decided here: there is never a QQ app to hand over to, so login() and shareToQQ() report
// onError (code -1, "QQ is not installed") on the main thread, the way a missing QQ app is
// reported, and never onComplete. No activity result ever comes from QQ, so
// onActivityResultData/handleResultData/onActivityResult find nothing of theirs and call no
// listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    static final int NO_QQ = -1;

    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    private static void reportNoQQ(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(new UiError(NO_QQ, "QQ is not installed", null));
        });
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportNoQQ(listener);
        return NO_QQ;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(listener);
    }

    public void setOpenId(String openId) {
    }

    /**
     * Ignored here, so getQQToken() carries no token; the SDK stores it in that token.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return token;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
