/*
 * Pairs certificate bytes, kept in the inherited AppMultifactor field, with a getLabel private
 * key. Serialization writes and reads the superclass part first and the key after it through
 * getPin.AppMultifactor. Equality, hashing and the validity check each combine both parts.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CertificateWithPrivateKey extends setPin {
    protected getLabel privateKey;

    public CertificateWithPrivateKey() {
        this.privateKey = new KeyBytes();
    }

    public CertificateWithPrivateKey(byte[] certificate, getLabel privateKey) {
        super(certificate);
        new KeyBytes();
        this.privateKey = privateKey;
    }

    public final getLabel getPrivateKey() {
        return this.privateKey;
    }

    public boolean equals(java.lang.Object obj) {
        // Classes must match exactly, so a subclass instance is never equal. The key comparison
        // that follows treats two null keys as equal.
        if (obj == null || getClass() != obj.getClass() || !PinConstraints.values(this.AppMultifactor, ((CertificateWithPrivateKey) obj).AppMultifactor)) {
            return false;
        }
        getLabel key = this.privateKey;
        getLabel otherKey = ((CertificateWithPrivateKey) obj).privateKey;
        return key == otherKey || (key != null && key.equals(otherKey));
    }

    public int hashCode() {
        byte[] certificate = this.AppMultifactor;
        int keyHash = 0;
        int hash = 0;
        for (int i = 0; i < certificate.length; i++) {
            // Each byte is shifted left by its index mod 4 and summed. For bytes {1, 2} the sum is
            // 1 + 4 = 5, and the result below is (213 + 5) * 71 = 15478 before the key hash is
            // added.
            hash += certificate[i] << (i % 4);
        }
        int result = (213 + hash) * 71;
        getLabel key = this.privateKey;
        if (key != null) {
            keyHash = key.hashCode();
        }
        return result + keyHash;
    }

    public java.lang.String toString() {
        return new StringBuilder("KeyDERX509CertificateWithPrivateKey{certificate=").append(getMaxLength.getAuthId(this.AppMultifactor)).append(", privateKey=").append(this.privateKey).append('}').toString();
    }

    public final void valueOf(DataOutputStream stream) throws IOException {
        super.valueOf(stream);
        getPin.AppMultifactor.values(stream, this.privateKey);
    }

    public final void valueOf(DataInputStream stream) throws IOException {
        super.valueOf(stream);
        // This must read in the same order that valueOf(DataOutputStream) writes: superclass
        // fields first, then the key.
        this.privateKey = (getLabel) getPin.AppMultifactor.getChallenge(stream);
    }

    public final boolean AppMultifactor() {
        // Valid only when both the certificate part and the key report valid.
        if (!super.AppMultifactor() || !this.privateKey.AppMultifactor()) {
            return false;
        }
        return true;
    }
}
