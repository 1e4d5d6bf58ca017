/*
 * Holds Rx subscriptions in one composite so that clear() can unsubscribe them together; null
 * subscriptions are skipped and returned as given.
 */
package com.bralatro.qfyyx.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class SubscriptionManager {

    protected final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected Subscription addSubscription(Subscription subscription) {
        if (subscription != null) {
            compositeSubscription.add(subscription);
        }
        return subscription;
    }

    public void clear() {
        if (!compositeSubscription.isUnsubscribed()) {
            // clear leaves the composite usable for later additions.
            compositeSubscription.clear();
        }
    }

}
