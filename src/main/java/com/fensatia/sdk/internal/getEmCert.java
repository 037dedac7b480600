/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package com.fensatia.sdk.internal;

final class getEmCert extends Exception {
    getEmCert(java.lang.String message) {
        super(message);
    }

    public getEmCert(java.lang.String message, Exception cause) {
        super(message, cause);
    }
}
