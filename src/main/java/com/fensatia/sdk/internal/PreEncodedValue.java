/*
 * Wraps already encoded bytes by passing them to the getLogo constructor.
 */
package com.fensatia.sdk.internal;

public final class PreEncodedValue extends getLogo {
    PreEncodedValue(byte[] encoded) {
        super(encoded);
    }
}
