package com.fensatia.sdk.internal;

/**
 * Unchecked error of the ASN.1 classes for input or values that cannot be encoded or parsed.
 */
public class setDivider extends IllegalStateException {
    setDivider(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
