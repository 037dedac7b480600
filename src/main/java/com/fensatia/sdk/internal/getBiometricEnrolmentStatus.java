package com.fensatia.sdk.internal;

/**
 * A "trust_token" reply: the token and its scope (empty when the server names none).
 */
public final class getBiometricEnrolmentStatus {
    public java.lang.String valueOf;
    public java.lang.String AppMultifactor;
}
