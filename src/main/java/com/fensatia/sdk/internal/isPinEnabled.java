package com.fensatia.sdk.internal;

/**
 * Reads the records of a store one at a time into objects (SimpleRecordEnumerator).
 */
public interface isPinEnabled {
    /** Whether a record is left. */
    boolean valueOf();

    /** Reads the next record into the object and returns the record. */
    fromCode values(EmCert object) throws getOnItemSelectedListener, setEmptyView, setOnGroupCollapseListener;
}
