package com.fensatia.sdk.internal;

/**
 * Walks the records of a record store: valueOf tells whether one is left, values reads the next
 * into the given object and returns it as a record.
 */
public interface isPinEnabled {
    boolean valueOf();

    fromCode values(EmCert cert) throws getOnItemSelectedListener, setEmptyView, setOnGroupCollapseListener;
}
