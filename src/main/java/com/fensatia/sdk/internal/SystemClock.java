/*
 * Declares accessors for two strings, a flag and a NameValue list.
 */
package com.fensatia.sdk.internal;

import java.util.List;

interface SystemClock {
	java.lang.String AppMultifactor();

	boolean getAuthId();

	List<com.fensatia.sdk.NameValue> getChallenge();

	java.lang.String valueOf();
}
