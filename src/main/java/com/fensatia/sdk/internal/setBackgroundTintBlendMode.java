/*
 * Interface with one method, AppMultifactor, that takes no arguments and returns nothing.
 */
package com.fensatia.sdk.internal;

public interface setBackgroundTintBlendMode {
	void AppMultifactor();
}
