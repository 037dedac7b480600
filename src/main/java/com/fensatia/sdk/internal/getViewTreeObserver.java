package com.fensatia.sdk.internal;

/**
 * Store of string values addressed by string keys (table e, StatusStore): the SDK's status
 * values, such as the last biometric enrolment status.
 */
public interface getViewTreeObserver {
    java.lang.String get(java.lang.String key);

    void put(java.lang.String key, java.lang.String value);

    void remove(java.lang.String key);
}
