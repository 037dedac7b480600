/*
 * Interface whose two methods, valueOf and values, each return a String.
 */
package com.fensatia.sdk.internal;

public interface setBackgroundTintList {
	java.lang.String valueOf();

	java.lang.String values();
}
