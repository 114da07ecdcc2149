/*
 * Pairs a CompositeDisposable with a map of keyed Observables and shares the process-wide
 * SubscriptionManager singleton. dispose clears both sides.
 */
package com.mivitix.tools.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SubscriptionHub {

    public SubscriptionManager manager;
    private Map<String, Observable<?>> observers;
    private CompositeDisposable compositeSubscription;

    public SubscriptionHub() {
        manager = SubscriptionManager.getInstance();
        observers = new HashMap<>();
        compositeSubscription = new CompositeDisposable();
    }


    /**
     * 释放所有订阅者
     */
    public void dispose() {
        // The composite is disposed first. Each keyed entry is then passed back to the shared
        // manager, which removes it from that key's list.
        compositeSubscription.dispose();
        Iterator<Map.Entry<String, Observable<?>>> iterator = observers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Observable<?>> entry = iterator.next();
            manager.unsubscribe(entry.getKey(), entry.getValue());
        }
    }
}
