package com.fensatia.sdk.internal;

/**
 * An "auth" request: the id of the auth to fetch.
 */
public final class getConstraints {
    public java.lang.String values;
}
