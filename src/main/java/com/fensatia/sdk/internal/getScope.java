package com.fensatia.sdk.internal;

/**
 * Mutable holder for one public int field, with no logic of its own.
 */
public final class getScope {
    public int AppMultifactor;
}
