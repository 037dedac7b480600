/*
 * Maps one string to another through getChallenge.
 */
package com.fensatia.sdk.internal;

interface getNextFocusUpId {
	java.lang.String getChallenge(java.lang.String value);
}
