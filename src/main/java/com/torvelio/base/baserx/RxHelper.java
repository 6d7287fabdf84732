package com.torvelio.base.baserx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unwraps the server's envelope: a "200" status gives the data, any other the status message as
 * an error. Requests run on the io scheduler, results arrive on the main thread.
 */
public class RxHelper {
    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult() {
        // Only the exact string "200" counts as success. The error's message is the server's
        // message, which RxSubscriber passes on to _onError.
        return observable -> observable
                .flatMap(bean -> "200".equals(bean.status.code)
                        ? Observable.just(bean.data)
                        : Observable.<T>error(new Exception(bean.status.message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
