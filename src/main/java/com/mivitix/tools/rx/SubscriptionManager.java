/*
 * Process-wide registry that maps keys to lists of Subjects, reached through a lazily created
 * singleton. unsubscribe removes one Subject from a key's list and drops the key once its list is
 * empty. It returns the singleton so calls can be chained.
 */
package com.mivitix.tools.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriptionManager {

    private static SubscriptionManager instance;

    private ConcurrentHashMap<Object, List<Subject>> subscribersMap;

    private SubscriptionManager() {
        subscribersMap = new ConcurrentHashMap<>();
    }

    /**
     * Being synchronized means concurrent first calls still create only one instance.
     */
    public static synchronized SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    public static boolean isEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null observable or an unknown key leaves the map unchanged, and the singleton is returned
     * in every case.
     */
    public SubscriptionManager unsubscribe(Object key, Observable<?> mObservers) {
        if (mObservers == null) {
            return getInstance();
        }
        List<Subject> subscriptions = subscribersMap.get(key);
        if (subscriptions != null) {
            // The cast throws ClassCastException if the observer is not a Subject.
            subscriptions.remove((Subject) mObservers);
            // Dropping keys whose list is now empty stops the map from keeping keys that have no
            // subscribers.
            if (isEmpty(subscriptions)) {
                subscribersMap.remove(key);
            }
        }
        return SubscriptionManager.getInstance();
    }

}
