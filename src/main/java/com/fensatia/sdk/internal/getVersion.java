package com.fensatia.sdk.internal;

/**
 * Reversible transform of bytes (the cipher of the database translator and the keystores);
 * getChallenge (decrypt) is meant to undo getAuthId (encrypt).
 */
public interface getVersion {
	public byte[] getAuthId(byte[] data) throws Exception;
	public byte[] getChallenge(byte[] data) throws Exception;
}
