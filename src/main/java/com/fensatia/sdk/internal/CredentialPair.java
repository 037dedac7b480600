/*
 * Immutable holder for one setForegroundTintBlendMode and one getForegroundTintBlendMode value,
 * returned unchanged by first() and second().
 */
package com.fensatia.sdk.internal;

/**
 * Holds a pair of values.
 */
public final class CredentialPair {
    private final setForegroundTintBlendMode first;
    private final getForegroundTintBlendMode second;

    /**
     * Keeps both references as given, with no checks.
     */
    public CredentialPair(setForegroundTintBlendMode first, getForegroundTintBlendMode second) {
        this.first = first;
        this.second = second;
    }

    public setForegroundTintBlendMode first() {
        return first;
    }

    public getForegroundTintBlendMode second() {
        return second;
    }
}
