/*
 * Singleton that records Activity objects in a Stack. push appends one, even a null, and remove
 * deletes a given activity but ignores null.
 */
package com.mivitix.tools.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private Stack<Activity> stack;

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built
     * instance, stack included, to other threads.
     */
    private volatile static ActivityStack instance;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ActivityStack();
                    instance.stack = new Stack<>();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    public void remove(Activity activity) {
        if (activity != null) {
            stack.remove(activity);
        }
    }
}
