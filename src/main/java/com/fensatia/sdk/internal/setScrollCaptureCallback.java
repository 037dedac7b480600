package com.fensatia.sdk.internal;

/**
 * Simple time source using the system clock; getScrollBarStyle's default clock (getAuthId).
 */
public final class setScrollCaptureCallback implements TimeSource, getScrollCaptureHint {

	/**
	 * Returns wall-clock milliseconds since the epoch, which can jump if the device clock changes.
	 */
	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	@Override
	public long getAuthId() {
		return currentTimeMillis();
	}
}
