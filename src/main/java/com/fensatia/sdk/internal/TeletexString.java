package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * DER TeletexString primitive over raw content bytes. Equality and hash depend on those bytes
 * alone, and no character check is made.
 */
public final class TeletexString extends DerPrimitive implements DerString {
    private byte[] bytes;

    TeletexString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    final void encode(DerOutputStream output) throws IOException {
        byte[] content = this.bytes;
        // Tag 20 is the universal TeletexString tag. encodedLength counts the same three parts
        // written here, so the two must stay in step.
        output.writeTag(20);
        output.writeLength(content.length);
        output.out.write(content);
    }

    // Tag byte, length octets and content
    @Override
    final int encodedLength() {
        return DerLengths.lengthOfLength(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    final boolean isConstructed() {
        return false;
    }

    @Override
    public final java.lang.String getString() {
        byte[] content = this.bytes;
        return new java.lang.String(Text.fromBytes(content));
    }

    @Override
    final boolean contentEquals(DerPrimitive other) {
        if (!(other instanceof TeletexString)) {
            return false;
        }
        return ByteArrays.areEqual(this.bytes, ((TeletexString) other).bytes);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(this.bytes);
    }

    @Override
    public final java.lang.String toString() {
        return getString();
    }
}
