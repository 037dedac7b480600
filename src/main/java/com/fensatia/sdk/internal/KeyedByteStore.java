package com.fensatia.sdk.internal;

public abstract interface KeyedByteStore {
    /**
     * Stores data under a string key; failures surface as the record store's setOnGroupCollapseListener.
     */
    abstract void store(byte[] data, java.lang.String key) throws setOnGroupCollapseListener;
}
