/*
 * Inherits the 64-bit state fields h0..h7 from LongWordDigest. This class sets their starting
 * values and writes out a truncated result.
 */
package com.fensatia.sdk.internal;

// Uses the SHA-384 initial hash values and emits a 48-byte digest
public final class Sha512Digest extends LongWordDigest {
    @Override
    public final int doFinal(byte[] bs) {
        // finish runs first so pending input is folded into the state before it is copied.
        finish();
        // Each 64-bit word is written as two big-endian ints, high half first. Only h0..h5 are
        // emitted (6 x 8 = 48 bytes), so h6 and h7 never appear in the output.
        long x = h0;
        BigEndian.putInt((int)(x >>> 32), bs, 0);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 4);
        x = h1;
        BigEndian.putInt((int)(x >>> 32), bs, 8);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 12);
        x = h2;
        BigEndian.putInt((int)(x >>> 32), bs, 16);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 20);
        x = h3;
        BigEndian.putInt((int)(x >>> 32), bs, 24);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 28);
        x = h4;
        BigEndian.putInt((int)(x >>> 32), bs, 32);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 36);
        x = h5;
        BigEndian.putInt((int)(x >>> 32), bs, 40);
        BigEndian.putInt((int)(x & 0xffffffffL), bs, 44);
        // Resetting after output makes the instance ready for the next message.
        reset();
        return 48;
    }
    @Override
    public final void reset() {
        // Base state is reset before the eight starting words are loaded.
        super.reset();
        h0 = -3766243637369397544L;
        h1 = 7105036623409894663L;
        h2 = -7973340178411365097L;
        h3 = 1526699215303891257L;
        h4 = 7436329637833083697L;
        h5 = -8163818279084223215L;
        h6 = -2662702644619276377L;
        h7 = 5167115440072839076L;
    }
    @Override
    public final int getDigestSize() {
        return 48;
    }
}
