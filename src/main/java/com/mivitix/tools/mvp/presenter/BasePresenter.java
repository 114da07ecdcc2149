/*
 * Base for presenters: each one builds its own SubscriptionHub when constructed, and dispose
 * releases that hub; context is a public field left for callers to assign.
 */
package com.mivitix.tools.mvp.presenter;

import android.content.Context;

import com.mivitix.tools.rx.SubscriptionHub;

public abstract class BasePresenter<T> {

    public Context context;
    public SubscriptionHub subscriptions;

    public BasePresenter() {
        subscriptions = new SubscriptionHub();
    }

    public void dispose() {
        subscriptions.dispose();
    }
}
