/*
 * A NestedScrollView whose single child can be dragged past the top or bottom edge: the child is
 * moved with translationY by a damped amount, then animated back to rest. dispatchTouchEvent
 * records the active pointer's last two positions before the superclass runs. onTouchEvent then
 * offers each event to handleOverScrollTouch, which leaves idle when a drag pushes past an edge
 * reported by isAtTop/isAtBottom and otherwise lets NestedScrollView scroll. Release and the edge
 * helper's over-fling callbacks go through animateTo; its animator callbacks report offsets, chain
 * a return-to-zero animation and end in finishOverScroll. Listeners are driven from the shared
 * fields overScrollState, overScrollEdge and overScrollOffset.
 */
package com.mivitix.tools.widget.overscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.mivitix.tools.R;
import com.mivitix.tools.widget.overscroll.gesture.GestureHelper;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * The view is its own animator listener and update listener, so every animation started by
 * animateTo reports back through onAnimationStart, onAnimationUpdate and onAnimationEnd below.
 */
public class OverScrollView extends NestedScrollView implements OverScrollable,
		GestureHelper.GestureListener, ViewPropertyAnimatorListener, ViewPropertyAnimatorUpdateListener {

	/**
	 * Edge codes stored in overScrollEdge and passed to listeners; BOTH is chosen when the child
	 * cannot scroll in either direction, so the drag may go up or down freely.
	 */
	private static final int OVER_SCROLL_NONE = 0;
	private static final int OVER_SCROLL_TOP = 1;
	private static final int OVER_SCROLL_BOTTOM = 2;
	private static final int OVER_SCROLL_BOTH = 3;

	/**
	 * SCROLLING means a finger drag is moving the child. SETTLING is entered only from onAnimationStart(View),
	 * while nested scrolling is active.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_SCROLLING = 1;
	private static final int STATE_SETTLING = 2;

	/**
	 * Duration in milliseconds of the spring-back animation to translation 0.
	 */
	private static final int ANIMATION_DURATION_NORMAL = 250;

	/**
	 * Two slots, previous then newest; newest minus previous is the per-event drag delta, e.g.
	 * [300, 310] gives +10 (finger moving down).
	 */
	private final float[] xHistory = new float[2];
	private final float[] yHistory = new float[2];
	private final Interpolator interpolator = new DecelerateInterpolator();
	private final EdgeGestureHelper edgeHelper;

	private OverScrollCallback scrollCallback;
	private Set<OverScrollListener> listeners;
	private View scrollChild;
	/**
	 * Looked up once in syncScrollY and then reused.
	 */
	private Field scrollYField;

	/**
	 * Last translation sent to listeners; dispatchOffsetChanged compares against it so an
	 * unchanged value sends nothing.
	 */
	private float overScrollOffset;

	/**
	 * -1 while no finger is down; set on DOWN and POINTER_DOWN, cleared on UP and CANCEL.
	 */
	private int activePointerId = -1;
	private int overScrollEdge = OVER_SCROLL_NONE;
	private int overScrollState = STATE_IDLE;
	/**
	 * True from onAnimationStart until onAnimationEnd; while set, finishOverScroll does nothing,
	 * so a touch ending mid-animation cannot reset the state.
	 */
	private boolean nestedScrolling;
	private boolean overScrollEnabled;

	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Over-scroll defaults to enabled when the attribute is absent.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OverScrollView, defStyle, 0);
		setOverScrollEnabled(ta.getBoolean(R.styleable.OverScrollView_overscrollEnabled, true));
		ta.recycle();

		// Created after setOverScrollEnabled has run; that method touches only the flag and the
		// platform mode, not the helper.
		edgeHelper = new EdgeGestureHelper();
		ViewConfiguration.getTouchSlop();
		float density = context.getResources().getDisplayMetrics().density;
	}

	public OverScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OverScrollView(Context context) {
		this(context, null);
	}

	private void handlePointerUp(MotionEvent event) {
		int pointerIndex = MotionEventCompat.getActionIndex(event);
		int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
		// Lifting a non-active finger changes nothing; only loss of the tracked pointer moves
		// tracking to another pointer.
		if (pointerId == activePointerId) {
			// This was our active pointer going up. Choose a new
			// active pointer and adjust accordingly.
			int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
			updateTouchHistory(event);
		}
	}

	/**
	 * Reports the edge that is ending; finishOverScroll resets the field only after this call.
	 */
	private void dispatchEdgeChanged() {
		if (listeners != null) {
			for (OverScrollListener l: listeners) {
				l.onEdgeChanged(this, scrollChild, overScrollEdge);
			}
		}
	}

	private void dispatchOffsetChanged() {
		float newOffset = ViewCompat.getTranslationY(scrollChild);
		if (overScrollOffset != newOffset) {
			overScrollOffset = newOffset;
			if (listeners != null) {
				for (OverScrollListener l: listeners) {
					l.onOffsetChanged(this, scrollChild, overScrollOffset);
				}
			}
		}
	}

	private void dispatchSettled() {
		// Only sends while still idle; both callers invoke it just before switching away from
		// idle, which is how listeners learn the view is leaving idle.
		if (overScrollState == STATE_IDLE && listeners != null) {
			for (OverScrollListener l : listeners) {
				l.onSettled(this, scrollChild, overScrollEdge);
			}
		}
	}

	private void setOverScrollState(int state) {
		if (overScrollState != state) {
			overScrollState = state;
			if (listeners != null) {
				for (OverScrollListener l: listeners) {
					l.onStateChanged(this, scrollChild, overScrollState);
				}
			}
		}
	}

	private void finishOverScroll() {
		// Ignored while an animation runs; onAnimationEnd clears the flag and calls back here once
		// the child is at 0.
		if (!nestedScrolling) {
			setOverScrollState(STATE_IDLE);
			dispatchEdgeChanged();
			overScrollEdge = OVER_SCROLL_NONE;
		}
	}

	/**
	 * Writes the newest touch Y into NestedScrollView's private field "mLastMotionY" through reflection.
	 */
	private void syncScrollY() {
		try {
			if (scrollYField == null) {
				scrollYField = NestedScrollView.class.getDeclaredField("mLastMotionY");
				scrollYField.setAccessible(true);
			}
			// This writes the newest touch Y, so the next move the superclass handles starts from
			// the last position seen here.
			scrollYField.set(this, (int) yHistory[yHistory.length - 1]);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the touch history with new motion data.
	 * @param event
	 */
	private void updateTouchHistory(MotionEvent event) {
		// Shifts the newest sample into the previous slot, then stores the active pointer's
		// current position as newest.
		int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
		System.arraycopy(xHistory, 1, xHistory, 0, xHistory.length - 1);
		xHistory[xHistory.length - 1] = MotionEventCompat.getX(event, pointerIndex);
		System.arraycopy(yHistory, 1, yHistory, 0, yHistory.length - 1);
		yHistory[yHistory.length - 1] = MotionEventCompat.getY(event, pointerIndex);
	}

	@Override
	public void onTopOverFling(float distance, int duration) {
		// Animates from wherever the child sits now to +distance, pushing content down past the
		// top.
		animateTo(ViewCompat.getTranslationY(scrollChild), distance, duration);
	}

	@Override
	public void onBottomOverFling(float distance, int duration) {
		// The target is negated so the child moves up, past the bottom.
		animateTo(ViewCompat.getTranslationY(scrollChild), -distance, duration);
	}

	/**
	 * animate view to destination
	 * @param from
	 * @param to
	 * @param duration
	 */
	public void animateTo(float from, float to, int duration) {
		final float dist = to - from;
		// No animation starts when already at the target, so no end callback follows and the state
		// is left as it is.
		if (dist == 0) {
			return;
		}

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollChild.getLayoutParams();
		// Example: view 1000 px, padding 0 and margins 0 give 1000; a 600 px child fits and gets
		// BOTH, while a taller child takes TOP for dist > 0 (e.g. 0 to 120) or BOTTOM for dist <
		// 0.
		int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
		if (scrollChild.getHeight() <= availableHeight) {
			overScrollEdge = OVER_SCROLL_BOTH;
		}
		else if (dist > 0) {
			overScrollEdge = OVER_SCROLL_TOP;
		}
		else if (dist < 0) {
			overScrollEdge = OVER_SCROLL_BOTTOM;
		}

		ViewPropertyAnimatorCompat anim = ViewCompat.animate(scrollChild);
		anim.setListener(this);
		anim.setUpdateListener(this);
		anim.translationY(to);
		anim.setDuration(duration);
		anim.setInterpolator(interpolator);
		anim.start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// These are the only transitions we're interested in.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				// A new gesture restarts tracking with the first finger; the history then holds
				// its DOWN position.
				activePointerId = MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event));
				updateTouchHistory(event);
			}
			break;
			case MotionEvent.ACTION_POINTER_DOWN: {
				final int index = MotionEventCompat.getActionIndex(event);
				activePointerId = MotionEventCompat.getPointerId(event, index);
				updateTouchHistory(event);
			}
			break;
			case MotionEvent.ACTION_POINTER_UP: {
				handlePointerUp(event);
			}
			break;
			case MotionEvent.ACTION_MOVE: {
				// Find the index of the active pointer and fetch
				// its position.
				int activePointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
				if (activePointerIndex < 0) {
					Log.e("OverScrollView", "Error processing scroll; pointer index for id "
							+ activePointerId + " not found. Did any MotionEvents get skipped?");
					// The event is dropped without reaching the superclass.
					return false;
				}

				updateTouchHistory(event);
			}
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				activePointerId = -1;
			}
			break;
		}
		// History is updated before the superclass runs, so handleOverScrollTouch, reached later
		// through onTouchEvent, reads this event's position.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onAnimationEnd(View target) {
		// An over-fling ends away from 0, so a second animation returns the child to rest; that
		// one ends at 0 and takes the else branch.
		nestedScrolling = false;
		float start = ViewCompat.getTranslationY(scrollChild);
		if (start != 0) {
			animateTo(start, 0, ANIMATION_DURATION_NORMAL);
		}
		else {
			// Listeners are detached so the child's animator no longer calls into this view.
			ViewPropertyAnimatorCompat anim = ViewCompat.animate(scrollChild);
			anim.setListener(null);
			anim.setUpdateListener(null);
			finishOverScroll();
		}
	}

	@Override
	public void onAnimationUpdate(View target) {
		dispatchOffsetChanged();
	}

	@Override
	public void onAnimationStart(View target) {
		// Marks an animation in progress, fires the leave-idle notice if still idle, then switches
		// to SETTLING.
		nestedScrolling = true;
		dispatchSettled();
		setOverScrollState(STATE_SETTLING);
	}

	@Override
	public void onLeftOverFling(float distance, int duration) {

	}

	@Override
	public void onRightOverFling(float distance, int duration) {

	}

	@Override
	public void onAnimationCancel(View target) {

	}

	public void setOnScrollCallback(OverScrollCallback l) {
		this.scrollCallback = l;
	}

	public void setOverScrollEnabled(boolean enabled) {
		this.overScrollEnabled = enabled;
		// The platform over-scroll mode is set alongside the flag; handleOverScrollTouch returns
		// early when the flag is false.
		if (overScrollEnabled) {
			ViewCompat.setOverScrollMode(this, 2);
		}
		else {
			ViewCompat.setOverScrollMode(this, 0);
		}
	}

	public float computeDampedOffset() {
		if (overScrollState != STATE_SCROLLING) {
			return 0f;
		}

		// Raw finger delta since the previous event; the value is zero outside SCROLLING because
		// the check above returns first.
		final float currentOffset = yHistory[yHistory.length - 1] - yHistory[yHistory.length - 2];
		final float scrollOffset = ViewCompat.getTranslationY(scrollChild);
		if ((scrollOffset > 0 && currentOffset < 0) || (scrollOffset < 0 && currentOffset > 0)) {
			// user is changing scroll direction
			return currentOffset;
		}

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollChild.getLayoutParams();
		// the acceleration falls from 0.5 towards 0 as the offset nears 95% of the available height
		final double factor = 1.5707963267948966;
		final double normalizedOffset = Math.abs(scrollOffset) /
				((getHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin) * 0.95f) * factor;
		// Worked example: with the child at translation 0 the tangent term is 0, so acceleration
		// is 1/2 and a 10 px finger move shifts the child 5 px.
		final double acceleration = 1.0 / (Math.tan(normalizedOffset) + 2.0);
		final float dampedOffset = (float) (acceleration * currentOffset);
		return dampedOffset;
	}

	@SuppressLint("SwitchIntDef")
	public boolean handleOverScrollTouch(MotionEvent event) {
		if (!overScrollEnabled || scrollChild == null) {
			return false;
		}

		// The helper sees every event first, even when this method returns early below.
		boolean skipTouchUp = edgeHelper.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				switch (overScrollState) {
					case STATE_IDLE: {
						final float currentOffset = yHistory[yHistory.length - 1] - yHistory[yHistory.length - 2];
						boolean topEdge = isAtTop();
						boolean bottomEdge = isAtBottom();

						// Content that cannot scroll either way enters over-scroll on any move;
						// otherwise the move must push outward at the reached edge.
						if (topEdge && bottomEdge) {
							overScrollEdge = OVER_SCROLL_BOTH;
						}
						else if (topEdge && currentOffset > 0) {
							overScrollEdge = OVER_SCROLL_TOP;
						}
						else if (bottomEdge && currentOffset < 0) {
							overScrollEdge = OVER_SCROLL_BOTTOM;
						}
						else {
							// No edge applies, so false is returned and NestedScrollView scrolls
							// normally.
							break;
						}

						// This first move only picks the edge and state; the child starts moving
						// on the next MOVE.
						dispatchSettled();
						setOverScrollState(STATE_SCROLLING);
						return true;
					}
					case STATE_SCROLLING: {
						float currentOffset = computeDampedOffset();
						// A zero delta is consumed without touching the child.
						if (currentOffset == 0) {
							return true;
						}

						final float startY = ViewCompat.getTranslationY(scrollChild);
						float newY;
						switch (overScrollEdge) {
							case OVER_SCROLL_TOP: {
								newY = startY + currentOffset;
								// Clamped so a top over-scroll never crosses below 0; e.g. startY
								// 20 with delta -30 gives 0, which ends the over-scroll.
								newY = newY > 0 ? newY : 0;
								ViewCompat.setTranslationY(scrollChild, newY);
								dispatchOffsetChanged();

								// Moving back toward rest is consumed here after syncing the
								// superclass's last Y; moving further out falls through to the
								// superclass as well.
								if (newY < startY) {
									syncScrollY();
									if (newY == 0) {
										finishOverScroll();
									}
									return true;
								}
								break;
							}
							case OVER_SCROLL_BOTTOM: {
								newY = startY + currentOffset;
								// Mirror of the top case: clamped so the child never passes above
								// 0.
								newY = newY < 0 ? newY : 0;
								ViewCompat.setTranslationY(scrollChild, newY);
								dispatchOffsetChanged();

								if (newY > startY) {
									syncScrollY();
									if (newY == 0) {
										finishOverScroll();
									}
									return true;
								}
								break;
							}
							case OVER_SCROLL_BOTH: {
								newY = startY + currentOffset;
								ViewCompat.setTranslationY(scrollChild, newY);
								dispatchOffsetChanged();
								// Unclamped; only a move toward 0 that does not cross it is
								// consumed, e.g. startY -40 plus 15 gives -25.
								if (newY > startY && newY < 0 || newY < startY && newY > 0) {
									syncScrollY();
									return true;
								}
								break;
							}
						}
					}
					break;
					default:
						break;
				}
			}
			break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				// When the helper returned true for ACTION_UP, the release is left to the
				// superclass and no spring-back starts here.
				if (event.getAction() == MotionEvent.ACTION_UP && skipTouchUp) {
					return false;
				}
				if (overScrollState == STATE_SCROLLING) {
					final float start = ViewCompat.getTranslationY(scrollChild);
					// A child still at rest has nothing to spring back, so the over-scroll ends here.
					if (start != 0) {
						// A child still offset springs back; the animation end callbacks finish
						// the over-scroll.
						animateTo(start, 0, ANIMATION_DURATION_NORMAL);
					}
					else {
						finishOverScroll();
					}
				}
			}
			default:
				break;
		}
		return false;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Only a single inflated child is picked up here; onViewAdded covers children added in
		// code.
		if (getChildCount() == 1) {
			scrollChild = getChildAt(0);
		}
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// The most recently added child becomes the one translated.
		scrollChild = child;
	}

	@Override
	public void onViewRemoved(View child) {
		super.onViewRemoved(child);
		// Removing any child clears the reference, which makes handleOverScrollTouch and
		// onInterceptTouchEvent skip over-scroll handling.
		scrollChild = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Feeds the edge helper while a child may still consume the touch; in the code shown,
		// ACTION_UP reaches the helper only through handleOverScrollTouch.
		if (ev.getAction() != MotionEvent.ACTION_UP && overScrollEnabled && scrollChild != null) {
			edgeHelper.onTouchEvent(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Over-scroll handling gets first pick; NestedScrollView handles the event only when it
		// returns false.
		return handleOverScrollTouch(event) || super.onTouchEvent(event);
	}

	public boolean isAtBottom() {
		if (scrollCallback != null) {
			// A supplied callback overrides the platform check.
			return scrollCallback.isAtBottom(this);
		}
		else if (Build.VERSION.SDK_INT >= 14) {
			// Positive direction is downward, so being unable to scroll down means the bottom is
			// reached.
			return !canScrollVertically(1);
		}
		else {
			return false;
		}
	}

	public boolean isAtTop() {
		if (scrollCallback != null) {
			return scrollCallback.isAtTop(this);
		}
		else if (Build.VERSION.SDK_INT >= 14) {
			// Negative direction is upward, so being unable to scroll up means the top is reached.
			return !canScrollVertically(-1);
		}
		else {
			return false;
		}
	}

	public int getOverScrollEdge() {
		return overScrollEdge;
	}

	public float getOverScrollOffset() {
		return overScrollOffset;
	}

	public int getOverScrollState() {
		return overScrollState;
	}

	/**
	 * Edge checks for the gesture helper, delegated to the same edge tests the touch path uses;
	 * the left and right edges always report false, so only vertical edges are reported.
	 */
	protected class EdgeGestureHelper extends GestureHelper {

		public EdgeGestureHelper() {
			super(OverScrollView.this, OverScrollView.this);
		}

		@Override
		protected boolean isBottomEdge() {
			return OverScrollView.this.isAtBottom();
		}

		@Override
		protected boolean isTopEdge() {
			return OverScrollView.this.isAtTop();
		}

		@Override
		protected boolean isLeftEdge() {
			return false;
		}

		@Override
		protected boolean isRightEdge() {
			return false;
		}
	}
}
