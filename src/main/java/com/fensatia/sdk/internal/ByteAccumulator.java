/*
 * Accepts input bytes through update and writes a result through finish.
 */
package com.fensatia.sdk.internal;

public interface ByteAccumulator {

	public void finish(byte[] out);

	public void update(byte[] in);
}
