package com.fensatia.sdk.internal;

/**
 * A cipher's input or output buffer is too small or too large for the operation.
 */
public class ordinal extends RuntimeException {
    public ordinal(java.lang.String message) {
        super(message);
    }
}
