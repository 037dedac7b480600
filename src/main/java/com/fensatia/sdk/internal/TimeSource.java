package com.fensatia.sdk.internal;

/**
 * A clock; SystemTimeSource reads the system's.
 */
public interface TimeSource {
	long currentTimeMillis();
}
