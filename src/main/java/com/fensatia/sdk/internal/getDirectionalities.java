/*
 * Implements SystemClock with fixed answers: the name "vulnerable", a status code picked from the
 * wrapped getForegroundTintMode, no list, and a check that a wrapped object was given.
 */
package com.fensatia.sdk.internal;

import java.util.List;

final class getDirectionalities implements SystemClock {
    private getForegroundTintMode getAuthId;

    public getDirectionalities(getForegroundTintMode foregroundTintMode) {
        this.getAuthId = foregroundTintMode;
    }

    @Override
    public final java.lang.String AppMultifactor() {
        return "vulnerable";
    }

    @Override
    public final java.lang.String valueOf() {
        // Any nonzero values() gives "102", for example 3; only 0 gives "100".
        return getAuthId.values() != 0 ? "102" : "100";
    }

    @Override
    public final List<com.fensatia.sdk.NameValue> getChallenge() {
        // Returns null, not an empty list, so callers must test for null.
        return null;
    }

    @Override
    public final boolean getAuthId() {
        return this.getAuthId != null;
    }
}
