/*
 * Unchecked exception that carries only a message and is usable only inside this package.
 */
package com.fensatia.sdk.internal;

final class SdkInternalException extends RuntimeException {
    SdkInternalException(java.lang.String message) {
        super(message);
    }
}
