package com.fensatia.sdk.internal;

/**
 * The header part of a signed auth id (its "alg" and "kid"), as text.
 */
public interface getVisibility {
    java.lang.String AppMultifactor();
}
