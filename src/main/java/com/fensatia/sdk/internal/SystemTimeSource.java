package com.fensatia.sdk.internal;

/**
 * Simple time source using the system clock.
 */
public final class SystemTimeSource implements TimeSource {

	/**
	 * Returns wall-clock milliseconds since the epoch, which can jump if the device clock changes.
	 */
	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
