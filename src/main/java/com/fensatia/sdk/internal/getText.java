/*
 * Reads a signed little-endian 16-bit value from the first two bytes, e.g. {0x34, 0x12} gives
 * 4660; a single byte is sign-extended, and an empty array gives -1.
 */
package com.fensatia.sdk.internal;

public final class getText {
    public final int values;

    public getText(byte[] bytes) {
        if (bytes.length == 1) {
            this.values = bytes[0];
        } else if (bytes.length >= 2) {
            this.values = (bytes[1] << 8) | (bytes[0] & 0xFF);
        } else {
            this.values = -1;
        }
    }
}
