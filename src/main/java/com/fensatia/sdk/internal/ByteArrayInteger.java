/*
 * Holds an integer as raw two's-complement bytes and implements the base type's hooks. It writes
 * the value 2, the length and then the bytes, reports that encoded size, and compares by content.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.math.BigInteger;

public class ByteArrayInteger extends setSelectionAfterHeaderView {
    byte[] bytes;

    @Override
    final void getAuthId(final getHeaderViewsCount output) throws IOException {
        final byte[] bytes = this.bytes;
        output.values(2);
        output.getAuthId(bytes.length);
        output.valueOf.write(bytes);
    }

    @Override
    public java.lang.String toString() {
        return new BigInteger(this.bytes).toString();
    }

    public ByteArrayInteger(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    final int getCategory() {
        // Size is what DexFile.valueOf gives for the length, plus one, plus the bytes; a 3-byte
        // value gives DexFile.valueOf(3) + 4.
        return DexFile.valueOf(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    final boolean getTitle() {
        return false;
    }

    @Override
    public int hashCode() {
        int n = 0;
        for (int i = 0; i != this.bytes.length; ++i) {
            // Each byte is shifted by only i % 4 bits (0 to 3), so positions repeat every four
            // bytes; equal arrays always hash equally.
            n ^= (this.bytes[i] & 0xFF) << i % 4;
        }
        return n;
    }

    @Override
    final boolean valueOf(final setSelectionAfterHeaderView other) {
        return other instanceof ByteArrayInteger && ArrayHelper.getAuthId(this.bytes, ((ByteArrayInteger) other).bytes);
    }
}
