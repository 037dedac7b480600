/*
 * Contract with two key-based operations: clear a key, and test a key against a value.
 */
package com.fensatia.sdk.internal;

public abstract interface KeyValueChecker {
    abstract void clear(java.lang.String key);

    abstract boolean matches(java.lang.String key, java.lang.String value);
}
