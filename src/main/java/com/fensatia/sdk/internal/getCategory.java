/*
 * Wraps a Vector of one or two elements: a String name and an optional value.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public final class getCategory {
	public final java.lang.String valueOf;
	public final java.lang.Object values;

	public getCategory(Vector sequence) {
		if(sequence.size() <= 0 || sequence.size() > 2) {
			throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
		}
		else {
			// Throws ClassCastException if the first element is not a String.
			valueOf = (java.lang.String)sequence.elementAt(0);

			if(sequence.size() == 2) {
				values = sequence.elementAt(1);
			}
			else {
				// A one-element sequence leaves values null.
				values = null;
			}
		}
	}
}
