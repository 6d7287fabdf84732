package com.torvelio.base.baserx;

import android.content.Context;

import com.torvelio.base.bases.BaseActivity;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of a request: hands the bean to _onNext, and to _onError the server's message, or
 * "网络异常，请检查网络" when the server could not be reached. On an error it also closes the
 * loading dialog of the screen it was made with (context may be null).
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Only a BaseActivity has the loading dialog. A null or any other context skips this step.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).stopProgressDialog();
        }
        // Any IOException gets the fixed network text. Every other error, including the server's
        // status message, passes through as is.
        _onError(e instanceof IOException ? "网络异常，请检查网络" : e.getMessage());
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
