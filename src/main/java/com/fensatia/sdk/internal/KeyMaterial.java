/*
 * CipherParameters holding two key byte arrays and an owner. The getters return the stored array
 * references as they are, and blockSize is fixed at 128 (16 times 8).
 */
package com.fensatia.sdk.internal;

public final class KeyMaterial implements CipherParameters {
	public int blockSize;
	private byte[] firstKey;
	private byte[] secondKey;
	public getVersion owner;

	public KeyMaterial(final getVersion owner, final byte[] firstKey, final byte[] secondKey) {
		this.owner = owner;
		this.firstKey = firstKey;
		this.blockSize = 16 * 8;
		this.secondKey = secondKey;
	}

	public final byte[] getSecondKey() {
		return this.secondKey;
	}

	public final byte[] getFirstKey() {
		return this.firstKey;
	}
}
