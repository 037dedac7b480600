/*
 * Hashes a byte stream in 128-byte blocks: update passes each byte to absorbByte, which fills
 * block and runs processBlock each time it is full, folding the result into h0..h7. finish sends
 * the padding and the length through the same absorbByte path, so the last block is compressed by
 * the same code and blockOffset ends at 0. Calls go in this order: reset (run by the constructor),
 * any number of update calls, finish, and then the subclass reads h0..h7. reset here clears only
 * the buffer and the count and leaves the chaining words to the subclass.
 */
package com.fensatia.sdk.internal;

/**
 * Base of the SHA-512 family (FIPS 180-4): 128-byte blocks, 80 rounds over eight 64-bit chaining
 * words h0..h7. A subclass sets its initial words in reset and, after finish, writes the words of
 * its digest in doFinal.
 */
public abstract class LongWordDigest implements BlockSized {
    /**
     * Round constants; processBlock adds one of them in each round t.
     */
    private static final long[] K = {
            0x428a2f98d728ae22L, 0x7137449123ef65cdL, 0xb5c0fbcfec4d3b2fL, 0xe9b5dba58189dbbcL,
            0x3956c25bf348b538L, 0x59f111f1b605d019L, 0x923f82a4af194f9bL, 0xab1c5ed5da6d8118L,
            0xd807aa98a3030242L, 0x12835b0145706fbeL, 0x243185be4ee4b28cL, 0x550c7dc3d5ffb4e2L,
            0x72be5d74f27b896fL, 0x80deb1fe3b1696b1L, 0x9bdc06a725c71235L, 0xc19bf174cf692694L,
            0xe49b69c19ef14ad2L, 0xefbe4786384f25e3L, 0x0fc19dc68b8cd5b5L, 0x240ca1cc77ac9c65L,
            0x2de92c6f592b0275L, 0x4a7484aa6ea6e483L, 0x5cb0a9dcbd41fbd4L, 0x76f988da831153b5L,
            0x983e5152ee66dfabL, 0xa831c66d2db43210L, 0xb00327c898fb213fL, 0xbf597fc7beef0ee4L,
            0xc6e00bf33da88fc2L, 0xd5a79147930aa725L, 0x06ca6351e003826fL, 0x142929670a0e6e70L,
            0x27b70a8546d22ffcL, 0x2e1b21385c26c926L, 0x4d2c6dfc5ac42aedL, 0x53380d139d95b3dfL,
            0x650a73548baf63deL, 0x766a0abb3c77b2a8L, 0x81c2c92e47edaee6L, 0x92722c851482353bL,
            0xa2bfe8a14cf10364L, 0xa81a664bbc423001L, 0xc24b8b70d0f89791L, 0xc76c51a30654be30L,
            0xd192e819d6ef5218L, 0xd69906245565a910L, 0xf40e35855771202aL, 0x106aa07032bbd1b8L,
            0x19a4c116b8d2d0c8L, 0x1e376c085141ab53L, 0x2748774cdf8eeb99L, 0x34b0bcb5e19b48a8L,
            0x391c0cb3c5c95a63L, 0x4ed8aa4ae3418acbL, 0x5b9cca4f7763e373L, 0x682e6ff3d6b2b8a3L,
            0x748f82ee5defb2fcL, 0x78a5636f43172f60L, 0x84c87814a1f0ab72L, 0x8cc702081a6439ecL,
            0x90befffa23631e28L, 0xa4506cebde82bde9L, 0xbef9a3f7b2c67915L, 0xc67178f2e372532bL,
            0xca273eceea26619cL, 0xd186b8c721c0c207L, 0xeada7dd6cde0eb1eL, 0xf57d4f7fee6ed178L,
            0x06f067aa72176fbaL, 0x0a637dc5a2c898a6L, 0x113f9804bef90daeL, 0x1b710b35131c471bL,
            0x28db77f523047d84L, 0x32caab7b40c72493L, 0x3c9ebe0a15c9bebcL, 0x431d67c49c100d4cL,
            0x4cc5d4becb3e42b6L, 0x597f299cfc657e2aL, 0x5fcb6fab3ad6faecL, 0x6c44198c4a475817L
    };

