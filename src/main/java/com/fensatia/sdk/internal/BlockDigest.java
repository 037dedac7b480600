package com.fensatia.sdk.internal;

/**
 * Base implementation of a block-based digest.
 */
public abstract class BlockDigest implements BlockSized {
	private byte[] block;
	private int blockOffset;
	private long byteCount;

	protected BlockDigest() {
		// The buffer holds one 4-byte word, so processWord receives input a word at a time, not a
		// 64-byte block.
		this.block = new byte[4];
		this.blockOffset = 0;
	}

	private void absorbByte(final byte inByte) {
		this.block[blockOffset++] = inByte;

		if (blockOffset == block.length) {
			processWord(block, 0);
			blockOffset = 0;
		}

		byteCount++;
	}

	@Override
	public void reset() {
		byteCount = 0;
		blockOffset = 0;
		for (int i = 0; i < block.length; i++) {
			block[i] = 0;
		}
	}

	/**
	 * Process the final block in the built digest
	 */
	protected abstract void processBlock();

	@Override
	public final void update(final byte[] input, int inOffset, int length) {
		while ((blockOffset != 0) && (length > 0)) {
			absorbByte(input[inOffset]);
			inOffset++;
			length--;
		}

		// Whole words are passed straight from the input. byteCount is updated here because
		// absorbByte is skipped.
		while (length > this.block.length) {
			processWord(input, inOffset);
			inOffset += this.block.length;
			length -= this.block.length;
			byteCount += this.block.length;
		}

		while (length > 0) {
			absorbByte(input[inOffset]);
			inOffset++;
			length--;
		}
	}

	public final void finish() {
		// Captured before padding, so pad bytes are not counted. For example, 3 bytes gives 24.
		final long bitLength = (byteCount << 3);

		// add the pad bytes.
		byte b = -128;
		// Appends 0x80 and then zeros up to the word boundary. With 3 bytes buffered, only 0x80 is
		// added.
		do {
			absorbByte(b);
			b = 0;
		} while (blockOffset != 0);

		processLength(bitLength);
		processBlock();
	}

	/**
	 * @param block The buffer holding the block to be processed.
	 * @param offset The offset of the block in the buffer.
	 */
	protected abstract void processWord(byte[] block, int offset);

	@Override
	public final int getByteLength() {
		return 64;
	}

	protected abstract void processLength(long bitLength);
}
