/*
 * Source of int values that reports whether one is available and may fail with ReaderException.
 */
package com.fensatia.sdk.internal;

public interface ValueReader {

    boolean isAvailable();

    int read() throws ReaderException;
}
