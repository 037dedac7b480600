package com.fensatia.sdk.internal;

/**
 * A digest that also reports the size of its input block in bytes.
 */
public interface BlockSized extends Digest {

	/**
	 * Return the size of the digest's input block in bytes.
	 *
	 * @return
	 *         byte length.
	 */
	int getByteLength();
}
