/*
 * Builds a Hashtable from a vector of sequences. Each sequence is a Vector of two or three
 * elements, and its first element becomes the key for a TaggedBytes value.
 */
package com.fensatia.sdk.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class EntryTable {

	/**
	 * Keys are the first element of each sequence. A later sequence with an equal key replaces the
	 * earlier entry.
	 */
	public final Hashtable entries = new Hashtable();

	public EntryTable(Vector sequences) {

		Vector sequence;
		final byte AUTHENTICATION_KEY = 0;
		final byte VALIDATED_FLAG = 1;
		final byte VALUE = 2;
		final byte WITH_FLAG_SIZE = 3;
		final byte WITHOUT_FLAG_SIZE = 2;

		for (Enumeration e = sequences.elements(); e.hasMoreElements();) {

			// Three elements mean key, Boolean flag and byte array. Two elements mean key and byte
			// array, and the flag is passed as false.
			if ((sequence = (Vector)e.nextElement()).size() == WITH_FLAG_SIZE) {

				entries.put(sequence.elementAt(AUTHENTICATION_KEY), new TaggedBytes(
						((Boolean)sequence.elementAt(VALIDATED_FLAG)).booleanValue(),
						(byte[])sequence.elementAt(VALUE)));

			} else if (sequence.size() == WITHOUT_FLAG_SIZE) {

				// without a flag the value directly follows the key
				entries.put(sequence.elementAt(AUTHENTICATION_KEY), new TaggedBytes(false,
						(byte[])sequence.elementAt(1)));

			} else {

				// Any other size, including an empty sequence, ends construction with this
				// exception.
				throw new IllegalArgumentException(
						"Bad sequence size: " + sequence.size());
			}
		}
	}
}
