/*
 * Unchecked exception for SDK failures that carries only a message and no cause.
 */
package com.fensatia.sdk.internal;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(java.lang.String message) {
        super(message);
    }
}
