/*
 * Mutable holder for a single byte array, shared by reference through its public field.
 */
package com.fensatia.sdk.internal;

public final class BytesHolder {
	
	public byte[] value;
}
