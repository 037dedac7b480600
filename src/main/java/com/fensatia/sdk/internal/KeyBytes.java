/*
 * Holds raw private-key bytes as a getLabel and serializes them as a two-byte length followed by
 * the bytes, which ExternalizableTranslator.readShortLengthPrefixed reads back.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KeyBytes extends getLabel {
    protected byte[] bytes;

    public KeyBytes() {
        // Starts empty, so AppMultifactor reports false until bytes are passed in or read.
        this.bytes = new byte[0];
    }

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean equals(java.lang.Object obj) {
        if (obj == null || getClass() != obj.getClass() || !PinConstraints.values(this.bytes, ((KeyBytes) obj).bytes)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.bytes.length; i++) {
            // Uses the same mixing as the certificate hash: bytes {3, 4, 5} give 3 + 8 + 20 = 31,
            // so the result is 126.
            hash += this.bytes[i] << (i % 4);
        }
        return 95 + hash;
    }

    public java.lang.String toString() {
        return new StringBuilder("SerializableDERX509PrivateKey{privateKey=").append(getMaxLength.getAuthId(this.bytes)).append('}').toString();
    }

    public final byte[] getBlob() {
        return this.bytes;
    }

    public final void valueOf(DataOutputStream stream) throws IOException {
        byte[] data = this.bytes;
        // writeShort keeps only the low 16 bits of the length, so the prefix matches the data only
        // for arrays of at most 65535 bytes.
        stream.writeShort(data.length);
        stream.write(data);
    }

    public final void valueOf(DataInputStream stream) throws IOException {
        this.bytes = ExternalizableTranslator.readShortLengthPrefixed(stream);
    }

    public final boolean AppMultifactor() {
        byte[] data = this.bytes;
        if (data != null && data.length > 0) {
            return true;
        }
        return false;
    }
}
