package com.fensatia.sdk.internal;

/**
 * A clock; setScrollCaptureCallback reads the system's.
 */
public interface TimeSource {
	long currentTimeMillis();
}
