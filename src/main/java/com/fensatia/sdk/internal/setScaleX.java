package com.fensatia.sdk.internal;

/**
 * A stored value that the database translator cannot encode or decode with its current cipher.
 */
public class setScaleX extends RuntimeException {
    public setScaleX(java.lang.String message) {
        super(message);
    }
}
