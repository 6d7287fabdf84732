package com.torvelio.base.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of a presenter's requests, so they can all be ended together.
 */
public class RxManager {
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Unsubscribes every request still running; their callbacks no longer fire.
     */
    public void clear() {
        // Unlike unsubscribe(), clear() leaves the composite usable, so add() still works
        // afterwards.
        mSubscriptions.clear();
    }
}
