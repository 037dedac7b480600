package com.fensatia.sdk.internal;

import java.util.Set;

/**
 * Named string values under a key (table d, getScrollIndicators); getSuggestedMinimumWidth keeps
 * the certificates of a certificate key here.
 */
public interface getMinimumHeight {
    /** The names stored under the key. */
    Set<java.lang.String> valueOf(java.lang.String key);

    /** The names under the key whose value cannot be read. */
    Set<java.lang.String> values(java.lang.String key);

    /** The readable values under the key. */
    Set<java.lang.String> AppMultifactor(java.lang.String key);

    void getAuthId(java.lang.String key, java.lang.String name, java.lang.String value);

    void getAuthId(java.lang.String key, java.lang.String name);

    void getAuthId(java.lang.String key);
}
