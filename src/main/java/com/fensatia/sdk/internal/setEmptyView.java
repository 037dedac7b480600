package com.fensatia.sdk.internal;

/**
 * The record store is not open (it was never opened or has been closed).
 */
public final class setEmptyView extends setOnGroupCollapseListener {
}
