package com.fensatia.sdk.internal;

/**
 * Attestation type of an attestation record (AttestationDigest: always PRESENCE); valueOf() is
 * the constant's name, which the record's "attestation_type" carries.
 */
public enum setWillNotCacheDrawing {
    PRESENCE;

    public final java.lang.String valueOf() {
        return name();
    }
}
