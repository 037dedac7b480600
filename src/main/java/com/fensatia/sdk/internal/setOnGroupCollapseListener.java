package com.fensatia.sdk.internal;

/**
 * A record store operation that failed: the store cannot be opened, read or written. Its
 * subclasses name the cause (a store that is not open, an unknown record id, a full store, ...).
 */
public class setOnGroupCollapseListener extends Exception {
    public setOnGroupCollapseListener() {
    }

    public setOnGroupCollapseListener(java.lang.String message) {
        super(message);
    }
}
