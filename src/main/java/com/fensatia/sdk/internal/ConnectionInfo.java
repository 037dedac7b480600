package com.fensatia.sdk.internal;

/**
 * Plain holder for a single public, mutable status string.
 */
public final class ConnectionInfo {
	
	public String status;
}
