package com.fensatia.sdk.internal;

/**
 * Inside this package, the name Double means this interface, not java.lang.Double.
 */
public interface Double {
}
