package com.fensatia.sdk.internal;

import java.util.Vector;

/**
 * Pairs a Syncer with a Vector of entries that starts empty; both fields are public and mutable.
 */
public final class SyncedEntries {
    public Vector entries;
    public Syncer syncer;

    public SyncedEntries(Syncer syncer) {
        this.entries = new Vector();
        this.syncer = syncer;
    }
}
