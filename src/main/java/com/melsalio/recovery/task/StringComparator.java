/*
 * Orders strings by String.compareTo, that is, by UTF-16 code units, and a null argument throws a
 * NullPointerException.
 */
package com.melsalio.recovery.task;

import java.util.Comparator;

/**
 * comparator for string (using String.compareTo)
 *
 */
public class StringComparator implements Comparator<String> {
	/**
	 * the instance.
	 */
	public static final StringComparator INSTANCE = new StringComparator();

	/** {@inheritDoc} */
	@Override
	public int compare(String o1, String o2) {
		return o1.compareTo(o2);
	}

}
