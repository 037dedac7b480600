/*
 * Holds an alias as raw bytes, and writes it with a one-byte length prefix through writeTo or
 * reads it back through readFrom.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Alias implements EmCert {
    /**
     * Starts as an empty array, so an instance made with the no-argument constructor reports
     * hasValue false until readFrom fills it.
     */
    protected byte[] bytes = new byte[0];

    public Alias(byte[] aliasBytes) {
        // Keeps the caller's array itself, so later changes to that array show through this alias.
        bytes = aliasBytes;
    }

    public Alias() {
    }

    public Alias(java.lang.String alias) {
        bytes = toBytes(alias);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        } else {
            if (getClass() != o.getClass()) {
                return false;
            } else {
                final Alias other = (Alias) o;
                // Equality of two aliases depends only on what PinConstraints.values returns for
                // the two byte arrays.
                if (!PinConstraints.values(this.bytes, other.bytes)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        int shift = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted left by 0, 1, 2 or 3 bits in turn; for bytes {1, 2} the sum is
            // 1 + 4 = 5, and the method returns 334.
            hash += ((int) bytes[i]) << (shift % 4);
            shift++;
        }
        return 329 + hash;
    }

    @Override
    public java.lang.String toString() {
        return "Alias{" + "alias=" + new java.lang.String(bytes) + '}';
    }

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        byte[] tBytes = bytes;
        // For the alias "ab" the stream receives 2, then 'a' and 'b'.
        stream.writeByte(tBytes.length);
        stream.write(tBytes);
    }

    @Override
    public final void readFrom(DataInputStream stream) throws IOException {
        bytes = ExternalizableTranslator.readByteLengthPrefixed(stream);
    }

    private static byte[] toBytes(java.lang.String value) {
        // Uses the platform default charset, which toString also uses to turn the bytes back into
        // text.
        return value.getBytes();
    }

    public final boolean hasValue() {
        return bytes != null && bytes.length > 0;
    }
}
