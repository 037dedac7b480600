package com.fensatia.sdk.internal;

/**
 * Makes the payload of a signed auth id: the attestation record of a version, hash algorithm and
 * hash.
 */
public interface setSoundEffectsEnabled {
    setAutofillHints AppMultifactor(java.lang.String version, setPreferKeepClear algorithm, java.lang.String hash);
}
