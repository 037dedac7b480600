package com.fensatia.sdk.internal;

/**
 * PKCS#7 padding: n bytes of value n fill the last block (a whole block when none is free).
 */
public final class sinh {
    public final void addPadding(byte[] block, int offset) {
        byte count = (byte) (block.length - offset);
        for (int i = offset; i < block.length; i++) {
            block[i] = count;
        }
    }

    public final int padCount(byte[] block) throws equals {
        int count = block[block.length - 1] & 255;
        if (count < 1 || count > block.length) {
            throw new equals("pad block corrupted");
        }
        for (int i = block.length - count; i < block.length; i++) {
            if ((block[i] & 255) != count) {
                throw new equals("pad block corrupted");
            }
        }
        return count;
    }
}
