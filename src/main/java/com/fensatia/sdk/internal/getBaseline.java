package com.fensatia.sdk.internal;

/**
 * Byte values under string keys (table h, CallToActionStore); the seventh store that
 * getAttributeSourceResourceMap holds.
 */
public interface getBaseline {
    void put(byte[] array, java.lang.String s);

    byte[] get(java.lang.String s);

    void remove(java.lang.String s);
}
