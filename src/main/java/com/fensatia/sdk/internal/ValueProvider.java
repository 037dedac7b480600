package com.fensatia.sdk.internal;

/**
 * A general purpose interface for objects which return a value.
 */
public interface ValueProvider {

	/**
	 * Retrieves the relevant value.
	 *
	 * @return The relevant value.
	 */
	Object getValue();
}
