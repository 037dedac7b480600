package com.fensatia.sdk.internal;

/**
 * A name and value shown with an auth.
 */
public final class AuthValuePair {
    public java.lang.String name;
    public java.lang.String value;
}
