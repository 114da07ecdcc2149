package com.melsalio.recovery.task;

import java.util.Comparator;

/**
 * comparator for string (using String.compareTo)
 *
 */
public class StringComparator implements Comparator {
	/**
	 * the instance.
	 */
	public static final StringComparator INSTANCE = new StringComparator();

	/** {@inheritDoc} */
	@Override
	public int compare(Object o1, Object o2) {
		return ((String)o1).compareTo((String)o2);
	}

}
