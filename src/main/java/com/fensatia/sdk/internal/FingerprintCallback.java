/*
 * Unchecked exception that carries only the message string it is given.
 */
package com.fensatia.sdk.internal;

final class FingerprintCallback
extends RuntimeException {
    FingerprintCallback(java.lang.String string) {
        super(string);
    }
}
