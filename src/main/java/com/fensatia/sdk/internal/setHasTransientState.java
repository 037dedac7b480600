package com.fensatia.sdk.internal;

/**
 * Signature algorithm of a signed auth id (setClickable signs RS256 only); getAuthId() is its name
 * as the header's "alg" gives it.
 */
public enum setHasTransientState {
    RS256;

    public final java.lang.String getAuthId() {
        return name();
    }
}
