/*
 * A mutable holder of two strings and three ints, with no behaviour.
 */
package com.fensatia.sdk.internal;

public final class setLogger {
    public java.lang.String AppMultifactor;
    public int getAuthId;
    public java.lang.String getChallenge;
    public int valueOf;
    public int values;
}
