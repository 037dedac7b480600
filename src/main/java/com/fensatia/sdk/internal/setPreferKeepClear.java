package com.fensatia.sdk.internal;

/**
 * Hash algorithm of an attestation; valueOf() is its standard name, which MessageDigest takes and
 * the attestation record's "hash_algorithm" carries.
 */
public enum setPreferKeepClear {
    SHA256("SHA-256");

    private final java.lang.String name;

    setPreferKeepClear(java.lang.String name) {
        this.name = name;
    }

    public final java.lang.String valueOf() {
        return name;
    }
}
