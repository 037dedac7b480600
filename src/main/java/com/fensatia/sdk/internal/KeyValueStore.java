package com.fensatia.sdk.internal;

/**
 * Store of string values addressed by string keys.
 */
public interface KeyValueStore {
    java.lang.String get(java.lang.String key);

    void put(java.lang.String key, java.lang.String value);

    void remove(java.lang.String key);
}
