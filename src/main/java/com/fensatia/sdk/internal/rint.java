/*
 * Declares four operations: set up with a flag and CipherParameters, move bytes from an offset
 * into an output array, map an int, and fill a buffer at an offset.
 */
package com.fensatia.sdk.internal;

public interface rint {

	void values(boolean valued, CipherParameters value)
			throws java.lang.IllegalArgumentException;

	int valueOf(byte[] in, int value_offset, byte[] out)
			throws ordinal;

	int getChallenge(int value);

	int AppMultifactor(byte[] value, int value_offset)
			throws java.lang.IllegalStateException, equals;

}
