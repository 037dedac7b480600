package com.fensatia.sdk.internal;

/**
 * Text digest of a payload under a hash algorithm (DigestHasher: the hex of the hash), the value a
 * presence attestation carries as its hash.
 */
public interface setWindowInsetsAnimationCallback {
    java.lang.String getAuthId(setPreferKeepClear algorithm, byte[] payload);
}
