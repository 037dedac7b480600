package com.fensatia.sdk.internal;

/**
 * Why an auth could not be answered on this device (no fingerprint, a failed or cancelled prompt).
 */
final class AuthError {
    final java.lang.String reason;

    AuthError(java.lang.String reason) {
        this.reason = reason;
    }
}
