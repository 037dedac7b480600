/*
 * Interface with getChallenge and two values overloads, one for each getLayoutAnimation nested
 * type.
 */
package com.fensatia.sdk.internal;

public interface setBottom {
	void getChallenge();

	void values(getLayoutAnimation.AppMultifactor value);

	void values(getLayoutAnimation.getId value);
}
