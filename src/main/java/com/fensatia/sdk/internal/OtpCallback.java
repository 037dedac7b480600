/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package com.fensatia.sdk.internal;

final class OtpCallback extends RuntimeException {
    OtpCallback(java.lang.String key) {
        super(key);
    }
}
