package com.fensatia.sdk.internal;

/**
 * Reversible transform of bytes; decrypt is meant to undo encrypt.
 */
public interface ByteTransform {
	public byte[] encrypt(byte[] data) throws Exception;
	public byte[] decrypt(byte[] data) throws Exception;
}
