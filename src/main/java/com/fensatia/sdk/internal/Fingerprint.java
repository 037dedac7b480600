package com.fensatia.sdk.internal;

/**
 * A digest over a set of ids (UuidFingerprint: the sorted UUIDs of a UuidProvider).
 */
public interface Fingerprint {
    byte[] fingerprint();
}
