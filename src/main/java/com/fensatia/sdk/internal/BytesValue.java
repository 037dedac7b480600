/*
 * Holds a byte array as a tagged value: it serializes as tag 23, a length and the raw bytes,
 * reports that encoded size, and compares and hashes by content.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public class BytesValue
        extends setSelectionAfterHeaderView {
    private byte[] bytes;

    @Override
    public java.lang.String toString() {
        return new java.lang.String(StringConversion.valueOf(bytes));
    }

    BytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    final void getAuthId(getHeaderViewsCount out) throws IOException {
        // type tag, then length, then content
        out.values(23);

        int length = bytes.length;

        out.getAuthId(length);

        // An empty array writes only the tag and the length.
        for (int i = 0; i != length; i++) {
            out.values(bytes[i]);
        }
    }

    @Override
    final int getCategory() {
        int length = bytes.length;

        // Counts the parts getAuthId writes: 1 for the tag, DexFile.valueOf(length) for the
        // length, plus one per byte, so 10 bytes give 11 + DexFile.valueOf(10).
        return 1 + DexFile.valueOf(length) + length;
    }

    @Override
    public int hashCode() {
        return ArrayHelper.getAuthId(bytes);
    }

    /**
     * Only another BytesValue can be equal. Content comparison goes through ArrayHelper.getAuthId,
     * consistent with hashCode.
     */
    @Override
    final boolean valueOf(setSelectionAfterHeaderView o) {
        if (!(o instanceof BytesValue)) {
            return false;
        }

        BytesValue bytesValue = (BytesValue) o;

        return ArrayHelper.getAuthId(bytes, bytesValue.bytes);
    }


    @Override
    final boolean getTitle() {
        return false;
    }
}
