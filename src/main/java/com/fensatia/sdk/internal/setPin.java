/*
 * Holds one byte array, which toString labels as DER X.509 certificate data, and serialises it
 * behind a 2-byte length. Equality needs the exact same class and contents judged equal by
 * PinConstraints.values. The no-argument constructor starts with an empty array, which
 * AppMultifactor() reports as holding no value.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class setPin extends getLabel {
    protected byte[] AppMultifactor;

    public setPin() {
        this.AppMultifactor = new byte[0];
    }

    /**
     * The array is kept as given, without a copy. A null array makes hashCode and the writer throw
     * NullPointerException.
     */
    public setPin(byte[] value) {
        this.AppMultifactor = value;
    }

    public final byte[] getValue() {
        return this.AppMultifactor;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares classes with getClass rather than instanceof, so a subclass never equals a
        // setPin holding the same bytes.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (PinConstraints.values(this.AppMultifactor, ((setPin) obj).AppMultifactor)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        byte[] content = this.AppMultifactor;
        for (int i2 = 0; i2 < content.length; i2++) {
            // Each byte, sign-extended, is shifted left by its index mod 4. For example, bytes {1,
            // 1, 1} give 1 + 2 + 4 = 7, and adding 581 gives 588.
            i += content[i2] << (i2 % 4);
        }
        return i + 581;
    }

    @Override
    public java.lang.String toString() {
        return "KeyDERX509Certificate{certificate=" + getMaxLength.getAuthId(this.AppMultifactor) + '}';
    }

    // Length-prefixed (unsigned short) raw certificate bytes
    @Override
    public void valueOf(DataOutputStream dataOutputStream) throws IOException {
        byte[] content = this.AppMultifactor;
        // writeShort keeps only the low 16 bits of the length, so content must stay at or below
        // 65535 bytes for the reader to match.
        dataOutputStream.writeShort(content.length);
        dataOutputStream.write(content);
    }

    @Override
    public void valueOf(DataInputStream dataInputStream) throws IOException {
        // Counterpart of the writer above; it replaces the held array with the bytes read.
        this.AppMultifactor = ExternalizableTranslator.readShortLengthPrefixed(dataInputStream);
    }

    @Override
    public boolean AppMultifactor() {
        byte[] content = this.AppMultifactor;
        // Both a null array and an empty array count as having no value.
        return content != null && content.length > 0;
    }
}
