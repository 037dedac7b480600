/*
 * Decrypts a stream of 8-byte cipher blocks as it is read and hands out plaintext one byte at a
 * time or in arrays. Every read path goes through fillBlock. When the current block is used up,
 * fillBlock reads the next 8 bytes from the wrapped stream, decrypts them in decryptBlock with the
 * key schedule built once in the constructor, and reads one byte ahead to learn whether that block
 * is the last. In mode 2 (CBC) each decrypted block is XORed with the previous ciphertext block,
 * starting from the IV, and the last block's final byte gives how many trailing bytes to drop.
 */
package com.fensatia.sdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {

	private static final int BLOCK_SIZE = 8;
	private static final int DECRYPTION_MODE_CBC = 2;

	private final int rounds;
	private int mode;
	private byte[] prevBlock;
	private byte[] savedBlock;
	private byte[] block;
	private int blockPos;
	private int blockLen;
	private int firstByte;
	private KeySchedule keySchedule;
	private int[] output;

	public DecryptingInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean cbc, int mode) throws IOException {
		super(in);
		// MAX_VALUE means no look-ahead byte has been read yet; in.read() only returns -1..255, so
		// it can never produce this marker.
		this.firstByte = Integer.MAX_VALUE;
		// The round count is clamped into 3..16, so 20 becomes 16 and 0 becomes 3; the key
		// schedule is built from the clamped value.
		this.rounds = java.lang.Math.min(java.lang.Math.max(rounds, 3), 16);
		this.block = new byte[BLOCK_SIZE];
		this.prevBlock = new byte[BLOCK_SIZE];
		this.savedBlock = new byte[BLOCK_SIZE];
		this.output = new int[2];
		// Starting blockPos at BLOCK_SIZE marks the buffer as used up, so the first read pulls and
		// decrypts a fresh block.
		this.blockPos = BLOCK_SIZE;
		this.blockLen = BLOCK_SIZE;
		this.mode = mode;
		if (mode == DECRYPTION_MODE_CBC) {
			// In CBC mode iv must hold at least 8 bytes; it seeds the chaining value for the first
			// block.
			java.lang.System.arraycopy(iv, 0, prevBlock, 0, BLOCK_SIZE);
		}

		this.keySchedule = new KeySchedule(key, this.rounds, true);
	}

	@Override
	public final boolean markSupported() {
		return false;
	}

	@Override
	public final int read() throws IOException {
		fillBlock();
		if (blockPos >= blockLen) {
			return -1;
		}

		return block[blockPos++] & 0xff;
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		int end = off + len;
		for (int i = off; i < end; i++) {
			fillBlock();
			if (blockPos >= blockLen) {
				// Returns the count copied so far: with off=0, len=10 and the end hit at i=6, it
				// returns 10-(10-6)=6.
				return i == off ? -1 : len - (end - i);
			}

			b[i] = block[blockPos++];
		}

		return len;
	}

	@Override
	public final long skip(long n) throws IOException {
        long i;
        for (i = 0; i < n && read() != -1; i++) {
        }

		return i;
	}

	@Override
	public final int available() throws IOException {
		fillBlock();
		// This can block on the wrapped stream, because fillBlock may read a whole block to
		// answer.
		return blockLen - blockPos;
	}

	private void decryptBlock() {
		if (mode == DECRYPTION_MODE_CBC) {
			// The ciphertext is kept before it is overwritten, because it is the chaining value
			// for the next block.
			java.lang.System.arraycopy(block, 0, savedBlock, 0, block.length);
		}

		// Each half of the block is packed big-endian into an int, so block[0] is the top byte of
		// the first word.
		BlockCipher.process(
				(int) (((block[0] << 24) & 0xff000000) + ((block[1] << 16) & 0xff0000) + ((block[2] << 8) & 0xff00) + (block[3] & 0xff)),
				(int) (((block[4] << 24) & 0xff000000) + ((block[5] << 16) & 0xff0000) + ((block[6] << 8) & 0xff00) + (block[7] & 0xff)),
				false,
				rounds,
				keySchedule.primaryKeys,
				keySchedule.secondaryKeys,
				output
		);

		int n1 = output[0];
		int n2 = output[1];
		block[0] = (byte) (n1 >> 24);
		block[1] = (byte) (n1 >> 16);
		block[2] = (byte) (n1 >> 8);
		block[3] = (byte) n1;
		block[4] = (byte) (n2 >> 24);
		block[5] = (byte) (n2 >> 16);
		block[6] = (byte) (n2 >> 8);
		block[7] = (byte) n2;
		if (mode == DECRYPTION_MODE_CBC) {
			for (int i = 0; i < BLOCK_SIZE; i++) {
				block[i] ^= prevBlock[i];
			}

			// The saved ciphertext, not the plaintext, becomes prevBlock for the next call.
			java.lang.System.arraycopy(savedBlock, 0, prevBlock, 0, savedBlock.length);
		}

	}

	private int fillBlock() throws IOException {
		if (firstByte == Integer.MAX_VALUE) {
			firstByte = in.read();
		}

		if (blockPos == BLOCK_SIZE) {
			// new block
			block[0] = (byte) firstByte;
			int res = 1;

			// An empty wrapped stream reaches this throw on its first read.
			if (firstByte < 0) {
				throw new IllegalStateException("unexpected block size");
			}

			do {
				int readSize = in.read(block, res, BLOCK_SIZE - res);
				if (readSize <= 0) {
					break;
				}

				res += readSize;
			} while (res < BLOCK_SIZE);

			// Ciphertext whose length is not a multiple of 8 fails here instead of yielding a
			// short block.
			if (res < BLOCK_SIZE) {
				throw new IllegalStateException("unexpected block size");
			}

			decryptBlock();
			// This look-ahead byte starts the next block, and -1 here marks the block just
			// decrypted as the last.
			firstByte = in.read();
			// If the last block ends in 3, blockLen becomes 5; after five bytes blockPos equals
			// blockLen but not BLOCK_SIZE, so every later read returns -1 without touching the
			// stream.
			blockPos = 0;
			// the last block carries its padding length in its final byte
			blockLen = (firstByte < 0 ? BLOCK_SIZE - (block[BLOCK_SIZE - 1] & 0xff) : BLOCK_SIZE);
		}

		return blockLen;
	}
}
