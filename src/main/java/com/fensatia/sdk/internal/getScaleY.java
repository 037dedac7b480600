package com.fensatia.sdk.internal;

/**
 * Declares one method, getChallenge, which takes no arguments and returns a string.
 */
public interface getScaleY {
    java.lang.String getChallenge();
}
