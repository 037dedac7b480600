package com.fensatia.sdk.internal;

/**
 * Decides whether an enumeration of a record store keeps its records.
 */
public interface getLastVisiblePosition {
    boolean valueOf();
}
