/*
 * Mutable holder for a host and a path, both public and initially null.
 */
package com.fensatia.sdk.internal;

public final class OfflineServiceInfo {

	public java.lang.String host;
	public java.lang.String path;
}
