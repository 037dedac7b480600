package com.fensatia.sdk.internal;

/**
 * Input of the wrong length for a signing or cipher operation.
 */
public class ordinal extends RuntimeException {

    public ordinal(java.lang.String message) {
        super(message);
    }
}
