package com.fensatia.sdk.internal;

/**
 * The record ids of a store, one at a time: valueOf() tells whether one is left, AppMultifactor()
 * gives it.
 */
public interface getSelectedItem {
    int AppMultifactor() throws getOnItemSelectedListener;

    boolean valueOf();
}
