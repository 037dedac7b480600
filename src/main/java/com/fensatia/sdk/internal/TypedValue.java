/*
 * Passes either a boolean or encoded bytes to the matching setLogoDescription constructor.
 */
package com.fensatia.sdk.internal;

public final class TypedValue extends setLogoDescription {
    public TypedValue(boolean v) {
        super(v);
    }
    
    TypedValue(byte[] encoded) {
        super(encoded);
    }
}
