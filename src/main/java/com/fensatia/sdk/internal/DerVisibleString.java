package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DerVisibleString extends AsnPrimitive implements AsnString {
    private byte[] data;

    @Override
    final void encode(AsnWriter writer) throws IOException {
        byte[] bytes = this.data;
        // 26 is the VisibleString tag
        writer.writeTag(26);
        writer.writeLength(bytes.length);
        writer.out.write(bytes);
    }

    @Override
    final int encodedLength() {
        return LengthEncoding.sizeOf(this.data.length) + 1 + this.data.length;
    }

    DerVisibleString(byte[] bytes) {
        this.data = bytes;
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(this.data);
    }

    @Override
    final boolean isEqual(AsnPrimitive other) {
        if (!(other instanceof DerVisibleString)) {
            return false;
        }
        return ByteArrays.equal(this.data, ((DerVisibleString) other).data);
    }

    @Override
    public final java.lang.String getString() {
        byte[] bytes = this.data;
        return new java.lang.String(ByteStrings.decode(bytes));
    }

    @Override
    public final java.lang.String toString() {
        return getString();
    }

    @Override
    final boolean isConstructed() {
        return false;
    }
}
