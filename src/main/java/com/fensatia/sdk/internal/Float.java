package com.fensatia.sdk.internal;

/**
 * Unchecked exception. Inside this package the simple name Float refers here, not java.lang.Float.
 */
public class Float
extends RuntimeException {
    public Float() {
    }

    public Float(java.lang.String string) {
        super(string);
    }
}
