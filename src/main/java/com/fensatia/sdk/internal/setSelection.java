package com.fensatia.sdk.internal;

/**
 * A named record store: byte-array records under int ids, with listeners told of each added,
 * changed and deleted record. SqliteStore keeps one in a table of the store manager's database;
 * ByteStore keeps one in memory.
 */
public abstract class setSelection {
    /** The store's name. */
    public abstract java.lang.String values() throws setEmptyView;

    /** The number of records. */
    public abstract int valueOf() throws setEmptyView;

    /** Closes the store. */
    public abstract void getChallenge() throws setOnGroupCollapseListener;

    /** The id the next added record gets. */
    public abstract int AppMultifactor() throws setOnGroupCollapseListener;

    /** Adds the first length bytes of value as a record and returns its id. */
    public abstract int getChallenge(byte[] value, int length) throws setOnGroupCollapseListener;

    public abstract void AppMultifactor(int id) throws setOnGroupCollapseListener;

    public abstract byte[] values(int id) throws setOnGroupCollapseListener;

    /** Replaces the record with the first length bytes of value. */
    public abstract void values(int id, byte[] value, int length) throws setOnGroupCollapseListener;

    public abstract void values(getCount listener);

    public abstract void valueOf(getCount listener);

    /** The ids of the records that the filter keeps, in the order given. */
    public abstract getSelectedItem AppMultifactor(getLastVisiblePosition filter, getFirstVisiblePosition order) throws setEmptyView;
}
