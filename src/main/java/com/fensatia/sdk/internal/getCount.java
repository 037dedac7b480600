package com.fensatia.sdk.internal;

/**
 * Told when a record of a store is added (getAuthId), changed (values) or deleted
 * (AppMultifactor).
 */
public interface getCount {
    void getAuthId(setSelection store, int id);

    void values(setSelection store, int id);

    void AppMultifactor(setSelection store, int id);
}
