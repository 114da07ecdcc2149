/*
 * Tracks live activities in creation order through lifecycle callbacks so the one beneath the top
 * can be found; one shared instance holds the stack.
 */
package com.gw.swipeback.core;

import android.app.Activity;
import android.os.Bundle;

import java.util.Stack;

public class ActivityStack extends ActivityLifecycleAdapter {


    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    private ActivityStack() {
    }

    private Stack<Activity> activities = new Stack<>();

    /**
     * Returns the second-from-top entry; for example, with three activities it is index 1. With
     * fewer than two it returns null.
     */
    public Activity getPreviousActivity() {
        Activity activity = null;
        if (activities.size() >= 2) {
            activity = activities.get(activities.size() - 2);
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }



}