    /**
     * Chaining words; processBlock adds each block's result into them with wrapping 64-bit
     * addition.
     */
    protected long h0, h1, h2, h3, h4, h5, h6, h7;
    private final byte[] block = new byte[128];
    private final long[] words = new long[80];
    /**
     * Next free index in block, from 0 to 127; it returns to 0 right after each compression.
     */
    private int blockOffset;
    private long byteCount;

    protected LongWordDigest() {
        reset();
    }

    @Override
    public void reset() {
        byteCount = 0;
        blockOffset = 0;
        java.util.Arrays.fill(block, (byte) 0);
    }

    @Override
    public final void update(final byte[] input, int inOffset, int length) {
        for (int i = 0; i < length; i++) {
            absorbByte(input[inOffset + i]);
        }
    }

    private void absorbByte(final byte inByte) {
        block[blockOffset++] = inByte;
        byteCount++;
        if (blockOffset == block.length) {
            processBlock();
            blockOffset = 0;
        }
    }

    /**
     * Pads the message (0x80, zeros, the 128-bit bit length) and processes the last block.
     */
    public final void finish() {
        // The bit length is read before padding because absorbByte also counts the padding bytes.
        // The shift wraps for inputs of 2^61 bytes or more. For a 3-byte input it is 24.
        final long bitLength = byteCount << 3;
        absorbByte((byte) 0x80);
        // When the 0x80 lands at offset 112 or later, the zeros run past 127, a block is
        // compressed and filling restarts at 0, so the padding spans two blocks. A 120-byte input,
        // for example, pads 7 zeros, compresses, then pads 112 more.
        while (blockOffset != 112) {
            absorbByte((byte) 0);
        }
        // Writes the 16-byte length big-endian: bytes 15 down to 8 are zero and bytes 7 to 0 carry
        // bitLength, so 24 ends as 0x18 at offset 127, which fills the block and compresses it.
        for (int i = 15; i >= 0; i--) {
            absorbByte(i >= 8 ? 0 : (byte) (bitLength >>> (8 * i)));
        }
    }

    @Override
    public final int getByteLength() {
        return 128;
    }

    private void processBlock() {
        // Loads 16 big-endian 64-bit words from block.
        for (int t = 0; t < 16; t++) {
            long word = 0;
            for (int i = 0; i < 8; i++) {
                word = (word << 8) | (block[8 * t + i] & 0xffL);
            }
            words[t] = word;
        }
        // Expands the schedule to 80 words; long addition wraps modulo 2^64, as the algorithm
        // requires.
        for (int t = 16; t < 80; t++) {
            long w2 = words[t - 2];
            long w15 = words[t - 15];
            words[t] = (Long.rotateRight(w2, 19) ^ Long.rotateRight(w2, 61) ^ (w2 >>> 6)) + words[t - 7]
                    + (Long.rotateRight(w15, 1) ^ Long.rotateRight(w15, 8) ^ (w15 >>> 7)) + words[t - 16];
        }
        long a = h0, b = h1, c = h2, d = h3, e = h4, f = h5, g = h6, h = h7;
        for (int t = 0; t < 80; t++) {
            long t1 = h + (Long.rotateRight(e, 14) ^ Long.rotateRight(e, 18) ^ Long.rotateRight(e, 41))
                    + ((e & f) ^ (~e & g)) + K[t] + words[t];
            long t2 = (Long.rotateRight(a, 28) ^ Long.rotateRight(a, 34) ^ Long.rotateRight(a, 39))
                    + ((a & b) ^ (a & c) ^ (b & c));
            h = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }
        h0 += a;
        h1 += b;
        h2 += c;
        h3 += d;
        h4 += e;
        h5 += f;
        h6 += g;
        h7 += h;
    }
}
