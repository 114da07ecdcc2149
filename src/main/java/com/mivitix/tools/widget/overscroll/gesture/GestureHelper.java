/*
 * Feeds every touch event into a VelocityTracker. When the gesture ends with ACTION_UP, it
 * measures the velocity and picks the dominant axis. If that speed beats the system's minimum
 * fling speed and the subclass reports the matching edge as reached, the listener gets an
 * over-fling for that edge, with a distance in proportion to the speed and a fixed duration.
 * Subclasses supply the four edge checks. The tracker is obtained on the first event and released
 * when each gesture ends.
 */
package com.mivitix.tools.widget.overscroll.gesture;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Watches a view's touches and turns a fling that ends at a reached edge into an over-fling of
 * that edge: the faster the fling, the farther it goes.
 */
public abstract class GestureHelper {
    /**
     * In milliseconds; passed to the listener and used by distance.
     */
    private static final int OVER_FLING_DURATION = 200;

    private final GestureListener listener;
    /**
     * Scaled for the screen, in pixels per second, from the view's ViewConfiguration.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Null between gestures; obtained on the first event and recycled on UP or CANCEL.
     */
    private VelocityTracker velocityTracker;

    public GestureHelper(View view, GestureListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    protected abstract boolean isTopEdge();

    protected abstract boolean isBottomEdge();

    protected abstract boolean isLeftEdge();

    protected abstract boolean isRightEdge();

    /**
     * Returns true when an ACTION_UP became an over-fling.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getActionMasked();
        // Down and move events only feed the tracker.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        // Units of 1000 give pixels per second, the same units as the fling limits; the result is
        // capped at the maximum fling speed.
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        float vx = velocityTracker.getXVelocity();
        float vy = velocityTracker.getYVelocity();
        // Recycled before either return, so a cancelled gesture also releases it and the next
        // gesture starts with a new tracker.
        velocityTracker.recycle();
        velocityTracker = null;
        if (action == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        // A finger moving down pulls the content past its top edge, and so on.
        if (Math.abs(vy) >= Math.abs(vx)) {
            // Ties go to the vertical axis, and at most one edge fires per gesture: with vy 3000
            // and vx 1200, only top and bottom are checked.
            if (vy > minFlingVelocity && isTopEdge()) {
                listener.onTopOverFling(distance(vy), OVER_FLING_DURATION);
                return true;
            }
            // Negated so that an upward fling still gives a positive distance.
            if (-vy > minFlingVelocity && isBottomEdge()) {
                listener.onBottomOverFling(distance(-vy), OVER_FLING_DURATION);
                return true;
            }
        } else {
            if (vx > minFlingVelocity && isLeftEdge()) {
                listener.onLeftOverFling(distance(vx), OVER_FLING_DURATION);
                return true;
            }
            if (-vx > minFlingVelocity && isRightEdge()) {
                listener.onRightOverFling(distance(-vx), OVER_FLING_DURATION);
                return true;
            }
        }
        return false;
    }

    /**
     * The distance the content travels past the edge in the over-fling's time, slowed to a tenth.
     */
    private float distance(float velocity) {
        // At 3000 px/s this is 3000 × 200 / 1000 = 600 px over 200 ms, and a tenth of that is 60
        // px.
        return velocity * OVER_FLING_DURATION / 1000f / 10f;
    }

    /**
     * Receives the edge, a positive distance in pixels and the duration in milliseconds.
     */
    public interface GestureListener {
        void onTopOverFling(float distance, int duration);

        void onBottomOverFling(float distance, int duration);

        void onLeftOverFling(float distance, int duration);

        void onRightOverFling(float distance, int duration);
    }
}
