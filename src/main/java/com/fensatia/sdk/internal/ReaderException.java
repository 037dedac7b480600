package com.fensatia.sdk.internal;

/**
 * A value that ValueReader.read could not read.
 */
public class ReaderException extends Exception {
}
