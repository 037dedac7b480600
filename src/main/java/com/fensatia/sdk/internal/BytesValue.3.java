package com.fensatia.sdk.internal;

/**
 * Only code in this package can build one, from already-encoded bytes.
 */
public final class BytesValue extends getLogo {
    BytesValue(byte[] encoded) {
        super(encoded);
    }
}
