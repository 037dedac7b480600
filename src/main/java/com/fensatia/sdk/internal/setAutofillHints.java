package com.fensatia.sdk.internal;

/**
 * The payload part of a signed auth id (AttestationDigest: the attestation record), as text.
 */
public interface setAutofillHints {
    java.lang.String valueOf();
}
