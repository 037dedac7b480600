package com.fensatia.sdk.internal;

/**
 * A cipher's final block could not be processed: bad padding or a failed authentication tag.
 */
public class equals extends Exception {
    public equals(java.lang.String message) {
        super(message);
    }
}
