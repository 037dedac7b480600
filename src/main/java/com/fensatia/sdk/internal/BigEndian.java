/*
 * Packs an int into four bytes, most significant first.
 */
package com.fensatia.sdk.internal;

/**
 * Big-endian packing of words into bytes.
 */
final class BigEndian {

    static void putInt(int value, byte[] out, int offset) {
        // For example, 0x01020304 gives 01 02 03 04.
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }
}
