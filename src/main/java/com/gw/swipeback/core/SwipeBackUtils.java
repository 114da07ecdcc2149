/*
 * Helpers for a swipe-back gesture. They hit-test a touch point against a view's on-screen bounds
 * before asking whether the view can scroll in a direction. They search a view tree for the first
 * visible scrollable descendant. They slide the previous activity's window, found through
 * ActivityStack, so it follows the swipe.
 */
package com.gw.swipeback.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 工具类
 */
public class SwipeBackUtils {

    /**
     * Direction 1 asks whether the content can move further down. A null view, or a point outside
     * the view, returns defVal unchanged; the other three checks follow the same pattern.
     */
    public static boolean canScrollDownAt(View v, float targetX, float targetY, boolean defVal) {
        if (v != null && containsPoint(v, targetX, targetY)) {
            return ViewCompat.canScrollVertically(v, 1);
        }
        return defVal;
    }

    public static boolean canScrollRightAt(View v, float targetX, float targetY, boolean defVal) {
        if (v != null && containsPoint(v, targetX, targetY)) {
            return ViewCompat.canScrollHorizontally(v, 1);
        }
        return defVal;
    }

    public static boolean canScrollLeftAt(View v, float targetX, float targetY, boolean defVal) {
        if (v != null && containsPoint(v, targetX, targetY)) {
            return ViewCompat.canScrollHorizontally(v, -1);
        }
        return defVal;
    }

    public static boolean canScrollUpAt(View v, float targetX, float targetY, boolean defVal) {
        if (v != null && containsPoint(v, targetX, targetY)) {
            return ViewCompat.canScrollVertically(v, -1);
        }
        return defVal;
    }

    /**
     * Uses the globally visible rectangle, so targetX and targetY must be screen coordinates such
     * as raw touch positions. The int cast truncates any fractions.
     */
    public static boolean containsPoint(View v, float targetX, float targetY) {
        Rect mRect = new Rect();
        v.getGlobalVisibleRect(mRect);
        return mRect.contains((int) targetX, (int) targetY);
    }

    /**
     * Searches depth-first in child order, so a visible scrollable child wins over its later
     * siblings. Invisible or gone children are skipped together with their whole subtree. Returns
     * null when nothing matches.
     */
    public static View findScrollableChild(ViewGroup containerView) {
        for (int i = 0; i < containerView.getChildCount(); i++) {
            View child =containerView.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (isScrollableView(child)) {
                return child;
            }
            View result = null;
            if (child instanceof ViewGroup) {
                result = findScrollableChild((ViewGroup) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static boolean isScrollableView(View child) {
        return child instanceof ScrollView
            || child instanceof HorizontalScrollView
            || child instanceof NestedScrollView
            || child instanceof AbsListView
            || child instanceof RecyclerView
            || child instanceof ViewPager
            || child instanceof WebView;
    }

    /**
     * Puts the previous activity's window back at its resting position. Does nothing when there is
     * no previous activity.
     */
    public static void resetDecorViewTranslation() {
        final Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity != null) {
            final View mDecorView = activity.getWindow().getDecorView();
            ViewCompat.setTranslationX(mDecorView, 0.0f);
        }
    }

    public static void translateDecorView(float interpolatedTime) {
        final Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final View decorView = activity.getWindow().getDecorView();
        // The offset runs from a third of the width to the left at time 0 down to none at time 1.
        // For example, width 1080 at time 0.5 gives -(0.5 × 360) = -180.
        float translation = -(1 - interpolatedTime) * (decorView.getMeasuredWidth() / 3.0f);
        ViewCompat.setTranslationX(decorView, translation);
    }

}
