/*
 * Holds the raw bytes of a string value and writes them as an encoded element with universal tag
 * 20, the ASN.1 TeletexString tag. The element is written as the tag, then a length, then the
 * content. getCategory reports the full encoded size. Equality and hashing both compare the byte
 * contents.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class TeletexString extends setSelectionAfterHeaderView implements setHeaderDividersEnabled {
    private byte[] bytes;

    TeletexString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    final void getAuthId(getHeaderViewsCount output) throws IOException {
        byte[] content = this.bytes;
        output.values(20);
        output.getAuthId(content.length);
        output.valueOf.write(content);
    }

    // Tag byte, length octets and content
    @Override
    final int getCategory() {
        // For example, with 5 content bytes and a length that fits in one octet, the size is 1 + 1
        // + 5 = 7.
        return DexFile.valueOf(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    final boolean getTitle() {
        return false;
    }

    @Override
    public final java.lang.String AppMultifactor() {
        byte[] content = this.bytes;
        // The String is built from what StringConversion.valueOf returns for the raw bytes.
        return new java.lang.String(StringConversion.valueOf(content));
    }

    @Override
    final boolean valueOf(setSelectionAfterHeaderView other) {
        // Only another TeletexString can be equal; another type holding the same bytes is not.
        if (!(other instanceof TeletexString)) {
            return false;
        }
        return ArrayHelper.getAuthId(this.bytes, ((TeletexString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayHelper.getAuthId(this.bytes);
    }

    @Override
    public final java.lang.String toString() {
        return AppMultifactor();
    }
}
