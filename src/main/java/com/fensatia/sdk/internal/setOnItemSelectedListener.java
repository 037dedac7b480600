package com.fensatia.sdk.internal;

/**
 * A record store listener that the in-memory store (ByteStore) tells of no record changes.
 */
public interface setOnItemSelectedListener extends getCount {
}
