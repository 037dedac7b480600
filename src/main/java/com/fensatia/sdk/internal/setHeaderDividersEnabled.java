package com.fensatia.sdk.internal;

/**
 * An ASN.1 string type: AppMultifactor gives its text.
 */
public interface setHeaderDividersEnabled {
    java.lang.String AppMultifactor();
}
