package com.fensatia.sdk.internal;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Holds an integer as big-endian two's-complement bytes. It is written as tag 2, then the length,
 * then the raw bytes.
 */
public class ByteArrayInteger extends EncodedValue {
    byte[] bytes;

    @Override
    final void encode(final ValueOutput output) throws IOException {
        final byte[] bytes = this.bytes;
        output.writeTag(2);
        output.writeLength(bytes.length);
        output.out.write(bytes);
    }

    @Override
    public java.lang.String toString() {
        // BigInteger rejects a zero-length array, so this throws when bytes is empty.
        return new BigInteger(this.bytes).toString();
    }

    public ByteArrayInteger(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    final int encodedLength() {
        // One tag byte, plus the bytes of the length field, plus the content bytes.
        return LengthCodec.byteCount(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    final boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode() {
        int n = 0;
        for (int i = 0; i != this.bytes.length; ++i) {
            // The shift is by i % 4 bits, so each byte moves left by 0 to 3 bits before the XOR.
            n ^= (this.bytes[i] & 0xFF) << i % 4;
        }
        return n;
    }

    @Override
    final boolean sameValue(final EncodedValue other) {
        return other instanceof ByteArrayInteger && ByteArrays.sameContent(this.bytes, ((ByteArrayInteger) other).bytes);
    }
}
