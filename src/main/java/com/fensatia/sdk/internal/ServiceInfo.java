/*
 * Mutable holder for host, name and path strings, all initially null.
 */
package com.fensatia.sdk.internal;

public final class ServiceInfo {


	public java.lang.String host;

	public java.lang.String name;

	public java.lang.String path;
}
