package com.fensatia.sdk.internal;

/**
 * Whether a kind of synced items has an item whose time has come (setPivotY).
 */
public interface getPivotY {
    boolean valueOf(getLayoutAnimation.values kind);
}
