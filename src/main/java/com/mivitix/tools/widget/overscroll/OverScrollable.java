package com.mivitix.tools.widget.overscroll;

import android.view.View;

/**
 * Implemented by views that can drag their child past an edge and report state, offset and edge
 * changes to listeners.
 */
public interface OverScrollable {

	/**
	 * Listener for events executed by an {@link OverScrollable}.
	 */
	interface OverScrollListener {
		/**
		 * Called when the {@link OverScrollable}'s state changed.
		 *
		 * @param scrollable the {@link OverScrollable} that called the method
		 */
		void onStateChanged(OverScrollable scrollable, View scrollChild, int state);

		/**
		 * Called when the {@link OverScrollable}'s scroll offset changed.
		 *
		 * @param scrollable the {@link OverScrollable} that called the method
		 */
		void onOffsetChanged(OverScrollable scrollable, View scrollChild, float offset);

		/**
		 * Called with the over-scroll edge when the {@link OverScrollable} finishes an over-scroll.
		 *
		 * @param scrollable the {@link OverScrollable}
		 */
		void onEdgeChanged(OverScrollable scrollable, View scrollChild, int edge);

		/**
		 * Called when the {@link OverScrollable} leaves the idle state.
		 *
		 * @param scrollable the {@link OverScrollable} that called the method
		 */
		void onSettled(OverScrollable scrollable, View scrollChild, int edge);
	}

	/** Callback that tells whether the scrollable has reached an edge. */
	public static interface OverScrollCallback {

		/**
		 * When set, this is consulted instead of the view's own vertical scroll test.
		 */
		boolean isAtBottom(OverScrollable view);

		boolean canScrollForward(OverScrollable view);

		boolean isAtTop(OverScrollable view);

		boolean canScrollBack(OverScrollable view);

	}
}
