package com.fensatia.sdk.internal;

/**
 * The secure channel's session record, stored per service URL: encoded holds the session id the
 * company gave in command 217, issuer and subject the read and write session keys, publicKey the
 * 16-byte client value sent in 205 (the company's Finished must carry it), signature the initial
 * client symmetric packet from 206 (sent back in the client's Finished), timeOffset the company's
 * clock minus this one in milliseconds.
 */
public final class CertificateRecord {

    /**
     * The clock is read at construction and createdAt takes part in equals, so otherwise identical
     * objects made at different times are unequal.
     */
    public long createdAt = System.currentTimeMillis();
    public byte[] encoded = new byte[0];
    public log1p issuer;
    public byte[] signature;
    public log1p subject;
    public byte[] publicKey;
    public long timeOffset;

    public CertificateRecord() {
        signature = null;
        publicKey = null;
        timeOffset = 0L;
    }

    public final byte[] getPublicKey() {
        return publicKey;
    }

    public final byte[] getSignature() {
        return signature;
    }

    public final byte[] getEncoded() {
        return encoded;
    }

    /**
     * Every field is compared, createdAt and timeOffset included.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        }
        final CertificateRecord other = (CertificateRecord) o;
        if (createdAt != other.createdAt) {
            return false;
        }
        if (!PinConstraints.values(encoded, other.encoded)) {
            return false;
        }
        // Equal when both are the same object or both null, otherwise by issuer.equals.
        if (issuer != other.issuer && (issuer == null || !issuer.equals(other.issuer))) {
            return false;
        }
        if (!PinConstraints.values(signature, other.signature)) {
            return false;
        }
        if (subject != other.subject && (subject == null || !subject.equals(other.subject))) {
            return false;
        }
        if (!PinConstraints.values(publicKey, other.publicKey)) {
            return false;
        }
        if (timeOffset != other.timeOffset) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals with multiplier 83; each long folds its high 32 bits into
     * the low ones.
     */
    public final int hashCode() {
        int hash = 5;
        hash = 83 * hash + (int) (this.createdAt ^ (this.createdAt >>> 32));
        hash = 83 * hash + PinConstraints.AppMultifactor(this.encoded);
        hash = 83 * hash + ((this.issuer != null) ? this.issuer.hashCode() : 0);
        hash = 83 * hash + PinConstraints.AppMultifactor(this.signature);
        hash = 83 * hash + ((this.subject != null) ? this.subject.hashCode() : 0);
        hash = 83 * hash + PinConstraints.AppMultifactor(this.publicKey);
        hash = 83 * hash + (int) (this.timeOffset ^ (this.timeOffset >>> 32));
        return hash;
    }

    /**
     * Age is measured when toString runs, so the output changes over time.
     */
    public final String toString() {
        return new StringBuffer()
                .append(getMaxLength.getAuthId(encoded))
                .append(" Age (ms): ")
                .append(System.currentTimeMillis() - createdAt)
                .append(" CurrentTimeMillisOffset: ")
                .append(timeOffset)
                .toString();
    }
}
