/*
 * Public interface whose single method, getChallenge, returns a string.
 */
package com.fensatia.sdk.internal;

public interface DeferrableAuth {

    java.lang.String getChallenge();
}
