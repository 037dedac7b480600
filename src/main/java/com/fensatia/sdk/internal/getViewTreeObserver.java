package com.fensatia.sdk.internal;

/**
 * String values under string keys (table e, SqliteKeyValueStore): the SDK's status values, such as
 * the last biometric enrolment status.
 */
public interface getViewTreeObserver {
    /** The value under the key, or null when there is none. */
    java.lang.String get(java.lang.String key);

    void put(java.lang.String key, java.lang.String value);

    void delete(java.lang.String key);
}
