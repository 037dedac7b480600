package com.fensatia.sdk.internal;

/**
 * Marker type with no methods. It is only useful for type checks.
 */
public interface Connectable { /* No extra method. */ }
