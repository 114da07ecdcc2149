package com.mivitix.tools.rx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Groups one owner's subscriptions and unregisters them from the shared SubscriptionManager on
 * dispose.
 */
public class SubscriptionHub {

    public SubscriptionManager manager;
    private Map<String, f.a.a_2<?>> observers;
    private f.a.b.a_2 compositeSubscription;

    public SubscriptionHub() {
        manager = SubscriptionManager.getInstance();
        observers = new HashMap<>();
        compositeSubscription = new f.a.b.a_2();
    }


    /**
     * 释放所有订阅者
     */
    public void dispose() {
        // The composite is released first, then each observer is unsubscribed under its String
        // key.
        compositeSubscription.a();
        Iterator<Map.Entry<String, f.a.a_2<?>>> iterator = observers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, f.a.a_2<?>> entry = iterator.next();
            manager.unsubscribe(entry.getKey(), entry.getValue());
        }
    }
}
