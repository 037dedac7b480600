/*
 * setSubtitle subclass wrapping a byte array, which only code in this package can construct.
 */
package com.fensatia.sdk.internal;

public final class setChildIndicatorBounds extends setSubtitle {
	setChildIndicatorBounds(byte[] bytes) {
		super(bytes);
	}
}
